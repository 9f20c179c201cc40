package com.selmedor.estimate.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Looper;

import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.constants.EstimateUris;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The cache the app keeps its category list in: written and read on the background executor set up
 * by PcEstimateApplication, with the results handed to the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceCacheTest {

    @Test
    public void putThenGetAnswersOnTheMainThread() throws Exception {
        final Uri uri = EstimateUris.CATEGORY_LIST_URI;
        final List<Object> results = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        PreferenceCache.getInstance().put(uri, "[{\"groupName\":\"CPU\"}]", success -> {
            results.add(success);
            threads.add(Thread.currentThread());
        });
        AppTestSupport.waitFor(() -> results.size() == 1);
        PreferenceCache.getInstance().get(uri, value -> {
            results.add(value);
            threads.add(Thread.currentThread());
        });
        AppTestSupport.waitFor(() -> results.size() == 2);

        assertEquals(true, results.get(0));
        assertEquals("[{\"groupName\":\"CPU\"}]", results.get(1));
        assertEquals("[{\"groupName\":\"CPU\"}]", PreferenceCache.getInstance().getSync(uri));
        assertTrue(PreferenceCache.getInstance().contatins(uri));
        for (Thread thread : threads) {
            assertEquals(Looper.getMainLooper().getThread(), thread);
        }
    }
}
