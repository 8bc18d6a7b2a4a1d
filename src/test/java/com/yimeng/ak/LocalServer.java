/*
 * Binds a JDK HttpServer to port 0, so the OS picks a free loopback port, and sends the same
 * status and body to every path until close stops it. runAndWait lets a test call code that
 * fetches on a new thread and then check the results synchronously.
 */
package com.yimeng.ak;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;

/** An HTTP server on 127.0.0.1 that answers every request with one status and body. */
final class LocalServer implements AutoCloseable {
    private final HttpServer server;

    LocalServer(int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Asks the client not to reuse the connection, so each request opens a new one.
            exchange.getResponseHeaders().add("Connection", "close");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs action, waits for the threads that it started, then for what they posted to the main thread. */
    static void runAndWait(Runnable action) throws InterruptedException {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        action.run();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Each join waits at most 5 seconds, so a hung request delays the test instead of
            // blocking it forever.
            if (!before.contains(thread)) thread.join(5000);
        }
        // Runs whatever the joined threads posted to the main looper; Robolectric holds those
        // tasks until idle is called.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
