/*
 * Receives products copied from a wish list. If any came back, it adds them to the cart through
 * CartManager2 when the stored cart type is 0 and through CartManager otherwise. It then refreshes
 * the cart screen's empty state, check state and total price. A null or empty result changes
 * nothing.
 */
package com.selmedor.estimate.fragment;

import android.util.Log;

import com.selmedor.estimate.data.model.WishProductListModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 장바구니 서비스 상품 복사 요청 callback
 */
class CartCopyCallback implements ResultCallback<WishProductListModel> {

    /** 장바구니 화면 fragment */
    private final CartFragment fragment;


    /**
     * Constructor
     *
     * @param fragment 장바구니 화면 fragment
     */
    CartCopyCallback(CartFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFailure(Throwable error) {
        // A failure is only logged; the cart screen is left as it was.
        Log.e("nhs", "error=" + error.getMessage());
    }

    @Override
    public void onSuccess(WishProductListModel response) {
        List<CartItem> linkProductList = new ArrayList<>();

        if ( response.getResult() != null ) {
            linkProductList.addAll( response.getResult() );
        }

        if ( linkProductList.size() > 0 ) {
            if ( PrefsStore.getCartType(fragment.getContext()) == 0 ) {
                CartManager2.getInstance().copyToCart( fragment.getActivity(), linkProductList );
            }
            else {
                CartManager.getInstance().copyToCart( fragment.getActivity(), linkProductList );
            }
            fragment.refreshEmptyState();
            // The check state is cleared and then all items are checked again, and the total is
            // recomputed last, so the price reflects the checks set just before it.
            fragment.checkItemManager.clear();
            fragment.setAllItemsChecked(true);
            fragment.refreshTotalPrice();
        }
    }
}
