/*
 * Applies the push settings fetched for the setting screen. It always records the user's push
 * sequence. When there is exactly one sub-alarm entry, it also copies that entry's sequence and
 * Y/N flag into SettingActivity, sets the push switch to match and saves the flag to both stored
 * push preferences. An incomplete reply is only logged.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.data.model.MobilePushSubAlarmInfo;
import com.selmedor.estimate.data.model.PushInfoDataModel;
import com.selmedor.estimate.data.model.PushInfoModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import java.util.ArrayList;

class SettingPushInfoCallback
  implements ResultCallback<PushInfoDataModel>
{
  final SettingActivity activity;

  SettingPushInfoCallback(SettingActivity settingActivity)
  {
    this.activity = settingActivity;
  }

  @Override
  public void onFailure(Throwable throwable)
  {
    Logger.error("error message=" + throwable.getMessage());
  }

  @Override
  public void onSuccess(PushInfoDataModel model)
  {
    if ((model != null) && (model.getResultMessage() != null) && (model.getResultMessage().getResult() != null))
    {
      PushInfoModel pushInfo = model.getResultMessage().getResult();
      // Stored even when the sub-alarm list has zero or several entries; in that case the switch
      // and preferences stay as they were.
      this.activity.pushUserSeq = pushInfo.getMobilePushAlarmUserInfoSeq();
      ArrayList<MobilePushSubAlarmInfo> subAlarmInfoList = pushInfo.getPushSubAlarmInfoList();
      if (subAlarmInfoList.size() == 1)
      {
        this.activity.pushSubInfoSeq = subAlarmInfoList.get(0).getMobilePushSubAlarmInfoSeq();
        this.activity.alarmYn = subAlarmInfoList.get(0).getAlarmYN();
        // Only "Y" counts as on, so "N", any other value or null turns the switch off.
        this.activity.mPushBtn.setChecked("Y".equals(this.activity.alarmYn));
        // The initial and the current agreement both take the server value; for example, alarmYn
        // "Y" stores true in each.
        PrefsStore.setInitPushAgree(this.activity, "Y".equals(this.activity.alarmYn));
        PrefsStore.setPushAgree(this.activity, "Y".equals(this.activity.alarmYn));
      }
    }
    else
    {
      Logger.debug("response null or resultMessage null or getResult null");
    }
  }
}
