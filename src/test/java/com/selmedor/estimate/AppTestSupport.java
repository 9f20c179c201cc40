package com.selmedor.estimate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.PrefsStore;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import server.StubServer;

/**
 * Starts the stand-in server on a free port for each test and points the app's services at it.
 */
public abstract class AppTestSupport {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // the cart managers and databases are process-wide singletons: each test starts on fresh ones
        for (String name : new String[]{"com.selmedor.estimate.network.CartManager", "com.selmedor.estimate.network.CartManager2",
                "com.selmedor.estimate.cart.CartDatabase", "com.selmedor.estimate.cart.CartDatabaseHelper",
                "com.selmedor.estimate.adapter.CartMenuAdapter"}) {
            for (String field : new String[]{"instance", "database"}) {
                try {
                    Field f = Class.forName(name).getDeclaredField(field);
                    f.setAccessible(true);
                    f.set(null, null);
                } catch (NoSuchFieldException ignored) {
                }
            }
        }
        // PrefsStore caches the login across tests in the same sandbox; setCookie drops it
        PrefsStore.setCookie(RuntimeEnvironment.getApplication(), "");
        server = StubServer.start(0);
        DataManager.setBaseUrl(server.baseUrl());
    }

    /** Signed in as LoginActivity leaves it: the session cookie, the member seq and the session flag. */
    protected String logIn(String memberSeq) {
        Application app = RuntimeEnvironment.getApplication();
        String cipher = server.createSession(memberSeq);
        CommonUtils.setEncryptCookie(app, "cipher=" + cipher);
        PrefsStore.setMemberSeq(app, memberSeq);
        ((PcEstimateApplication) app).setLoginSession(true);
        return cipher;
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
        // runs what the test left posted, such as ButterKnife's click debouncer re-enabling clicks
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        DataManager.setBaseUrl(null);
    }

    /**
     * One of the app's api/ services on the stand-in server, for checking what reached it.
     */
    public static <T> T api(Class<T> service) {
        return new Retrofit.Builder().baseUrl(DataManager.getBaseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(service);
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
