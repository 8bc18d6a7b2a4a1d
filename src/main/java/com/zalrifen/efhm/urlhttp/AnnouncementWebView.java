/*
 * A WebView for announcements, plus static helpers for today's date and for string preferences.
 * Each preference helper builds a new PreferenceStore per call, so nothing is cached between a
 * write and a later read.
 */
package com.zalrifen.efhm.urlhttp;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import c.e.e.f.PreferenceStore;

import com.zalrifen.efhm.Common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AnnouncementWebView extends WebView {

    // With self, links load in this view; without, they open in another app.
    public AnnouncementWebView(final Context context, final boolean self) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the app handled the URL, so the view does not
                // load it; false lets it load here.
                if (!self) Common.openUrl(context, url);
                return !self;
            }
        });
    }

    public static String getTodayDate() {
        // Locale.US keeps the digits Western whatever the device locale; the date uses the
        // device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String getConfig(Context context, String key, String defValue) {
        return new PreferenceStore(context).preferences.getString(key, defValue);
    }

    public static void setConfig(Context context, String key, String value) {
        new PreferenceStore(context).preferences.edit().putString(key, value).apply();
    }
}
