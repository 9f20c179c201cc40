/*
 * Bridges the network CartCountListener interface to MainActivity: each onUpdateCartCount call is
 * forwarded to refreshCartAllProductCount on the activity given at construction.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.network.CartCountListener;

class CartCountRefreshListener implements CartCountListener {
    final MainActivity mainActivity;

    CartCountRefreshListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override // com.selmedor.estimate.network.CartCountListener
    public void onUpdateCartCount() {
        this.mainActivity.refreshCartAllProductCount();
    }
}
