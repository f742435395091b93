/*
 * startServer gives each test a fresh MockWebServer and stopServer shuts it down afterwards.
 * Subclasses queue canned replies built by json, then call waitFor to drive Robolectric's main
 * looper while the app's asynchronous calls complete.
 */
package com.sylerex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Base of the tests that run the app's own HTTP calls: a MockWebServer on the port of
 * R.string.base_url, and a wait that lets the main looper run until the answers have landed.
 */
public abstract class ServerTest {

    protected MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        // The port is fixed on loopback so the app's configured address reaches it. Only one
        // server can hold the port at a time.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8085);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling the main looper runs the callbacks that the HTTP work has posted, so the
            // condition sees their effects. A paused looper that is never idled would never run
            // them.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            // The short sleep gives the network threads time to post before the next idle.
            Thread.sleep(10);
        }
    }
}
