package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 장바구니 화면 - 바로가기 카페 메뉴 클릭 listener
 */
class CafeMenuClickListener extends DebouncingOnClickListener {

    private final CartFragment$$ViewBinder binder;
    private final CartFragment fragment;


    /**
     * Constructor
     *
     * @param binder 장바구니 화면 view bind class
     * @param fragment 장바구니 화면 fragment
     */
    CafeMenuClickListener(CartFragment$$ViewBinder binder, CartFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }


    /**
     * 카페 메뉴 클릭을 처리한다.
     *
     * @param view view
     */
    @Override
    public void doClick(View view) {
        fragment.onClickCafe( view );
    }
}
