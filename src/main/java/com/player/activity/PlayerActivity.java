/*
 * onCreate must run first: it creates the player field that startPlayback and stopPlayback use and
 * attaches it full-screen to a black layout. It then starts ForceTV on the port that PlayerHelper
 * returns, shows the announcement, and only after that hands control to
 * PlayerHelper.startPlayback.
 */
package com.player.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import c.g.a.PlayerHelper;

import com.anymediacloud.iptv.standard.ForceTV;
import com.player.views.GVideoPlayer;
import com.zalrifen.efhm.AnnouncementDialog;

/** The launcher: plays the Intent's data URL and shows the announcement from the address in EXTRA_ANNOUNCEMENT. */
public class PlayerActivity extends Activity {
    public static final String EXTRA_ANNOUNCEMENT = "announcement";

    /**
     * Null until onCreate runs; the tests read it directly.
     */
    public GVideoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        PlayerHelper.setLayoutBackground(layout, new ColorDrawable(Color.BLACK));
        player = new GVideoPlayer(this);
        layout.addView(player, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(layout);
        PlayerHelper.startForceTv(new ForceTV(), PlayerHelper.getForceTvPort());
        AnnouncementDialog.show(this, getIntent().getStringExtra(EXTRA_ANNOUNCEMENT));
        PlayerHelper.startPlayback(this);
    }

    public void startPlayback() {
        // Passes null when the Intent has no data; GVideoPlayer.play does not check it.
        player.play(getIntent().getDataString());
    }

    public void stopPlayback() {
        player.stop();
    }
}
