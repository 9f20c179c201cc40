package com.selmedor.estimate.activity;

import com.selmedor.estimate.network.CartCountUpdateListener;

/**
 * Refreshes MainActivity's total cart count whenever a cart update is reported.
 */
class CartCountListener implements CartCountUpdateListener {
    final MainActivity mainActivity;

    CartCountListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override // com.selmedor.estimate.network.CartCountUpdateListener
    public void onUpdateCartCount() {
        this.mainActivity.refreshCartAllProductCount();
    }
}
