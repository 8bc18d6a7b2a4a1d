/*
 * Drives AnnouncementDialog.show against a LocalServer that returns a fixed announcement JSON,
 * then inspects Robolectric's shadows for the dialog, its AnnouncementWebView and any started
 * Activity. Each show waits for the fetch thread and the main looper, so the assertions see the
 * finished result. The tests cover Target 0, 1 and 2, once-a-day CheckFlag 0, and the cases that
 * must show nothing.
 */
package com.yimeng.ak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.player.activity.PlayerActivity;
import com.zalrifen.efhm.AnnouncementDialog;
import com.zalrifen.efhm.urlhttp.AnnouncementWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementDialogTest {
    static final String URL = "http://127.0.0.1/notice";
    /**
     * Far ahead, so this ValidTime has not passed; the 1/1/2000 in the last test has.
     */
    static final String FUTURE = "1/1/2099";

    /**
     * JUnit builds a new instance per test, so each test starts with a fresh PlayerActivity.
     */
    private final Activity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();

    /**
     * Only the four arguments vary; Title, Url and IsCancel stay fixed, and every value is sent as
     * a JSON string.
     */
    static String announcement(String target, String checkFlag, String isEnable, String validTime) {
        return "{\"Title\":\"Notice\",\"Url\":\"" + URL + "\",\"CheckFlag\":\"" + checkFlag + "\",\"ValidTime\":\"" + validTime
                + "\",\"IsEnable\":\"" + isEnable + "\",\"IsCancel\":\"0\",\"Target\":\"" + target + "\"}";
    }

    private void show(int status, String body) throws Exception {
        // try-with-resources stops the server after each call, so every show gets its own server,
        // port and body.
        try (LocalServer server = new LocalServer(status, body)) {
            LocalServer.runAndWait(() -> AnnouncementDialog.show(activity, server.url()));
        }
    }

    @Test
    public void targetSelfShowsTheTitleAndLoadsUrlAndLinksInItsView() throws Exception {
        show(200, announcement("0", "1", "1", FUTURE));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Notice", shadowOf(dialog).getTitle());
        AnnouncementWebView view = (AnnouncementWebView) shadowOf(dialog).getView();
        assertEquals(URL, shadowOf(view).getLastLoadedUrl());
        // false means the link loads inside the announcement view, and no Activity is started for
        // it.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, URL + "/link"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void targetOneOpensLinksInAnotherApp() throws Exception {
        show(200, announcement("1", "1", "1", FUTURE));
        AnnouncementWebView view = (AnnouncementWebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, URL + "/link"));
        // true means the view skipped the link, and an Activity was started with the link as its
        // data.
        assertEquals(URL + "/link", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void targetTwoOpensTheUrlInAnotherAppWithoutDialog() throws Exception {
        show(200, announcement("2", "1", "1", FUTURE));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(URL, intent.getDataString());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void checkFlagZeroShowsOncePerDay() throws Exception {
        // The first show is expected to display and the second, on the same day, not; a CheckFlag
        // 1 show then displays regardless.
        show(200, announcement("0", "0", "1", FUTURE));
        show(200, announcement("0", "0", "1", FUTURE));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        show(200, announcement("0", "1", "1", FUTURE));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void showsNothingDisabledExpiredWithoutCheckFlagOrNotFound() throws Exception {
        // One case per line: IsEnable 0, a ValidTime in the past, a body without CheckFlag, and a
        // 404 status.
        show(200, announcement("0", "1", "0", FUTURE));
        show(200, announcement("0", "1", "1", "1/1/2000"));
        show(200, "{\"Title\":\"Notice\"}");
        show(404, announcement("0", "1", "1", FUTURE));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
