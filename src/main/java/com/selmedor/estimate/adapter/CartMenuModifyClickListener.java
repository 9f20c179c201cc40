/*
 * Confirms a rename typed into a CartMenuAdapter row. It validates the text, switches the row from
 * edit mode back to its default and control layouts, then reports position and text to
 * controlListener.onModifyClick.
 */
package com.selmedor.estimate.adapter;

import android.text.TextUtils;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.DialogHelper;

class CartMenuModifyClickListener implements View.OnClickListener {
    final CartMenuAdapter adapter;
    final CartMenuAdapter.CartMenuControlHolder holder;
    final int position;

    CartMenuModifyClickListener(CartMenuAdapter adapter, CartMenuAdapter.CartMenuControlHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        String text = holder.etCartMenuItemModify.getText().toString();
        // Matches only characters from the listed classes: digits, Latin letters, Hangul jamo and
        // syllables, and spaces. An empty string also matches.
        boolean alphaNumeric = text.matches("[0-9|a-z|A-Z|ㄱ-ㅎ|ㅏ-ㅣ|가-\ud79d| ]*");

        // Empty text skips validation and is still passed on. Non-empty text over 30 characters,
        // or with other characters, shows a snackbar and returns, which leaves the row in edit
        // mode.
        if (!TextUtils.isEmpty(text)) {
            if(text.length() > 30 || !alphaNumeric) {
                DialogHelper.showCenterVerticalSnackbar(v,
                        adapter.context.getString(R.string.alert_need_check_group_name),
                        adapter.context);
                return;
            }
        }

        holder.layoutCartMenuItemDefault.setVisibility(View.VISIBLE);
        holder.layoutCartMenuItemControl.setVisibility(View.VISIBLE);
        holder.layoutCartMenuItemModify.setVisibility(View.GONE);

        if(adapter.controlListener != null) {
            adapter.controlListener.onModifyClick(v, position, text);
        }
    }
}
