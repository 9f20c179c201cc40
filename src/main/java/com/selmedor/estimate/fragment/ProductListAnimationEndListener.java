/*
 * Calls the product list fragment's clearCompareState when an animation finishes, so the compare
 * reset waits until the animation has run; start and repeat do nothing.
 */
package com.selmedor.estimate.fragment;

import android.view.animation.Animation;

class ProductListAnimationEndListener implements Animation.AnimationListener {
    final ProductListFragment fragment;

    ProductListAnimationEndListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.fragment.clearCompareState();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
