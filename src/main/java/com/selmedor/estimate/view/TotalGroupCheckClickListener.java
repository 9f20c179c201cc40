package com.selmedor.estimate.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * Opens or folds an option group of the list: a checked group header shows its values, an
 * unchecked one hides them.
 */
class TotalGroupCheckClickListener implements SearchOptionItem.GroupClickHandler {
    final SearchOptionList list;

    TotalGroupCheckClickListener(SearchOptionList list) {
        this.list = list;
    }

    @Override
    public void onGroupClick(CheckBox checkBox, LinearLayout layout, boolean isChecked) {
        layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
