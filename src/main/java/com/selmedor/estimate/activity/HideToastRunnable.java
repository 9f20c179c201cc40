/*
 * Runnable that fades out and hides WriteActivity's custom toast view. It does nothing when the
 * view is not currently visible, so running it repeatedly is harmless.
 */
package com.selmedor.estimate.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selmedor.estimate.R;

class HideToastRunnable implements Runnable {
	final WriteActivity activity;

	HideToastRunnable(WriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.customToast.getVisibility() == View.VISIBLE) {
			Animation fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out2);
			activity.customToast.startAnimation(fadeOut);
			activity.customToast.setVisibility(View.GONE);
		}

	}
}
