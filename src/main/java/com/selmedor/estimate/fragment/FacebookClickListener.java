package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 장바구니 화면 - facebook menu 클릭 listener
 */
class FacebookClickListener extends DebouncingOnClickListener {

    /**
     * The binder is kept but not used.
     */
    private final CartFragment$$ViewBinder binder;
    private final CartFragment fragment;


    /**
     * Constructor
     *
     * @param binder 장바구니 화면 view bind class
     * @param fragment 장바구니 화면 fragment
     */
    FacebookClickListener(CartFragment$$ViewBinder binder, CartFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }


    /**
     * facebook 메뉴 클릭을 처리한다.
     *
     * @param view view
     */
    @Override
    public void doClick(View view) {
        fragment.onClickFacebook( view );
    }
}
