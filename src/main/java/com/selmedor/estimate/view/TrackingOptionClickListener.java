/*
 * Handles an option checkbox click in three steps: it logs the checkbox text, reports the option
 * at a fixed position with its new checked state, then sends an analytics event. The event's
 * category and action come from string resources, and its label is the checkbox text.
 */
package com.selmedor.estimate.view;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.SearchOptionActivity;
import com.selmedor.estimate.data.model.NewOptionListValueModel;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.Logger;

import java.util.ArrayList;

class TrackingOptionClickListener implements View.OnClickListener {
    final SearchOptionItemView itemView;
    final SearchOptionActivity.OnOptionCheckedListener listener;
    /**
     * The list is raw; the element at position must be a NewOptionListValueModel, or the cast in
     * onClick throws ClassCastException.
     */
    final ArrayList values;
    final int position;

    TrackingOptionClickListener(final SearchOptionItemView itemView, final SearchOptionActivity.OnOptionCheckedListener listener, final ArrayList values, final int position) {
        this.itemView = itemView;
        this.listener = listener;
        this.values = values;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v;
        Logger.debug(">>item=" + checkBox.getText());
        // The listener is told before the analytics event is sent, so an exception there stops
        // tracking.
        listener.onChecked((NewOptionListValueModel) values.get(position), checkBox.isChecked());
        // The item view's context must be an Activity for this cast to succeed.
        AnalyticsTracker.sendEventTracker(((Activity) itemView.getContext()).getApplication(),
                itemView.getContext().getString(R.string.category_detail_search),
                itemView.getContext().getString(R.string.action_medium_division),
                checkBox.getText().toString());
    }
}
