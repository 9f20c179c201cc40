package com.selmedor.estimate.activity;

import com.selmedor.estimate.network.CartCountListener;

/**
 * Refreshes MainActivity's total cart count whenever a cart update is reported.
 */
class CartCountListener implements CartCountListener {
    final MainActivity mainActivity;

    CartCountListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override // com.selmedor.estimate.network.CartCountListener
    public void onUpdateCartCount() {
        this.mainActivity.refreshCartAllProductCount();
    }
}
