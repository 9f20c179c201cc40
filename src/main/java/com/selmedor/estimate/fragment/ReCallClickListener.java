package com.selmedor.estimate.fragment;

import android.view.View;

/**
 * 상품목록 재호출 버튼 onClick listener
 */
class ReCallClickListener implements View.OnClickListener {

    private final ProductListFragment fragment;


    /**
     * Constructor
     *
     * @param fragment 상품목록 화면 fragment
     */
    ReCallClickListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * 상품목록을 다시 조회함
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // A tap does nothing until a product list call exists.
        if ( fragment.retryRequest != null ) {
            // The snackbar offers a failed next page again, so its answer is appended.
            fragment.isLoadingMore = true;
            fragment.retryRequest.reCall();
        }
    }
}
