package com.selmedor.estimate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selmedor.estimate.network.DataManager;

import org.junit.After;
import org.junit.Before;

import java.util.concurrent.Callable;

import server.StubServer;

/**
 * Starts the stand-in server on a free port for each test and points the app's services at it.
 */
public abstract class AppTestSupport {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        DataManager.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        // runs what the test left posted, such as ButterKnife's click debouncer re-enabling clicks
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        DataManager.setBaseUrl(null);
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on other threads).
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Lets background tasks and network answers settle for the given time.
     */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
