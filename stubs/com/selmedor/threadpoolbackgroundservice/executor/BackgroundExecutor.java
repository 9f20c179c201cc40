// Stand-in for the maker's threadpoolbackgroundservice library, which no registry serves:
// only the members this app calls.
package com.selmedor.threadpoolbackgroundservice.executor;

import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;

/** Something that runs a BackgroundCallRunnable off the main thread. */
public interface BackgroundExecutor {
    void execute(BackgroundCallRunnable runnable);
}
