/*
 * Smooth-scrolls the product list vertically by its scrollY minus the progress-more height in
 * pixels; e.g. scrollY 0 and a height of 48 px scrolls by -48, upward.
 */
package com.selmedor.estimate.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.selmedor.estimate.R;

class ProgressScrollRunnable implements Runnable {
    final ProductListFragment fragment;

    ProgressScrollRunnable(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RecyclerView mProductListView = this.fragment.mProductListView;
        mProductListView.smoothScrollBy(0, mProductListView.getScrollY() - this.fragment.getResources().getDimensionPixelSize(R.dimen.progress_more_height));
    }
}
