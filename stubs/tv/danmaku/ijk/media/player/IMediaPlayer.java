// Stand-in for ijkplayer's IMediaPlayer (a native player, not served): only what the app calls.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    void start();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
