// Stand-in for the maker's threadpoolbackgroundservice library, which no registry serves:
// only the members this app calls.
package com.selmedor.threadpoolbackgroundservice.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Default pools for BackgroundExecutorService.init. */
public class DefaultSettingExecutorService {

    public static ExecutorService getSingleThreadPool() {
        return Executors.newSingleThreadExecutor();
    }

    public static ExecutorService getCahcedThreadPool() {
        return Executors.newCachedThreadPool();
    }
}
