/*
 * Runnable that, when run, posts a ScrollToCategoryRunnable built from itself with a 100 ms delay,
 * carrying the fragment and index for it.
 */
package com.selmedor.estimate.fragment;

import android.os.Handler;

class DelayedCategoryScrollRunnable implements Runnable {
    final ProductListFragment fragment;
    final int index;

    DelayedCategoryScrollRunnable(ProductListFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        // A Handler made with no arguments binds to the calling thread's Looper, so run must
        // execute on a thread that has one, such as the main thread.
        new Handler().postDelayed(new ScrollToCategoryRunnable(this), 100L);
    }
}
