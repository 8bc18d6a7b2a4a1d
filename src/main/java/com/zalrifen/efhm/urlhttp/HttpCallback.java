/*
 * Sets out the steps that UrlHttpUtil.get drives on its worker thread: onParseResponse turns the
 * body into a value, onResponse receives that value, and onFailure gets a status or an error.
 */
package com.zalrifen.efhm.urlhttp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** The callback of UrlHttpUtil.get. */
public abstract class HttpCallback {
    public abstract Object onParseResponse(HttpResponse response);

    public abstract void onResponse(Object response);

    public abstract void onFailure(int err, String msg);

    // Reads the whole stream as UTF-8 text.
    public String getRetString(InputStream inputStream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = inputStream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Inside get this is caught as well, so a read failure becomes onFailure with err -1.
            throw new UncheckedIOException(e);
        }
    }
}
