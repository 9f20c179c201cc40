/*
 * Processes push-info responses for SettingActivity. Status 200 passes the data to
 * onResponseSuccess. Status 204 asks estimateService to add push info, chaining
 * PushInfoForwardCallback back to this callback. A failed request, or a NullPointerException while
 * handling the response, refreshes the login display from the activity's loggedIn flag.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.data.model.PushInfoDataModel;
import com.selmedor.estimate.network.ResultCallback;

class PushInfoReloadCallback implements ResultCallback<PushInfoDataModel> {
    final SettingActivity settingActivity;

    PushInfoReloadCallback(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override // com.selmedor.estimate.network.ResultCallback
    public void onFailure(final Throwable t) {
        this.settingActivity.updateLoginState(this.settingActivity.loggedIn);
    }

    @Override // com.selmedor.estimate.network.ResultCallback
    public void onSuccess(final PushInfoDataModel pushInfoDataModel) {
        try {
            // A null body or null message returns without touching the login display, and so does
            // any status other than 200 or 204.
            if (pushInfoDataModel == null || pushInfoDataModel.getResultMessage() == null) {
                return;
            } else if (pushInfoDataModel.getResultMessage().getStatus() == 200) {
                this.settingActivity.onResponseSuccess(pushInfoDataModel);
            } else if (pushInfoDataModel.getResultMessage().getStatus() == 204) {
                this.settingActivity.estimateService.addPushInfo(this.settingActivity, new PushInfoForwardCallback(this));
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            this.settingActivity.updateLoginState(this.settingActivity.loggedIn);
        }
    }
}
