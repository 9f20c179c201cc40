/*
 * Swaps the floating button labels by showing the second text view and hiding the first. It then
 * schedules FabTextRunnable 500 ms later to slide the new text in.
 */
package com.selmedor.estimate.fragment;

import android.os.Handler;
import android.view.View;

/**
 * 플로팅 버튼 animation runnable
 */
class FabAnimationRunnable implements Runnable {

    final ProductListFragment fragment;


    /**
     * Constructor
     *
     * @param fragment 상품목록 화면 fragment
     */
    FabAnimationRunnable(ProductListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        fragment.mFabText2.setVisibility( View.VISIBLE );
        fragment.mFabText.setVisibility( View.GONE );

        // The Handler binds to the calling thread's Looper, so run must be called on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed( new FabTextRunnable(this), 500 );
    }
}
