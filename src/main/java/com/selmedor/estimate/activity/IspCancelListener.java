/*
 * Dialog button handler that shows a short fixed toast and finishes the buy activity, with the
 * same body as the card cancel handler.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;
import android.widget.Toast;

class IspCancelListener implements DialogInterface.OnClickListener {
    final BuyActivity activity;

    IspCancelListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(this.activity, "결제를 취소 하셨습니다.", Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }
}
