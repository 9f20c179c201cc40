/*
 * Reacts to an option value being checked or unchecked on the search option screen. A check adds
 * the value to checkedOptions and adds a chip tagged with its code to the check layout. An uncheck
 * removes the chip with that tag and the first option with the same code. Per-attribute counts go
 * through updateOptionCount, which can veto the change. When eight values are already checked, a
 * new check is refused with a snackbar and its checkbox is cleared.
 */
package com.selmedor.estimate.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.NewOptionListValueModel;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.view.FlowLayout;

class OptionCheckListener implements SearchOptionActivity.OnOptionCheckedListener {
    final SearchOptionActivity activity;

    OptionCheckListener(SearchOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChecked(NewOptionListValueModel attribute, boolean isChecked) {
        int optionCount;
        String attrSeq = attribute.getAttributeSeq();
        String attrName = attribute.getAttributeName();
        final String code = attribute.getCode();
        String text = attribute.getText();
        String msg;
        // At most eight option values may be selected at once
        if (!isChecked || activity.checkedOptions.size() <= 7) {
            activity.mCheckRootLayout.setVisibility(View.VISIBLE);
            activity.mOptionApplyBtn.setVisibility(View.VISIBLE);
            // An attribute with no entry starts at 1, even on uncheck. Otherwise the stored count
            // moves by one: for example, 2 becomes 3 on check or 1 on uncheck.
            if (activity.checkedCounts.containsKey(attrSeq)) {
                if (isChecked) {
                    optionCount = activity.checkedCounts.get(attrSeq).intValue() + 1;
                } else {
                    optionCount = activity.checkedCounts.get(attrSeq).intValue() - 1;
                }
            } else {
                optionCount = 1;
            }
            // On a false return nothing else changes, neither the option list nor the chips.
            if (!activity.updateOptionCount(attribute, optionCount)) {
                return;
            }
            View tagView;
            if (isChecked) {
                activity.checkedOptions.add(attribute);
                LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.view_option_value_check, null);
                view.setTag(code);
                // The chip's click handler gets the code, model and attribute sequence it needs to
                // undo this check.
                view.findViewById(R.id.option_layout).setOnClickListener(new OptionUncheckListener(this, code, attribute, attrSeq));
                view.setTag(code);
                TextView textView = (TextView) view.findViewById(R.id.option_text);
                if (textView != null) {
                    textView.setText(text);
                }
                FlowLayout.FlowLayoutParams flowLayoutParams = new FlowLayout.FlowLayoutParams(30, 30);
                activity.mCheckLayout.addView(view, flowLayoutParams);
                activity.checkedLayouts.add(view);
                return;
            }
            // The chip is found by the code tag it was given when it was added.
            tagView = activity.mCheckLayout.findViewWithTag(code);
            activity.mCheckLayout.removeView(tagView);
            int i = 0;
            // Only the first option with a matching code is removed.
            while (i < activity.checkedOptions.size()) {
                if (activity.checkedOptions.get(i).getCode().equals(code)) {
                    activity.checkedOptions.remove(i);
                    break;
                }
                i++;
            }
            Logger.debug("attribute=%s, list=%s", attribute, activity.checkedOptions);
            return;
        }
        msg = activity.getString(R.string.alert_product_option_message);
        DialogHelper.showCloseSnackbar(activity.mRootLayout, msg, activity.getBaseContext());
        // The checkbox carries the same code tag, so clearing it reverses the refused tap.
        CheckBox checkBox = (CheckBox) activity.mOptionRoot.findViewWithTag(code);
        if (checkBox != null) {
            checkBox.setChecked(false);
        }
    }
}
