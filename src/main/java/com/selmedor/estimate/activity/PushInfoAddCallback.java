/*
 * Passes a successful push-info response on to the settings activity reached through the given
 * PushInfoCallback. Failures are dropped without any action.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.data.model.PushInfoDataModel;
import com.selmedor.estimate.network.ResultCallback;

class PushInfoAddCallback implements ResultCallback<PushInfoDataModel> {
    final PushInfoCallback holder;

    PushInfoAddCallback(final PushInfoCallback pushInfoCallback) {
        this.holder = pushInfoCallback;
    }

    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public void onSuccess(PushInfoDataModel pushInfoDataModel) {
        this.holder.settingActivity.onResponseSuccess(pushInfoDataModel);
    }
}
