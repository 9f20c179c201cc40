/*
 * Reacts to option checkbox changes in TotalSearchOptionActivity, keeping selectedValues, the
 * per-attribute counts and the chips in mCheckLayout in step. A check adds the value and a
 * removable chip tagged with its attributeValueSeq. An uncheck removes the chip with that tag and
 * the first selectedValues entry with the same value seq.
 */
package com.selmedor.estimate.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.TotalSearchOptionValuesModel;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.view.FlowLayout;

class OptionCheckedListener implements TotalSearchOptionActivity.CheckedOptionListener {
    final TotalSearchOptionActivity activity;

    OptionCheckedListener(TotalSearchOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChecked(TotalSearchOptionValuesModel attribute, boolean checked) {
        String attributeSeqStr = attribute.getAttributeSeq();
        String attributeNameStr = attribute.getAttributeName();
        String attributeValueSeq = attribute.getAttributeValueSeq();
        String attributeValueName = attribute.getAttributeValueName();

        int checkedCount;

        // When 8 values are already selected (size 8 > 7), a new check is refused: a snackbar
        // appears and the box is unchecked again, so at most 8 values are kept. Unchecks are never
        // blocked here.
        if (checked && activity.selectedValues.size() > 7) {
            DialogHelper.showCloseSnackbar(activity.mRootLayout, activity.getString(R.string.alert_product_option_message), activity.getBaseContext());
            ((CheckBox) activity.mOptionRoot.findViewWithTag(attributeValueSeq)).setChecked(false);
            return;
        }
        // Any accepted change shows the selected-options area and the apply button.
        activity.mCheckRootLayout.setVisibility(View.VISIBLE);
        activity.mOptionApplyBtn.setVisibility(View.VISIBLE);

        // The count is kept per attributeSeq: a known attribute goes up or down by one, and an
        // unknown one starts at 1. For example, the first check of attribute A stores 1, and a
        // second value of A makes it 2.
        if (activity.checkedCounts.containsKey(attributeSeqStr)) {
            checkedCount = activity.checkedCounts.get(attributeSeqStr);

            if (checked) {
                checkedCount++;
            } else {
                checkedCount--;
            }
        } else {
            checkedCount = 1;
        }

        activity.updateOptionText(attributeSeqStr, attributeNameStr, attributeValueSeq, checkedCount);

        if (!checked) {
            View view = activity.mCheckLayout.findViewWithTag(attributeValueSeq);
            activity.mCheckLayout.removeView(view);

            // Matching is by attributeValueSeq, not by object identity, so a different model
            // instance for the same value is still removed. Only the first match is removed.
            for (int i = 0; i < activity.selectedValues.size(); i++) {
                String value = activity.selectedValues.get(i).getAttributeValueSeq();

                if (value.equals(attributeValueSeq)) {
                    activity.selectedValues.remove(i);
                    break;
                }
            }
            Logger.d("attribute=%s, list=%s", attribute, activity.selectedValues);
        } else {
            activity.selectedValues.add(attribute);
            LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.view_option_value_check, null);
            layout.setTag(attributeValueSeq);
            // The chip's remove listener captures this value's seqs and model, so tapping the chip
            // undoes exactly this selection.
            layout.findViewById(R.id.option_layout).setOnClickListener(new OptionValueRemoveListener(this, attributeValueSeq, attribute, attributeSeqStr, attributeNameStr));
            layout.setTag(attributeValueSeq);
            ((TextView) layout.findViewById(R.id.option_text)).setText(attributeValueName);

            FlowLayout.FlowLayoutParams params = new FlowLayout.FlowLayoutParams(30, 30);


            activity.mCheckLayout.addView(layout, params);

            // The chip is also recorded in checkedLayouts besides being added to mCheckLayout.
            activity.checkedLayouts.add(layout);
        }
    }
}
