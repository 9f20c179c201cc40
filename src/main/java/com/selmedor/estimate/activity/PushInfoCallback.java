/*
 * Handles the server reply to a push-setting query for SettingActivity. A 200 status passes the
 * model to onResponseSuccess. A 204 status asks the service to add push info and chains to
 * PushInfoAddCallback. On request failure, or a NullPointerException while handling, the toggle is
 * set from the locally stored initial push agreement and the settings are initialized.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.data.model.PushInfoDataModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.PrefsStore;

class PushInfoCallback implements ResultCallback<PushInfoDataModel> {
	final SettingActivity settingActivity;

	PushInfoCallback(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onFailure(Throwable t) {
		boolean checked = PrefsStore.isInitPushAgree(settingActivity);
		settingActivity.mPushBtn.setChecked(checked);
		settingActivity.initSetting();
	}

	@Override
	public void onSuccess(PushInfoDataModel pushInfoModel) {
		try{
			// Ignores replies that arrive after the activity has started finishing.
			if(settingActivity.isFinishing())
				return;
			
			// A null model or null message returns without touching the UI, as does any status
			// other than 200 or 204.
			if (pushInfoModel == null || pushInfoModel.getResultMessage() == null)
				return;

			if (pushInfoModel != null && pushInfoModel.getResultMessage().getStatus() == 200) {
				settingActivity.onResponseSuccess(pushInfoModel);

			} else if (pushInfoModel.getResultMessage().getStatus() == 204) {
				settingActivity.estimateService.addPushInfo(settingActivity, new PushInfoAddCallback(this));
			}
		}catch(NullPointerException e) {
			e.printStackTrace();
			boolean checked = PrefsStore.isInitPushAgree(settingActivity);
			settingActivity.mPushBtn.setChecked(checked);
			settingActivity.initSetting();
		}
	}
	
}
