/*
 * Handles the network result of a write request for WriteActivity. A result of "ok" clears the
 * write image cache, sets RESULT_OK and closes the activity. Any other outcome, including a
 * failure, leaves the activity open and shows an error dialog.
 */
package com.selmedor.estimate.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.WriteResponseModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.Logger;

class WriteResponseCallback implements ResultCallback<WriteResponseModel> {
    final WriteActivity activity;

    WriteResponseCallback(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger.error("fail:" + throwable.getMessage());
        DialogHelper.showDialog(activity, activity.getString(R.string.error_write), null);
    }

    @Override
    public void onSuccess(WriteResponseModel response) {
        if (response != null) {
            if ("ok".equals(response.getResult())) {
                Logger.debug("success:" + response + ", " + response.getResult());
                CommonUtils.clearWriteImageCache(activity);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            // The server's description is preferred, and an empty or null one falls back to the
            // generic write-error string.
            String desc = !TextUtils.isEmpty(response.getDesc()) ? response.getDesc() : activity.getString(R.string.error_write);
            DialogHelper.showDialog(activity, desc, null);
            return;
        }
        // A null response gets the same generic dialog as a failure.
        DialogHelper.showDialog(activity, activity.getString(R.string.error_write), null);
    }
}
