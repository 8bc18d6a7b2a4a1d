/*
 * Wraps one IjkMediaPlayer at a time in a SurfaceView. play releases any current player, builds a
 * new one that waits for the shared PreparedListener to start it, and prepares the URL
 * asynchronously; stop releases the player and clears the field.
 */
package com.player.views;

import android.content.Context;
import android.view.SurfaceView;

import c.e.c.PreparedListener;
import c.g.a.PlayerHelper;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class GVideoPlayer extends SurfaceView {

    /**
     * One listener serves every player this view creates, so its ready flag carries over between
     * plays.
     */
    public PreparedListener preparedListener = new PreparedListener();
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IjkMediaPlayer mPlayer;

    public GVideoPlayer(Context context) {
        super(context);
    }

    /**
     * Takes effect from the next play, because only play hands the listener to a new player.
     */
    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void play(String url) {
        stop();
        mPlayer = new IjkMediaPlayer();
        // The prepared listener starts playback.
        PlayerHelper.setPlayerOption(mPlayer, IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        mPlayer.setOnPreparedListener(preparedListener);
        mPlayer.setOnErrorListener(mOnErrorListener);
        mPlayer.setDataSource(url);
        mPlayer.prepareAsync();
    }

    public void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }
}
