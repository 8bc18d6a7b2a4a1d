/*
 * Holds the body stream; read it in onParseResponse, before get disconnects.
 */
package com.zalrifen.efhm.urlhttp;

import java.io.InputStream;

/** An HTTP response: the body's stream. */
public class HttpResponse {
    public InputStream inputStream;

    public HttpResponse(InputStream inputStream) {
        this.inputStream = inputStream;
    }
}
