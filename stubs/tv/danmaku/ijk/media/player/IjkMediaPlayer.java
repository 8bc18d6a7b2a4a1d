// Stand-in for ijkplayer's IjkMediaPlayer (a native decoder, not served): it keeps its options and
// data source and reports to its prepared and error listeners; it decodes nothing.
package tv.danmaku.ijk.media.player;

import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Map<String, Long> mOptions = new HashMap<>();
    private String mDataSource;
    private boolean mPlaying;
    private OnPreparedListener mOnPreparedListener;
    private OnErrorListener mOnErrorListener;

    public void setOption(int category, String name, long value) {
        mOptions.put(category + ":" + name, value);
    }

    public void setDataSource(String path) {
        mDataSource = path;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    /**
     * Calls the listeners before returning, unlike ijkplayer, whose prepareAsync returns at once
     * and reports preparation later.
     */
    public void prepareAsync() {
        if (mDataSource == null) {
            if (mOnErrorListener != null) mOnErrorListener.onError(this, 1, 0);
            return;
        }
        // "start-on-prepared" 1, the default, plays as soon as prepared; 0 waits for start().
        mPlaying = mOptions.getOrDefault(OPT_CATEGORY_PLAYER + ":start-on-prepared", 1L) != 0;
        if (mOnPreparedListener != null) mOnPreparedListener.onPrepared(this);
    }

    @Override
    public void start() {
        mPlaying = true;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void release() {
        mPlaying = false;
    }
}
