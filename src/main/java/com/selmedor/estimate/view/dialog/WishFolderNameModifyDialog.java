/*
 * Dialog for entering or changing a wish-list folder name, built on BaseCustomDialog, which takes
 * its layout from getLayoutResId. On confirm, the typed text is put into an Intent under
 * INTENT_RESULT_INPUT_TEXT and the dialog closes with RESULT_OK through the base dismiss.
 */
package com.selmedor.estimate.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.KeyboardHelper;

/**
 * 위시리스트 폴더명 변경 / 네이밍
 */

public class WishFolderNameModifyDialog  extends BaseCustomDialog {
    public static final String INTENT_RESULT_INPUT_TEXT = "inputtext";

    @Bind(R.id.dialog_wishfolder_name_input) protected EditText mEditText;

    @Override
    int getLayoutResId() {
        return R.layout.layout_dialog_wishfolder_name_modify;
    }

    @Override
    void setupViews() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onConfirmClick() {
        Intent data = new Intent();
        // The text is taken as typed, with no trimming, and an empty input is passed on as an
        // empty string.
        data.putExtra(INTENT_RESULT_INPUT_TEXT, mEditText.getText().toString());
        dismiss(Activity.RESULT_OK, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden from the input field before the base destroy steps run.
        KeyboardHelper.hideIme(mEditText);
        super.onDestroy();
    }
}
