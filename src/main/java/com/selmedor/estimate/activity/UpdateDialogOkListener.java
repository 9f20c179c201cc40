/*
 * Accept button of the update dialog: it opens the Play Store URL from the deployment model in an
 * external browser, then finishes IntroActivity and logs the URL.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

import com.selmedor.estimate.data.model.VersionDataModel;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.Logger;

class UpdateDialogOkListener implements DialogInterface.OnClickListener {
    final VersionCheckCallback2 parent;
    final VersionDataModel model;

    UpdateDialogOkListener(VersionCheckCallback2 parent, VersionDataModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getDownloadUrl() must return an object here, otherwise this throws before the browser
        // opens or the activity finishes.
        String str = this.model.getDownloadUrl().getPlayStore();
        IntentNavigator.startExternalBrowser(this.parent.activity, str);
        this.parent.activity.finish();
        Logger.debug("marketUrl=" + str);
    }
}
