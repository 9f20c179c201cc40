/*
 * Dialog button listener whose only effect is dismissing the clicked dialog.
 */
package com.selmedor.estimate.util;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
