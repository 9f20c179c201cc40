/*
 * Applies each integer from the banner animator as the company list's top margin, so the list
 * slides down as the banner appears.
 */
package com.selmedor.estimate.activity;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class ListMarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final AdBannerCallback owner;

    ListMarginAnimatorListener(AdBannerCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int topMargin = ((Integer) animation.getAnimatedValue()).intValue();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.owner.activity.mListLayout.getLayoutParams();
        // The params are set back on the view so that the layout runs a new pass; changing the
        // field alone does not move the list.
        layoutParams.topMargin = topMargin;
        this.owner.activity.mListLayout.setLayoutParams(layoutParams);
    }
}
