package com.selmedor.estimate.fragment;

import com.selmedor.estimate.view.TopScrollButton;

/**
 * Couples the top scroll button with the app bar. When the button becomes visible,
 * blockAppBarExpand is cleared. When the list is scrolled back to the top, the app bar expands
 * only if that flag is still false.
 */
class ProductListTopScrollListener implements TopScrollButton.OnTopScrollListener {
    final ProductListFragment fragment;

    ProductListTopScrollListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.selmedor.estimate.view.TopScrollButton.OnTopScrollListener
    public void onTopButtonVisibled() {
        this.fragment.blockAppBarExpand = false;
    }

    @Override // com.selmedor.estimate.view.TopScrollButton.OnTopScrollListener
    public void onTopScrolled() {
        if (!this.fragment.blockAppBarExpand) {
            this.fragment.setAppBarExpanded(true);
        }
    }
}
