/*
 * Confirm button handler of the cart button flow. It copies the given types into the cart through
 * CartManager2, resets the stored cart index and type to 0, and broadcasts a cart count of "0". It
 * then calls sendResultIntent(true) and finishes the activity.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.util.PrefsStore;

import java.util.List;

class WishFolderCartConfirmListener implements DialogInterface.OnClickListener {
    final WishFolderCartButtonListener listener;
    final List types;

    WishFolderCartConfirmListener(WishFolderCartButtonListener listener, List types) {
        this.listener = listener;
        this.types = types;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            CartManager2.getInstance().copyToCart(this.listener.activity, this.types);
            PrefsStore.setCartIndex(this.listener.activity, 0);
            PrefsStore.setCartType(this.listener.activity, 0);
            CartManager2.getInstance().notifyCartCountEvent(String.valueOf(0));
            this.listener.activity.sendResultIntent(true);
            this.listener.activity.finish();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
