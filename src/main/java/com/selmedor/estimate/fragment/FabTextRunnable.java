/*
 * Runs after the delay set by FabAnimationRunnable. It sets the second floating label to the
 * consulting string and plays a slide-in from the top on it.
 */
package com.selmedor.estimate.fragment;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selmedor.estimate.R;

/**
 * 플로팅 버튼 text animation runnable
 */
class FabTextRunnable implements Runnable {

    private final FabAnimationRunnable owner;


    /**
     * Constructor
     *
     * @param owner 애니메이션 runnable
     */
    FabTextRunnable(FabAnimationRunnable owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        // The fragment can lose its activity during the 500 ms delay. Loading the animation and
        // reading the string both need it, so the step is skipped then.
        if ( owner.fragment.getActivity() != null ) {
            Animation animation = AnimationUtils.loadAnimation(
                    owner.fragment.getActivity(), R.anim.slide_in_from_top
            );
            owner.fragment.mFabText2.setText( owner.fragment.getString(R.string.estimate_consulting) );
            owner.fragment.mFabText2.startAnimation( animation );
        }
    }
}
