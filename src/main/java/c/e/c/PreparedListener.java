/*
 * Marks a player ready once it has prepared, then passes it to PlayerHelper.startPlayer.
 */
package c.e.c;

import c.g.a.PlayerHelper;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** The player's prepared listener: marks the player ready and starts it. */
public class PreparedListener implements IMediaPlayer.OnPreparedListener {
    /**
     * Only ever set to true, so it stays true across later plays.
     */
    private boolean mReady;

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mReady = true;
        PlayerHelper.startPlayer(mp);
    }

    public boolean isReady() {
        return mReady;
    }
}
