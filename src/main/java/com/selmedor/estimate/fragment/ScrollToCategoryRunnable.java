/*
 * Smooth-scrolls the fragment's category list, reached through a DelayedCategoryScrollRunnable, to
 * that runnable's stored index, and logs instead of throwing if the scroll fails.
 */
package com.selmedor.estimate.fragment;

import com.selmedor.estimate.util.Logger;

class ScrollToCategoryRunnable implements Runnable {
    final DelayedCategoryScrollRunnable delayed;

    ScrollToCategoryRunnable(DelayedCategoryScrollRunnable delayed) {
        this.delayed = delayed;
    }

    @Override
    public void run() {
        try{
            delayed.fragment.mCategoryListView.smoothScrollToPosition(delayed.index);
        }catch (Exception e) {
            Logger.error("scrollCategoryListToCategoryPosition error");
        }
    }
}
