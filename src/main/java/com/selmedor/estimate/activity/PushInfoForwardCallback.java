/*
 * Forwards a push-info reply to the setting activity held by PushInfoReloadCallback. On success it
 * hands the model to onResponseSuccess; on failure it falls back to updateLoginState with the
 * activity's login state.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.data.model.PushInfoDataModel;
import com.selmedor.estimate.network.ResultCallback;

class PushInfoForwardCallback
  implements ResultCallback<PushInfoDataModel>
{
  final PushInfoReloadCallback holder;

  PushInfoForwardCallback(PushInfoReloadCallback pushInfoCallback)
  {
    this.holder = pushInfoCallback;
  }

  @Override
  public void onFailure(Throwable throwable)
  {
    this.holder.settingActivity.updateLoginState(this.holder.settingActivity.loggedIn);
  }

  @Override
  public void onSuccess(PushInfoDataModel model)
  {
    this.holder.settingActivity.onResponseSuccess(model);
  }
}
