/*
 * Click handler for a view in the checked layout that undoes one option selection. It unchecks the
 * tagged checkbox, drops the option from checkedOptions, lowers its count by one and removes the
 * clicked view.
 */
package com.selmedor.estimate.activity;

import android.view.View;
import android.widget.CheckBox;

import com.selmedor.estimate.data.model.NewOptionListValueModel;

class OptionUncheckListener implements View.OnClickListener {
    final OptionCheckListener listener;
    final NewOptionListValueModel item;
    final String key;
    final String tag;

    OptionUncheckListener(OptionCheckListener listener, String tag, NewOptionListValueModel item, String key) {
        this.listener = listener;
        this.tag = tag;
        this.item = item;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        // findViewWithTag returns null when no view carries the tag, and in that case the uncheck
        // is skipped.
        CheckBox checkBox = (CheckBox) this.listener.activity.mOptionRoot.findViewWithTag(this.tag);
        if (checkBox != null) {
            checkBox.setChecked(false);
        }
        this.listener.activity.checkedOptions.remove(this.item);
        // The key must already be in checkedCounts, because a missing entry would throw on
        // unboxing. For example, a count of 2 becomes 1.
        this.listener.activity.updateOptionCount(this.item, this.listener.activity.checkedCounts.get(this.key).intValue() - 1);
        this.listener.activity.mCheckLayout.removeView(v);
    }
}
