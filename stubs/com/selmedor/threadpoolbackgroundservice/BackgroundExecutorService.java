// Stand-in for the maker's threadpoolbackgroundservice library, which no registry serves:
// only the members this app calls.
package com.selmedor.threadpoolbackgroundservice;

import com.selmedor.threadpoolbackgroundservice.executor.BackgroundExecutor;
import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;

import java.util.concurrent.ExecutorService;

/**
 * App-wide executor: execute() runs tasks one after another on the single pool, executeAsync()
 * runs them side by side on the cached pool. init() must be called once (the Application does).
 */
public class BackgroundExecutorService implements BackgroundExecutor {
    private static BackgroundExecutorService instance;

    private final ExecutorService single;
    private final ExecutorService cached;

    private BackgroundExecutorService(ExecutorService single, ExecutorService cached) {
        this.single = single;
        this.cached = cached;
    }

    public static synchronized void init(ExecutorService single, ExecutorService cached) {
        instance = new BackgroundExecutorService(single, cached);
    }

    /** Returns null until init has been called. */
    public static synchronized BackgroundExecutorService getInstance() {
        return instance;
    }

    @Override
    public void execute(BackgroundCallRunnable runnable) {
        runnable.start(single);
    }

    public void executeAsync(BackgroundCallRunnable runnable) {
        runnable.start(cached);
    }
}
