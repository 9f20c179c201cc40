package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 조립 호환성 체크 버튼 클릭 listener
 */
class CompatibilityCheckClickListener extends DebouncingOnClickListener {

    private final CartFragment$$ViewBinder binder;
    private final CartFragment fragment;


    /**
     * Constructor
     *
     * @param binder 장바구니 화면 view bind class
     * @param fragment 장바구니 화면 fragment
     */
    CompatibilityCheckClickListener(CartFragment$$ViewBinder binder, CartFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }


    /**
     * 조립 호환성을 체크한다.
     *
     * @param view view
     */
    @Override
    public void doClick(View view) {
        fragment.onCompatibilityCheckClick( view );
    }
}
