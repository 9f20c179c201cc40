/*
 * Syncs fetched push info for MainActivity through its loginHelper. Only a response whose model,
 * message and result are all non-null is used; a failed request is only logged.
 */
package com.selmedor.estimate.activity;

import android.text.TextUtils;

import com.selmedor.estimate.data.model.MobilePushSubAlarmInfo;
import com.selmedor.estimate.data.model.PushInfoDataModel;
import com.selmedor.estimate.data.model.PushInfoModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

class PushInfoResponseCallback implements ResultCallback<PushInfoDataModel> {
    final MainActivity mainActivity;

    PushInfoResponseCallback(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override // com.selmedor.estimate.network.ResultCallback
    public void onFailure(final Throwable t) {
        Logger.d(">>");
    }

    @Override // com.selmedor.estimate.network.ResultCallback
    public void onSuccess(final PushInfoDataModel pushInfoDataModel) {
        if (pushInfoDataModel != null && pushInfoDataModel.getResultMessage() != null && pushInfoDataModel.getResultMessage().getResult() != null) {
            final PushInfoModel pushInfo = pushInfoDataModel.getResultMessage().getResult();
            final String mobilePushAlarmUserInfoSeq = pushInfo.getMobilePushAlarmUserInfoSeq();

            // Auto-login users get updatePushInfo with true; all others go through the sub-alarm
            // check below and then updatePushInfo with false.
            if (PrefsStore.getAutoLogin(this.mainActivity)) {
                this.mainActivity.loginHelper.updatePushInfo(mobilePushAlarmUserInfoSeq, true);
            } else {
                Logger.d("not autoLogin > hasCookie=" + !TextUtils.isEmpty(PrefsStore.getCookie(this.mainActivity)) + ", push=" + PrefsStore.isPushAgree(this.mainActivity) + ", isLogin=" + PrefsStore.isLogin(this.mainActivity));
                // A "N" update is sent only when push is agreed, the init-push-agree flag is not
                // set, and exactly one sub-alarm entry exists, for example a list of size 1 sends
                // its entry's seq.
                if (!PrefsStore.isInitPushAgree(this.mainActivity) && PrefsStore.isPushAgree(this.mainActivity) && pushInfo.getPushSubAlarmInfoList().size() == 1) {
                    this.mainActivity.loginHelper.updatePushSubInfo(mobilePushAlarmUserInfoSeq, pushInfo.getPushSubAlarmInfoList().get(0).getMobilePushSubAlarmInfoSeq(), "N", null, null);
                }
                this.mainActivity.loginHelper.updatePushInfo(mobilePushAlarmUserInfoSeq, false);
            }
        }
    }
}
