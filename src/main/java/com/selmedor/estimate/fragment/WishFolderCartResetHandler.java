/*
 * Handler that resets the stored cart selection on any message: cart type 0, index 0 and the
 * default cart name from resources. It then sends a cart count event of "0" through CartManager2.
 * A NullPointerException raised during the reset is caught and printed, and the remaining steps
 * are skipped.
 */
package com.selmedor.estimate.fragment;

import android.os.Handler;
import android.os.Message;

import com.selmedor.estimate.R;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.util.PrefsStore;

class WishFolderCartResetHandler extends Handler {
    final WishFolderFragment wishFolderFragment;

    WishFolderCartResetHandler(WishFolderFragment wishFolderFragment) {
        this.wishFolderFragment = wishFolderFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            PrefsStore.setCartType(wishFolderFragment.getContext(), 0);
            PrefsStore.setCartIndex(wishFolderFragment.getContext(), 0);
            PrefsStore.setCartName(wishFolderFragment.getContext(), wishFolderFragment.getString(R.string.cart));
            CartManager2.getInstance().notifyCartCountEvent("0");
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }
}
