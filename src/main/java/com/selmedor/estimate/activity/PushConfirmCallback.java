/*
 * Handles the server reply to a push switch change on the setting screen. On a complete reply, and
 * only while the activity is not finishing, it shows the push confirm dialog for the switch's
 * state. The dialog's positive button then runs PushConfirmClickListener. Failures and incomplete
 * replies are only logged.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.selmedor.estimate.data.model.PushInfoDataModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.Logger;

class PushConfirmCallback
  implements ResultCallback<PushInfoDataModel>
{
  final SettingActivity settingActivity;
  final View switchView;

  PushConfirmCallback(SettingActivity activity, View view)
  {
    this.settingActivity = activity;
    this.switchView = view;
  }

  @Override
  public void onFailure(Throwable throwable)
  {
    Logger.error("error message=" + throwable.getMessage());
  }

  @Override
  public void onSuccess(PushInfoDataModel model)
  {
    // isFinishing is checked first, so no dialog is shown over a closing activity.
    if ((this.settingActivity.isFinishing()) || (model == null) || (model.getResultMessage() == null) || (model.getResultMessage().getResult() == null))
    {
      Logger.debug("response null or resultMessage null or getResult null");
    }
    else
    {
      DialogHelper.showPushConfirmDialog(this.settingActivity, ((SwitchCompat)this.switchView).isChecked(), new PushConfirmClickListener(this));
    }
  }
}
