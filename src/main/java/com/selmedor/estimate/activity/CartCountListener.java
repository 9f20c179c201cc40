/*
 * Connects the network layer's cart-count callback to MainActivity: each onUpdateCartCount call
 * makes the held activity refresh its total cart product count.
 */
package com.selmedor.estimate.activity;

class CartCountListener implements com.selmedor.estimate.network.CartCountListener {
    final MainActivity mainActivity;

    CartCountListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override // com.selmedor.estimate.network.CartCountListener
    public void onUpdateCartCount() {
        this.mainActivity.refreshCartAllProductCount();
    }
}
