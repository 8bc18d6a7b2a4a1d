/*
 * Fetches a JSON announcement from the given address and decides whether to show it. It is dropped
 * when disabled, expired, or already shown today while its once-per-day flag is set. Otherwise it
 * either opens the link in an external viewer or shows the page in a WebView inside an
 * AlertDialog, built on the UI thread. All decisions happen in onParseResponse, while onResponse
 * and onFailure do nothing. Network errors, malformed JSON and missing fields therefore end
 * silently, and nothing is shown. After displaying, it stores a key for today's date, which
 * suppresses once-per-day announcements until the date changes.
 */
package com.zalrifen.efhm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.zalrifen.efhm.urlhttp.AnnouncementWebView;
import com.zalrifen.efhm.urlhttp.HttpCallback;
import com.zalrifen.efhm.urlhttp.HttpResponse;
import com.zalrifen.efhm.urlhttp.UrlHttpUtil;

import java.util.Date;

import org.json.JSONObject;

public class AnnouncementDialog {
    public static void show(final Activity context, String ip) {
        UrlHttpUtil.get(ip, new HttpCallback() {
            @Override
            public Object onParseResponse(HttpResponse response) {
                String body = getRetString(response.inputStream);
                // A body without the quoted CheckFlag key is never parsed. Past this check, any
                // missing field makes get throw, which the empty catch below absorbs.
                if(body.contains("\"CheckFlag\"")) {
                    try {
                        JSONObject jres = new JSONObject(body);
                        final String Title = jres.get("Title").toString();
                        final String Url = jres.get("Url").toString();
                        // The flag is inverted: CheckFlag is true when the value is "0", and that
                        // enables the once-per-day check.
                        boolean CheckFlag = "0".equals(jres.get("CheckFlag").toString().toLowerCase());
                        // This uses the deprecated Date(String) parser. A value it cannot parse
                        // throws IllegalArgumentException, so nothing is shown.
                        Date ValidTime = new Date(jres.get("ValidTime").toString());
                        boolean IsEnable = "1".equals(jres.get("IsEnable").toString().toLowerCase());
                        // IsCancel is true when the value is "0", and it later controls whether
                        // the dialog can be dismissed without the button.
                        boolean IsCancel = "0".equals(jres.get("IsCancel").toString().toLowerCase());
                        final String Target = jres.get("Target").toString().toLowerCase();
                        final boolean Target_Self = "0".equals(Target);

                        // Stops when the announcement is disabled or ValidTime is already earlier
                        // than the current time.
                        if(!IsEnable || ValidTime.getTime() < new Date().getTime()) return null;

                        // The key embeds today's date, so a stored "true" only blocks repeats
                        // within the same day.
                        final String Key = "CheckFlagEachDay_" + AnnouncementWebView.getTodayDate();
                        if(CheckFlag && "true".equals(AnnouncementWebView.getConfig(context, Key, "false").toLowerCase())) return null;

                        // Views and dialogs must be created on the main thread, so all display
                        // work is posted there.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Target "2" sends the URL to an external viewer. Every other
                                // value embeds it, with "0" passed as Target_Self to the WebView.
                                if("2".equals(Target)) {
                                    Common.openUrl(context, Url);
                                } else {
                                    ViewGroup.MarginLayoutParams mWindowLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    // These margins are raw pixels, not dp, so their visual size
                                    // varies with screen density.
                                    mWindowLayoutParams.setMargins(150, 150, 150, 150);
                                    AnnouncementWebView mWebView = new AnnouncementWebView(context, Target_Self);
                                    mWebView.setLayoutParams(mWindowLayoutParams);
                                    mWebView.loadUrl(Url);
                                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                                            .setTitle(Title)
                                            .setView(mWebView)
                                            .setCancelable(false)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .create();
                                    // This overrides the setCancelable(false) from the builder,
                                    // using the IsCancel value parsed above.
                                    alertDialog.setCancelable(IsCancel);
                                    alertDialog.setInverseBackgroundForced(false);
                                    alertDialog.show();
                                }

                                // The marker is written for both display paths, even when
                                // CheckFlag is false.
                                AnnouncementWebView.setConfig(context, Key, "true");
                            }
                        });
                    } catch (Exception e) {}
                }

                // Always returns null, so onResponse never receives a parsed result.
                return null;
            }

            @Override
            public void onResponse(Object response) {}

            @Override
            public void onFailure(int err, String msg) {}
        });
    }
}
