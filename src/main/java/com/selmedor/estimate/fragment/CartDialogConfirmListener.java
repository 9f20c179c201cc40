/*
 * Handles the dialog's confirm button: it saves the cart into the folder at the fragment's
 * productPosition, titled with the center title text, then refreshes the cart menu; only a refresh
 * failure is caught and logged, while a failure in the save propagates.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;
import android.util.Log;

class CartDialogConfirmListener implements DialogInterface.OnClickListener {
    final CartFragment fragment;
    CartDialogConfirmListener(CartFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.saveCartToFolder(fragment.productPosition, fragment.mCenterTitleView.getText().toString(), false, true);
        try {
            fragment.refreshCartMenuAndSave(true);
        } catch (Exception e) {
            Log.e("nhs", "error=" + e.getMessage());
        }
    }
}
