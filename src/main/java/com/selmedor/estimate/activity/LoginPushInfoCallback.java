/*
 * Handles the push-info reply after login. When the reply carries a result, the push alarm user
 * sequence it contains is stored through the login activity's member manager, together with the
 * flag true. A failure is only logged, and the stored push info is left unchanged.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.data.model.PushInfoDataModel;
import com.selmedor.estimate.data.model.PushInfoModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.Logger;

class LoginPushInfoCallback
  implements ResultCallback<PushInfoDataModel>
{
  final LoginActivity activity;

  LoginPushInfoCallback(LoginActivity loginActivity)
  {
    this.activity = loginActivity;
  }

  @Override
  public void onFailure(Throwable throwable)
  {
    Logger.debug("fail=" + throwable.getMessage());
  }

  @Override
  public void onSuccess(PushInfoDataModel model)
  {
    // Each level of the reply is checked before the next call, so a partial reply is ignored
    // instead of throwing.
    if ((model != null) && (model.getResultMessage() != null) && (model.getResultMessage().getResult() != null))
    {
      PushInfoModel pushInfo = model.getResultMessage().getResult();
      this.activity.memberManager.updatePushInfo(pushInfo.getMobilePushAlarmUserInfoSeq(), true);
      Logger.debug("getMobilePushAlarmUserInfoSeq=" + pushInfo.getMobilePushAlarmUserInfoSeq());
    }
  }
}
