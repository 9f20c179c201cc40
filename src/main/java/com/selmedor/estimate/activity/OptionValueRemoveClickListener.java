/*
 * Click handler for a selected-option chip. It clears the matching checkbox, drops the model from
 * checkedOptions, lowers the attribute's count by one through updateOptionCount, and removes the
 * clicked chip.
 */
package com.selmedor.estimate.activity;

import android.view.View;
import android.widget.CheckBox;

import com.selmedor.estimate.data.model.NewOptionListValueModel;

class OptionValueRemoveClickListener implements View.OnClickListener {
    final String attributeSeq;
    final String code;
    final SearchOptionActivity activity;
    final NewOptionListValueModel model;

    OptionValueRemoveClickListener(SearchOptionActivity activity, String code, NewOptionListValueModel model, String attributeSeq) {
        this.activity = activity;
        this.code = code;
        this.model = model;
        this.attributeSeq = attributeSeq;
    }

    @Override
    public void onClick(View v) {
        // Any exception is swallowed, for example an attribute with no count entry. The steps
        // before it stay done and the rest are skipped.
        try {
            CheckBox checkBox = (CheckBox) this.activity.mOptionRoot.findViewWithTag(this.code);
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
            this.activity.checkedOptions.remove(this.model);
            this.activity.updateOptionCount(this.model, this.activity.checkedCounts.get(this.attributeSeq).intValue() - 1);
            this.activity.mCheckLayout.removeView(v);
        } catch (Exception e) {
        }
    }
}
