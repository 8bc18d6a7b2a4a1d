package com.zalrifen.efhm.urlhttp;

import java.io.InputStream;

/** An HTTP response: the body's stream. */
public class fbch {
    public InputStream inputStream;

    public fbch(InputStream inputStream) {
        this.inputStream = inputStream;
    }
}
