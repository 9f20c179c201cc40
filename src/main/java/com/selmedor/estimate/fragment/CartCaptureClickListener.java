/*
 * Handles a dialog button by joining the product sequences and cart counts of the fragment's cart
 * items into two comma-separated strings and, when both are non-empty, opening the capture web
 * view with them and sending an analytics event.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.selmedor.estimate.R;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;

class CartCaptureClickListener implements DialogInterface.OnClickListener {
    final CartFragment fragment;

    CartCaptureClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both strings grow in lockstep, so the Nth entry of each describes the same item; e.g.
        // items with sequences 11 and 12 and counts 2 and 1 give "11,12" and "2,1".
        String sb = "";
        String counts = "";
        for (int i = 0; i < this.fragment.cartItems.size(); i++) {
            Object listItem = this.fragment.cartItems.get(i);
            // Entries that are not CartItem add nothing to either string.
            if (listItem instanceof CartItem) {
                CartItem cartItem = (CartItem)listItem;
                // A comma follows every item except the one at the last index of the list.
                if (i != this.fragment.cartItems.size() - 1) {
                    sb = sb + ((CartItem)this.fragment.cartItems.get(i)).getProductSeq() + ",";
                    counts = counts + ((CartItem)this.fragment.cartItems.get(i)).getCartCount() + ",";
                } else {
                    sb = sb + ((CartItem)this.fragment.cartItems.get(i)).getProductSeq();
                    counts = counts + ((CartItem)this.fragment.cartItems.get(i)).getCartCount();
                }
            }
        }

        // With no CartItem entries both strings stay empty, so nothing opens and no event is sent.
        if (!TextUtils.isEmpty(sb) && !TextUtils.isEmpty(counts)) {
            IntentNavigator.startCaptureWebViewActivity(this.fragment.getActivity(), sb.toString(), counts.toString());
            AnalyticsTracker.sendEventTracker(this.fragment.getActivity().getApplication(), R.string.category_cart_old, R.string.action_capture, -1);
        }
    }
}
