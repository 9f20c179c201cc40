/*
 * A dialog button listener with no action, so the button only triggers the dialog's own dismissal.
 */
package com.selmedor.estimate.util;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // DO NOTHING
    }
}
