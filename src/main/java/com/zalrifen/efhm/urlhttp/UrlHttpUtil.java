/*
 * Runs each GET on its own new thread, so every callback runs off the caller's thread, and the
 * caller gets no handle to wait on.
 */
package com.zalrifen.efhm.urlhttp;

import java.net.HttpURLConnection;
import java.net.URL;

public class UrlHttpUtil {
    /**
     * An HTTP GET on a new thread. A 2xx body goes to onParseResponse and what that returns to
     * onResponse; any other status, or an exception (err -1), goes to onFailure.
     */
    public static void get(final String url, final HttpCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        int code = connection.getResponseCode();
                        // Integer division keeps the hundreds digit: 204 / 100 is 2, a success,
                        // while 304 / 100 is 3 and goes to onFailure.
                        if (code / 100 == 2) {
                            callback.onResponse(callback.onParseResponse(new HttpResponse(connection.getInputStream())));
                        } else {
                            callback.onFailure(code, connection.getResponseMessage());
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    // An exception thrown from onParseResponse or onResponse also lands here, so
                    // onFailure can follow a call to onResponse.
                    callback.onFailure(-1, e.toString());
                }
            }
        }).start();
    }
}
