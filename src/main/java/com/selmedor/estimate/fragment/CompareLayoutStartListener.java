/*
 * Makes the compare layout visible and unchecks the compare up/down toggle as an animation starts,
 * so the layout is on screen for the whole opening animation; end and repeat do nothing.
 */
package com.selmedor.estimate.fragment;

import android.view.View;
import android.view.animation.Animation;

class CompareLayoutStartListener implements Animation.AnimationListener {
    final ProductListFragment fragment;

    CompareLayoutStartListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.fragment.mCompareUpDownBtn.setChecked(false);
        this.fragment.mCompareLayout.setVisibility(View.VISIBLE);
    }
}
