package com.selmedor.estimate.util;

import android.view.View;

/**
 * Dismisses whatever snackbar DialogHelper currently holds.
 */
final class LimitSnackbarDismissListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        DialogHelper.currentSnackbar.dismiss();
    }
}
