/*
 * When the capture dialog's button is pressed, joins the product sequence numbers and cart counts
 * of the fragment's cart items into two comma-separated strings. It opens the capture web view
 * with those strings and logs an analytics event, but only when both strings are non-empty.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.selmedor.estimate.R;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;

class CartCaptureDialogListener implements DialogInterface.OnClickListener {
    final CartFragment fragment;

    CartCaptureDialogListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        String productSeqs = "";
        String cartCounts = "";
        // Only CartItem entries add text. The last index gets no trailing comma, so two items with
        // sequences 10 and 11 and counts 2 and 1 give "10,11" and "2,1".
        for (int i = 0; i < this.fragment.cartItems.size(); i++) {
            Object object = this.fragment.cartItems.get(i);
            if (object instanceof CartItem) {
                CartItem cartItem = (CartItem) object;
                if (i != this.fragment.cartItems.size() - 1) {
                    productSeqs = productSeqs + ((CartItem) this.fragment.cartItems.get(i)).getProductSeq() + ",";
                    cartCounts = cartCounts + ((CartItem) this.fragment.cartItems.get(i)).getCartCount() + ",";
                } else {
                    productSeqs = productSeqs + ((CartItem) this.fragment.cartItems.get(i)).getProductSeq();
                    cartCounts = cartCounts + ((CartItem) this.fragment.cartItems.get(i)).getCartCount();
                }
            }
        }
        // An empty cart leaves both strings empty, so no screen opens and no event is sent.
        if (!TextUtils.isEmpty(productSeqs) && !TextUtils.isEmpty(cartCounts)) {
            IntentNavigator.startCaptureWebViewActivity(this.fragment.getActivity(), productSeqs, cartCounts);
            // The -1 is passed as the event's value argument, alongside the category and action
            // string resources.
            AnalyticsTracker.sendEventTracker(this.fragment.getActivity().getApplication(), R.string.category_cart_old, R.string.action_capture, -1);
        }
    }
}
