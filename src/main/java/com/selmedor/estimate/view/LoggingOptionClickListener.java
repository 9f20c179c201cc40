/*
 * Handles a click on an option checkbox: it logs the checkbox text, then reports the option at a
 * fixed list position with the box's new checked state.
 */
package com.selmedor.estimate.view;

import android.view.View;
import android.widget.CheckBox;

import com.selmedor.estimate.activity.TotalSearchOptionActivity;
import com.selmedor.estimate.data.model.TotalSearchOptionValuesModel;
import com.selmedor.estimate.util.Logger;

import java.util.List;

class LoggingOptionClickListener implements View.OnClickListener {
    final SearchOptionItemView itemView;
    final TotalSearchOptionActivity.CheckedOptionListener listener;
    /**
     * The list is raw; the element at position must be a TotalSearchOptionValuesModel, or the cast
     * in onClick throws ClassCastException.
     */
    final List values;
    final int position;

    LoggingOptionClickListener(final SearchOptionItemView itemView, final TotalSearchOptionActivity.CheckedOptionListener listener, final List values, final int position) {
        this.itemView = itemView;
        this.listener = listener;
        this.values = values;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a CheckBox. CompoundButton toggles before calling its click
        // listener, so isChecked is the state after the click.
        CheckBox checkBox = (CheckBox) v;
        Logger.debug(">>item=" + checkBox.getText());
        listener.onChecked((TotalSearchOptionValuesModel) values.get(position), checkBox.isChecked());
    }
}
