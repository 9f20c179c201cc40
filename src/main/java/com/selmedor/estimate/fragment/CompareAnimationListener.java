/*
 * Makes the product list's compare box layout visible as soon as its animation starts, so the
 * animated layout is shown from the first frame. The end and repeat events do nothing.
 */
package com.selmedor.estimate.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * 비교함 Layout animation Listener
 */
class CompareAnimationListener implements Animation.AnimationListener {

    /* 상품목록 화면 fragment */
    private final ProductListFragment fragment;


    /**
     * Constructor
     *
     * @param fragment 상품목록 화면 fragment
     */
    CompareAnimationListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onAnimationStart(Animation animation) {
        fragment.mCompareLayout.setVisibility( View.VISIBLE );
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
