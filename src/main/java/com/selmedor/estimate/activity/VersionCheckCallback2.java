/*
 * Decides from the configuration response whether IntroActivity's startup may go on. Checks run in
 * order: null model, AppSecurityUtils.fcOc, cpMglk, the server's signature list, then the deployed
 * version, with URL action settings saved to PrefsStore before the version step. Each path ends in
 * runInBackground, a blocking dialog from AppSecurityUtils, a bare return, or an update dialog
 * whose buttons open the store, continue or finish the activity.
 */
package com.selmedor.estimate.activity;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.AppDataModel;
import com.selmedor.estimate.data.model.VersionDataModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.AppSecurityUtils;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.google.gson.Gson;

class VersionCheckCallback2 implements ResultCallback<AppDataModel> {
    final IntroActivity activity;

    VersionCheckCallback2(IntroActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed request still lets startup continue through runInBackground.
     */
    @Override
    public void onFailure(Throwable e) {
        Logger.error(e, "error: loadVersion(%s)", e.getMessage());
        this.activity.runInBackground();
    }

    @Override
    public void onSuccess(AppDataModel model) {
        if (model == null) {
            this.activity.runInBackground();
            return;
        }

        // When fcOc returns false the flow stops behind the hkDlg dialog; a failed installer
        // lookup just before it is swallowed so the dialog still shows.
        if (!AppSecurityUtils.fcOc(activity, model.getDtx_rf())) {
            // Report which package installed the app before showing the dialog
            try {
                String installerPackageName = this.activity.getPackageManager().getInstallerPackageName(this.activity.getPackageName());
                if (installerPackageName != null) {
                    AnalyticsTracker.sendEventTracker(this.activity.getApplication(), this.activity.getString(R.string.category_installer), installerPackageName, -1);
                }
            } catch (Exception e) {
                e.toString();
            }
            AppSecurityUtils.hkDlg(this.activity).show();
            return;

        }

        // A true result from cpMglk ends this callback with no dialog shown here and no
        // runInBackground call.
        if(AppSecurityUtils.cpMglk(model.getLky(), activity)){
            return;
        }
        String rtSignature=AppSecurityUtils.rTufum();

        // Any exception in this block, such as a null value from getWwt_sd(), is caught below and
        // the flow goes on to the settings and version steps.
        try{
            String[] signatureArr=model.getWwt_sd().split("\\|");
            boolean isReleaseBuild = AppSecurityUtils.sRtBlnoo();

            // The value must match one of the "|"-separated entries sent by the server
            if (isReleaseBuild && signatureArr.length > 0) {
                // Reached only when sRtBlnoo returns true. A match sets this from R.string.eel; if
                // it is still empty after the loop, rtSignature is sent to analytics and the ocCfD
                // dialog blocks startup.
                String selectedSignature = "";
                for (int i = 0; i < signatureArr.length; i++) {
                    if (signatureArr[i].equals(rtSignature)) {
                        selectedSignature = activity.getString(R.string.eel);
                        break;
                    }
                }
                if (selectedSignature.equals("")) {
                    AnalyticsTracker.sendEventTracker(activity.getApplication(), activity.getString(R.string.cte_rmn), rtSignature, -1);
                    AppSecurityUtils.ocCfD(activity).show();
                    return;
                }
            }
        }catch (Exception e){
            e.toString();
        }



        if (model.getSetting() != null && model.getSetting().getUrlAction() != null) {
            PrefsStore.setUrlActionList(this.activity, new Gson().toJson(model.getSetting().getUrlAction()));
        }

        VersionDataModel deploy = model.getDeploy();
        if (deploy == null) {
            this.activity.runInBackground();
            return;
        }

        String deploymentVersion = deploy.getVersion();

        boolean isForceUpdate = deploy.isForceUpdate();

        // When checkVersion returns false for the deployed and installed versions, no dialog
        // appears and startup continues.
        if (!CommonUtils.checkVersion(deploymentVersion, activity.appVersion)) {
            this.activity.runInBackground();
            return;
        }
        // The dialog cannot be cancelled, so one of its two buttons must be pressed; its negative
        // button continues startup for an optional update and finishes the activity for a forced
        // one.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this.activity, R.style.Estimate_Dialog_Text)).setTitle(R.string.dialog_version_title).setMessage(this.activity.getString(R.string.dialog_version_update) + deploymentVersion).setCancelable(false).setPositiveButton(R.string.dialog_version_agree, new UpdateDialogOkListener(this, deploy));
        if (!isForceUpdate) {
            builder.setNegativeButton(R.string.cancel, new UpdateDialogLaterListener(this));
        } else {
            builder.setNegativeButton(R.string.cancel, new UpdateDialogExitListener(this));
        }
        AlertDialog dialog = builder.create();
        // show() must come before the message lookup below, which needs the built dialog; unit 1
        // there is TypedValue.COMPLEX_UNIT_DIP, giving 16dp text.
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setTextSize(1, 16.0F);
    }
}
