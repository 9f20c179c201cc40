/*
 * On the positive button, continues IntroActivity to main with the activity's pendingIntent as it
 * stands at click time.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.util.DialogHelper;

class IntroPositiveListener implements DialogHelper.ConfirmCallback {
	final IntroActivity activity;

	IntroPositiveListener(IntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositiveButtonClicked() {
		activity.proceedToMain(activity.pendingIntent);
	}

}
