package com.selmedor.estimate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selmedor.estimate.network.DataManager;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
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

    /**
     * ButterKnife's debounced click listeners share one static switch that a posted runnable turns
     * back on; a click on a dialog's button that closes the dialog leaves it off under
     * Robolectric, which would swallow every later test's clicks.
     */
    @Before
    public void enableDebouncedClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void stopServer() {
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
