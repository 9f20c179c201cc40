/*
 * Reports a click on an option checkbox as the option at a fixed list position together with the
 * box's checked state after the click.
 */
package com.selmedor.estimate.view;

import android.view.View;
import android.widget.CheckBox;

import com.selmedor.estimate.activity.TotalSearchOptionActivity;
import com.selmedor.estimate.data.model.TotalSearchOptionValuesModel;

import java.util.List;

class TotalSearchOptionClickListener implements View.OnClickListener {
    final SearchOptionItemView itemView;
    final TotalSearchOptionActivity.CheckedOptionListener listener;
    /**
     * The list is raw; the element at position must be a TotalSearchOptionValuesModel, or the cast
     * in onClick throws ClassCastException.
     */
    final List values;
    final int position;

    TotalSearchOptionClickListener(final SearchOptionItemView itemView, final TotalSearchOptionActivity.CheckedOptionListener listener, final List values, final int position) {
        this.itemView = itemView;
        this.listener = listener;
        this.values = values;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // CompoundButton toggles before this listener runs, so isChecked is already the new state.
        CheckBox checkBox = (CheckBox) v;
        listener.onChecked((TotalSearchOptionValuesModel) values.get(position), checkBox.isChecked());
    }
}
