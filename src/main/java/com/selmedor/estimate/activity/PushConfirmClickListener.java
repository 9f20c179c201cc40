/*
 * Runs when the user confirms the push dialog. It saves the switch's checked state as the push
 * agreement, and also as the initial agreement when no user is logged in. It then reports the
 * choice to analytics as "On" or "Off". The switch and the activity come from the
 * PushConfirmCallback that showed the dialog.
 */
package com.selmedor.estimate.activity;

import androidx.appcompat.widget.SwitchCompat;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

class PushConfirmClickListener
  implements DialogHelper.ConfirmCallback
{
  final PushConfirmCallback owner;

  PushConfirmClickListener(PushConfirmCallback pushConfirmCallback)
  {
    this.owner = pushConfirmCallback;
  }

  @Override
  public void onPositiveButtonClicked()
  {
    // The switch is read at click time, so every write below uses its current state.
    PrefsStore.setPushAgree(this.owner.settingActivity, ((SwitchCompat)this.owner.switchView).isChecked());
    if (!this.owner.settingActivity.loggedIn)
    {
      Logger.debug("not login. isChecked=%s", Boolean.valueOf(((SwitchCompat)this.owner.switchView).isChecked()));
      // A logged-in user's stored initial agreement is left unchanged.
      PrefsStore.setInitPushAgree(this.owner.settingActivity, ((SwitchCompat)this.owner.switchView).isChecked());
    }
    Logger.debug("isLogin=%s, init push=%s, push=%s", Boolean.valueOf(this.owner.settingActivity.loggedIn), Boolean.valueOf(PrefsStore.isInitPushAgree(this.owner.settingActivity)), Boolean.valueOf(PrefsStore.isPushAgree(this.owner.settingActivity)));
    AnalyticsTracker.sendEventTracker(this.owner.settingActivity.getApplication(), this.owner.settingActivity.getString(R.string.category_setting), this.owner.settingActivity.getString(R.string.action_push_confirm), ((SwitchCompat)this.owner.switchView).isChecked() ? "On" : "Off");
    Logger.debug("on/off=" + (((SwitchCompat)this.owner.switchView).isChecked() ? "On" : "Off"));
  }
}
