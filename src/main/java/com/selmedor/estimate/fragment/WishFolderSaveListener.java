/*
 * Handles the save button of a wish-folder dialog. A typed name saves the cart to a new folder. A
 * spinner choice other than position 0 asks whether to overwrite that folder, and with neither a
 * snackbar error is shown. In every case it then hides the keyboard, dismisses the dialog and
 * reloads the folder list.
 */
package com.selmedor.estimate.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.Logger;

class WishFolderSaveListener implements DialogInterface.OnClickListener {
    final CartFolderSaveLoader cartHolder;
    final EditText nameInput;
    final Spinner folderSpinner;

    WishFolderSaveListener(CartFolderSaveLoader cartHolder, EditText nameInput, Spinner folderSpinner) {
        this.cartHolder = cartHolder;
        this.nameInput = nameInput;
        this.folderSpinner = folderSpinner;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // The typed name takes precedence over the spinner; spinner position 0 counts as no folder
        // chosen.
        if (!TextUtils.isEmpty(nameInput.getText())) {
            // 새 이름이 있으면 무조건 저장
            this.cartHolder.fragment.saveCartToFolder(0, this.nameInput.getText().toString(), true, true);
        } else if (folderSpinner.getSelectedItemPosition() != 0) {
            // 폴더 선택시 덮어쓰기 여부 확인
            cartHolder.fragment.selectedIndex = folderSpinner.getSelectedItemPosition();
            Logger.debug("spinner position=%d, name=%s", folderSpinner.getSelectedItemPosition(), folderSpinner.getSelectedItem().toString());
            // The index is kept on the fragment so that it outlives this dialog. show() returns at
            // once, so the overwrite answer arrives only after the lines below have already
            // dismissed the dialog and reloaded the list.
            new AlertDialog.Builder(new ContextThemeWrapper(cartHolder.fragment.getContext(), R.style.Estimate_Dialog_Text))
                    .setTitle(cartHolder.fragment.getString(R.string.message_wish_overwrite))
                    .setPositiveButton(cartHolder.fragment.getString(R.string.ok), new CartMoveConfirmListener(this))
                    .setNegativeButton(cartHolder.fragment.getString(R.string.cancel), new FolderOverwriteCancelListener(this))
                    .create().show();

        } else {
            DialogHelper.showNoSaveSnackbar(4, cartHolder.fragment.mCartLayout, cartHolder.fragment.getString(R.string.alert_cart_not_input_error));
        }
        InputMethodManager imm = (InputMethodManager) cartHolder.fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding the keyboard uses the input's window token, so the keyboard closes before the
        // dialog is dismissed.
        imm.hideSoftInputFromWindow(nameInput.getWindowToken(),0);
        dialog.dismiss();
        cartHolder.fragment.loadWishFolderList();
    }
}
