/*
 * Runs PlayerActivity end to end in Robolectric. One test gives it a LocalServer URL for both the
 * stream and the announcement. The other starts it with no Intent data to reach the error path.
 * Player state is read through activity.player and PlayerHelper.
 */
package com.yimeng.ak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import c.g.a.PlayerHelper;

import com.player.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Test
    public void startPlaysTheStreamAndShowsTheAnnouncement() throws Exception {
        try (LocalServer server = new LocalServer(200, AnnouncementDialogTest.announcement("0", "1", "1", AnnouncementDialogTest.FUTURE))) {
            // The same server answers both the stream path live and the announcement request with
            // the announcement JSON.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(server.url() + "live"), RuntimeEnvironment.getApplication(), PlayerActivity.class)
                    .putExtra(PlayerActivity.EXTRA_ANNOUNCEMENT, server.url());
            ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent);
            // setup runs onCreate, so waiting here also covers the announcement fetch thread that
            // onCreate starts.
            LocalServer.runAndWait(controller::setup);
            PlayerActivity activity = controller.get();

            assertTrue(activity.player.isPlaying());
            assertTrue(PlayerHelper.isPlayerPrepared(activity.player.preparedListener));
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            // Expected to stop and then restart; GVideoPlayer.play always builds a new
            // IjkMediaPlayer.
            PlayerHelper.stopPlayback(activity);
            assertFalse(activity.player.isPlaying());
            PlayerHelper.startPlayback(activity);
            assertTrue(activity.player.isPlaying());
        }
    }

    @Test
    public void playingWithoutUrlCallsTheErrorListener() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        int[] what = {0};
        // The listener records the what code and returns true for any positive value.
        PlayerHelper.setErrorListener(activity.player, (IMediaPlayer.OnErrorListener) (player, error, extra) -> (what[0] = error) > 0);
        PlayerHelper.startPlayback(activity);
        // With no data the player is expected to report what 1 and never reach onPrepared.
        assertEquals(1, what[0]);
        assertFalse(PlayerHelper.isPlayerPrepared(activity.player.preparedListener));
        assertFalse(activity.player.isPlaying());
    }
}
