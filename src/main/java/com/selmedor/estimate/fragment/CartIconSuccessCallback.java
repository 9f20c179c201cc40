/*
 * Finishes importing a shared cart once the product icon data arrives. It sets each shared item's
 * count from the owning CartShareCallback's cacheMap and copies icon lists onto items whose
 * sequence matches. It then copies the items into the local cart and resets the cart fragment's
 * title, check state and total. The item list it works on is the one CartShareCallback built.
 */
package com.selmedor.estimate.fragment;

import com.selmedor.estimate.R;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.data.model.ProductIconModel;
import com.selmedor.estimate.data.model.ProductModel;
import com.selmedor.estimate.util.PrefsStore;

import java.util.List;

class CartIconSuccessCallback implements ResultCallback<ProductIconModel> {
    final CartShareCallback owner;
    final List products;

    CartIconSuccessCallback(CartShareCallback shareCallback, List list) {
        this.owner = shareCallback;
        this.products = list;
    }

    @Override
    public void onSuccess(ProductIconModel productIconModel) {
        // A null result ends the callback with no cart change.
        if (productIconModel.getResult() != null) {
            int index = 0;
            while (index < productIconModel.getResult().size()) {
                ProductIconModel.IconModel iconModel = productIconModel.getResult().get(index);
                Integer productSeq = iconModel.getProductSeq();
                ProductModel productInfo = iconModel.getProductInfo();
                int j = 0;
                while (j < this.products.size()) {
                    int productCount;
                    CartItem cartItem = (CartItem)this.products.get(j);
                    try {
                        // The count is the cache-map value for the item's product sequence, parsed
                        // as an int; a missing key or a non-numeric value makes it 1. E.g. "3"
                        // gives 3, and an absent key gives 1.
                        productCount = Integer.parseInt((String)this.owner.cacheMap.get(cartItem.getProductSeq()));
                    } catch (Exception e) {
                        productCount = 1;
                    }

                    cartItem.setCartCount(productCount);

                    // Icons are copied only when the icon entry's sequence equals the item's
                    // sequence parsed as an int.
                    if (productSeq == Integer.parseInt(cartItem.getProductSeq())) {
                        cartItem.setIconList(productInfo.getIconList());
                    }

                    j++;
                }

                index++;
            }

            // When the shared list is empty, nothing is copied or reset.
            if (this.products.size() > 0) {
                CartManager2.getInstance().copyToCart(this.owner.fragment.getActivity(), this.products);
                // After the copy, the cart index and cart type are both set to 0 and a count event
                // of "0" is sent.
                PrefsStore.setCartIndex(this.owner.fragment.getActivity(), 0);
                PrefsStore.setCartType(this.owner.fragment.getActivity(), 0);
                CartManager2.getInstance().notifyCartCountEvent("0");
                CartFragment fragment = this.owner.fragment;
                // The title is the two characters at indices 5 and 6 of the cart menu name string.
                fragment.setCenterTitle(fragment.getString(R.string.cart_menu_name).substring(5, 7));
                this.owner.fragment.setToolbarCenterTitleImgShowHide(true);
                fragment.mFirstBtn.setText(fragment.getString(R.string.wish_product_save));
                this.owner.fragment.productPosition = -1;
                this.owner.fragment.refreshEmptyState();
                // Checks are cleared and then every item is checked, so the total computed next
                // covers the whole copied cart.
                this.owner.fragment.checkItemManager.clear();
                this.owner.fragment.setAllItemsChecked(true);
                this.owner.fragment.refreshTotalPrice();
            }
        }
    }

    /**
     * A failed icon request leaves the cart unchanged.
     */
    @Override
    public void onFailure(Throwable throwable) {
    }
}
