package com.selmedor.estimate.fragment;

import android.content.DialogInterface;

import com.selmedor.estimate.network.CartItem;

import java.util.HashMap;
import java.util.Set;

/**
 * 장바구니 상품 선택 해제 dialog click listener
 */
class CartRemoveDialogListener implements DialogInterface.OnClickListener {

    /** 장바구니 화면 fragment */
    private final CartFragment fragment;

    /** 선택 해제할 상품 목록 */
    private final HashMap checkedItems;


    /**
     * Constructor
     *
     * @param fragment 장바구니 화면 fragment
     * @param checkedItems 선택 해제할 상품 목록
     */
    CartRemoveDialogListener(CartFragment fragment, HashMap checkedItems) {
        this.fragment = fragment;
        this.checkedItems = checkedItems;
    }


    /**
     * 선택된 상품의 체크를 해제함
     *
     * @param dialog dialog
     * @param which  클릭된 버튼
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every entry in the map is unchecked and dropped from checkItemManager by the same key,
        // which keeps the two collections matched.
        Set<Integer> keys = checkedItems.keySet();
        for( Integer key : keys ) {
            // Each value is cast to CartItem, so the map must hold only CartItem values.
            CartItem remItem = (CartItem) checkedItems.get( key );
            remItem.setChecked( false );
            fragment.checkItemManager.remove( key );
        }
        // The list and the total are refreshed once, after the loop ends.
        fragment.cartAdapter.notifyDataSetChanged();
        fragment.refreshTotalPrice();
    }
}
