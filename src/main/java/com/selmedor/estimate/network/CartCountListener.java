/*
 * Callback that CartManager invokes when a cart count it tracks changes.
 */
package com.selmedor.estimate.network;

public interface CartCountListener {
    void onUpdateCartCount();
}
