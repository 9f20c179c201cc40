package com.selmedor.estimate.activity;

import com.selmedor.estimate.network.CartCountUpdateListener;

/**
 * Same behaviour as CartCountListener: it asks MainActivity to refresh the total cart count.
 */
class CartCountRefreshListener implements CartCountUpdateListener {
    final MainActivity mainActivity;

    CartCountRefreshListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override // com.selmedor.estimate.network.CartCountUpdateListener
    public void onUpdateCartCount() {
        this.mainActivity.refreshCartAllProductCount();
    }
}
