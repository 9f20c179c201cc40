/*
 * Decides whether SettingActivity shows its update button by comparing the server's deployed
 * version with the current app version, and stores the Play Store download URL in the activity. A
 * failed request hides the button.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import com.selmedor.estimate.data.model.AppDataModel;
import com.selmedor.estimate.data.model.VersionDataModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.CommonUtils;

class VersionCheckCallback implements ResultCallback<AppDataModel> {
	final SettingActivity settingActivity;
	final String currentVersion;

	VersionCheckCallback(SettingActivity settingActivity, String currentVersion) {
		this.settingActivity = settingActivity;
		this.currentVersion = currentVersion;
	}

	@Override
	public void onFailure(Throwable t) {
		settingActivity.mUpdateBtn.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(AppDataModel appDataModel) {
		// With no model or no deploy section nothing changes, and the root layout keeps its
		// current visibility.
		if (appDataModel != null && appDataModel.getDeploy() != null) {
			VersionDataModel verData = appDataModel.getDeploy();
			String serverVersion = verData.getVersion();
			settingActivity.appUrl = verData.getDownloadUrl().getPlayStore();
			// CommonUtils.checkVersion compares the server and current versions; a true result
			// shows the update button.
			if (CommonUtils.checkVersion(serverVersion, currentVersion)) {
				// 업데이트 필요
				settingActivity.mUpdateBtn.setVisibility(View.VISIBLE);

			} else {
				// 업데이트 필요없음
				settingActivity.mUpdateBtn.setVisibility(View.GONE);
			}

			// The root layout is revealed only after a usable version reply.
			settingActivity.mRootLayout.setVisibility(View.VISIBLE);
		}		
	}
}
