/*
 * Click handler for a selected-option chip. It unchecks the checkbox in mOptionRoot tagged with
 * this attributeValueSeq, drops the model from selectedValues, lowers the attribute's count by one
 * and passes it to insertOrUpdateSelectedOption, then removes the clicked view from mCheckLayout.
 */
package com.selmedor.estimate.activity;

import android.view.View;
import android.widget.CheckBox;

import com.selmedor.estimate.data.model.TotalSearchOptionValuesModel;

class OptionValueRemoveListener implements View.OnClickListener {
    final OptionCheckedListener outer;
    final String attributeValueSeq;
    final TotalSearchOptionValuesModel model;
    final String attributeSeq;
    final String attributeName;

    OptionValueRemoveListener(OptionCheckedListener outer, String attributeValueSeq, TotalSearchOptionValuesModel model, String attributeSeq, String attributeName) {
        this.outer = outer;
        this.attributeValueSeq = attributeValueSeq;
        this.model = model;
        this.attributeSeq = attributeSeq;
        this.attributeName = attributeName;
    }

    @Override
    public void onClick(View view) {
        CheckBox valueCheck = (CheckBox) outer.activity.mOptionRoot.findViewWithTag(attributeValueSeq);
        valueCheck.setChecked(false);
        outer.activity.selectedValues.remove(model);
        // The count for attributeSeq is unboxed and lowered by one before the update. For example,
        // a stored 2 becomes 1.
        int checkedCount = outer.activity.checkedCounts.get(attributeSeq);
        checkedCount--;
        outer.activity.updateOptionText(attributeSeq, attributeName, attributeValueSeq, checkedCount);
        outer.activity.mCheckLayout.removeView(view);
        outer.activity.selectedValues.remove(model);
    }
}
