/*
 * Tests PlayerHelper's small helpers against a Robolectric context: XOR string decoding,
 * permission checks before and after a grant, background and touch-listener setup, and the reverse
 * switch style flag read through MySettings. These tests change only preferences and shadow state,
 * which Robolectric resets between tests.
 */
package com.yimeng.ak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import c.e.e.f.PreferenceStore;
import c.g.a.PlayerHelper;

import com.player.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import setting.MySettings;

@RunWith(RobolectricTestRunner.class)
public class PlayerHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void decodeStringXorsFromTheOffset() {
        // Offset 1 skips the first element and length 2 takes the next two, each XORed with the
        // key to give the expected text.
        assertEquals("AB", PlayerHelper.decodeString(new short[] {0x7a, 0x61, 0x62, 0x63}, 1, 2, 0x20));
    }

    @Test
    public void checkPermissionIsDeniedUntilGranted() {
        Activity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        // Robolectric starts with no runtime permissions granted, so CAMERA is denied until
        // grantPermissions.
        assertEquals(PackageManager.PERMISSION_DENIED, PlayerHelper.checkPermission(activity, Manifest.permission.CAMERA));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(PackageManager.PERMISSION_GRANTED, PlayerHelper.checkPermission(activity, Manifest.permission.CAMERA));
    }

    @Test
    public void setsBackgroundAndTouchListenerOnViews() {
        RelativeLayout layout = new RelativeLayout(context);
        ColorDrawable background = new ColorDrawable(Color.BLACK);
        PlayerHelper.setLayoutBackground(layout, background);
        assertSame(background, layout.getBackground());

        SurfaceView surface = new SurfaceView(context);
        boolean[] touched = {false};
        PlayerHelper.setTouchListener(surface, (View.OnTouchListener) (view, event) -> touched[0] = true);
        // One ACTION_DOWN reaches the listener, whose lambda sets the flag and returns true.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(touched[0]);
    }

    @Test
    public void reverseSwitchStyleIsTheSavedFlag() {
        assertFalse(PlayerHelper.isReverseSwitchStyle(new MySettings(context)));
        // A flag saved through a plain PreferenceStore must show up in a new MySettings, so both
        // must read the same preferences.
        new PreferenceStore(context).saveFlag(true);
        assertTrue(PlayerHelper.isReverseSwitchStyle(new MySettings(context)));
        // Saving false checks that the value is overwritten, not only set once.
        new PreferenceStore(context).saveFlag(false);
        assertFalse(PlayerHelper.isReverseSwitchStyle(new MySettings(context)));
    }
}
