/*
 * Handles the header buttons of the wish-folder product list. The all-check box selects every
 * product or clears the selection, then refreshes the adapter and total price. The first button
 * copies the checked items to the cart after a confirmation dialog. The second deletes them after
 * a confirmation handled by DeleteConfirmClickListener. With nothing checked, either button shows
 * a snackbar asking the user to check products first, and with items checked, either one sends an
 * analytics event.
 */
package com.selmedor.estimate.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.CartAdapter;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.Logger;

import java.util.List;

class WishFolderCartButtonListener implements CartAdapter.OnHeaderClickListener {
    final WishFolderProductActivity activity;

    WishFolderCartButtonListener(WishFolderProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllCheckButtonClick(View v) {
        // The view is cast to AppCompatCheckBox, so this handler must be attached to that widget.
        // If products is still null, checking all acts like clearing.
        if (((AppCompatCheckBox) v).isChecked()) {
            if (this.activity.products != null) {
                this.activity.checkAllProducts();
            } else {
                this.activity.checkItemManager.clear();
            }
        } else {
            this.activity.checkItemManager.clear();
        }
        // The adapter refresh and total recalculation run on every branch, so the row checkboxes
        // and the price match the selection.
        this.activity.adapter.notifyDataSetChanged();
        this.activity.updateTotalPrice();
    }

    @Override
    public void onFirstButtonClick() {
        List list = this.activity.checkItemManager.getAllItem();
        int size = list.size();
        if (size > 0) {
            // The positive button gets the checked list through WishFolderCartConfirmListener. The
            // analytics event is sent when the dialog opens, whatever the user then chooses.
            AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this.activity, R.style.Estimate_Dialog_Text)).setTitle(R.string.copy_to_cart).setMessage(R.string.alert_copy_to_cart_message).setNegativeButton(R.string.cancel, new WishFolderCartNoOpListener(this)).setPositiveButton(R.string.ok, new WishFolderCartConfirmListener(this, list)).create();
            alertDialog.show();
            ((TextView) alertDialog.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            AnalyticsTracker.sendEventTracker(this.activity.getApplication(), this.activity.getString(R.string.new_category_my), this.activity.getString(R.string.action_estimate_box_detail), this.activity.getString(R.string.label_copy));
            Logger.debug("copy to cart. size=%d", Integer.valueOf(size));
            return;
        }
        // The snackbar position argument is 4 when the folder has products and 0 when it is empty.
        // Because products is read directly, it must be non-null here.
        int ad_position = 0;
        if (this.activity.products.size() != 0) {
            ad_position = 4;
        }
        WishFolderProductActivity wishFolderProductActivity = this.activity;
        DialogHelper.showDeleteCheckYnSnackbar(ad_position, wishFolderProductActivity.mWishFolderLayout, wishFolderProductActivity.getString(R.string.alert_need_check_copy_to_cart_product), "", null, 2000);
        Logger.debug("copy to cart. item is zero(size=%d)", Integer.valueOf(size));
    }

    @Override
    public void onSecondButtonClick() {
        // The empty-selection check matches the copy button's, with a delete-specific snackbar
        // message.
        if (this.activity.checkItemManager.size() == 0) {
            int ad_position = 0;
            if (this.activity.products.size() != 0) {
                ad_position = 4;
            }
            WishFolderProductActivity wishFolderProductActivity = this.activity;
            DialogHelper.showDeleteCheckYnSnackbar(ad_position, wishFolderProductActivity.mWishFolderLayout, wishFolderProductActivity.getString(R.string.alert_need_check_delete_product), "", null, 2000);
            return;
        }
        AnalyticsTracker.sendEventTracker(this.activity.getApplication(), this.activity.getString(R.string.new_category_my), this.activity.getString(R.string.action_estimate_box_detail), this.activity.getString(R.string.label_delete));
        // Deletion runs only from the positive button; the analytics event above is sent even if
        // the user then cancels.
        new AlertDialog.Builder(new ContextThemeWrapper(this.activity, R.style.Estimate_Dialog_Text)).setTitle(this.activity.getString(R.string.message_delete_question)).setPositiveButton(this.activity.getString(R.string.ok), new DeleteConfirmClickListener(this)).setNegativeButton(this.activity.getString(R.string.cancel), new WishFolderDismissListener(this)).create().show();
    }
}
