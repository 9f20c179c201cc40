/*
 * Hides the product list fragment's compare layout when an animation finishes, so the layout
 * disappears only after the closing animation has played; start and repeat do nothing.
 */
package com.selmedor.estimate.fragment;

import android.view.View;
import android.view.animation.Animation;

class CompareLayoutEndListener implements Animation.AnimationListener {
    final ProductListFragment fragment;

    CompareLayoutEndListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.fragment.mCompareLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
