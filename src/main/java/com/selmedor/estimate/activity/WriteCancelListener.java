/*
 * Dialog button that abandons a review in progress: it clears the write screen's image cache
 * through CommonUtils, then finishes WriteActivity.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

import com.selmedor.estimate.util.CommonUtils;

class WriteCancelListener implements DialogInterface.OnClickListener {
    final WriteActivity activity;

    WriteCancelListener(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CommonUtils.clearWriteImageCache(this.activity);
        this.activity.finish();
    }
}
