package com.selmedor.estimate.activity;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of the animation that slides the company list down while the ad banner opens
 * (AdBannerCallback); the margin itself is set by ListMarginAnimatorListener.
 */
class BannerShowAnimatorListener extends AnimatorListenerAdapter {
    final AdBannerCallback owner;

    BannerShowAnimatorListener(AdBannerCallback owner) {
        this.owner = owner;
    }
}
