// Stand-in for the maker's threadpoolbackgroundservice library, which no registry serves:
// only the members this app calls.
package com.selmedor.threadpoolbackgroundservice.runnnable;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * A background task in three steps: preExecute on the main thread, runAsync on a worker thread,
 * then postExecute with runAsync's result back on the main thread.
 */
public abstract class BackgroundCallRunnable<R> {

    public BackgroundCallRunnable() {
    }

    /** Main thread, before the work starts. Does nothing by default. */
    public void preExecute() {
    }

    /** Worker thread. */
    public abstract R runAsync();

    /** Main thread, with the result of runAsync. Does nothing by default. */
    public void postExecute(R result) {
    }

    /**
     * Runs the three steps, using the given executor for runAsync. Called by
     * BackgroundExecutorService.
     */
    public void start(final Executor worker) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Runnable work = new Runnable() {
            @Override
            public void run() {
                final R result = runAsync();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        postExecute(result);
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            preExecute();
            worker.execute(work);
        } else {
            // preExecute must finish on the main thread before the worker starts.
            main.post(new Runnable() {
                @Override
                public void run() {
                    preExecute();
                    worker.execute(work);
                }
            });
        }
    }
}
