/*
 * Handles clicks on a settings screen link: opens its URL through IntentNavigator, then sends an
 * analytics event in the setting category and app-list action, labelled with the label given at
 * construction.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;

class ExternalLinkClickListener implements View.OnClickListener {

	final SettingActivity activity;
	final String label;
	final String url;

	ExternalLinkClickListener(SettingActivity activity, String url, String label) {
		this.activity = activity;
		this.url = url;
		this.label = label;
	}

	@Override
	public void onClick(View view) {
		IntentNavigator.startActionViewUrlIntent(activity, url);

		// Analytics 이벤트 발송
		AnalyticsTracker.sendEventTracker(activity.getApplication(),
				activity.getString(R.string.category_setting),
				activity.getString(R.string.action_app_list),
				label);
	}

}
