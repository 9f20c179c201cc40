/*
 * A click listener for one option checkbox. It logs the label and sends an analytics event
 * labelled with it, then reports the option at its position, together with the checked state, to
 * the search-option listener.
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

class OptionItemClickListener implements View.OnClickListener {
    final SearchOptionItemView itemView;
    final SearchOptionActivity.OnOptionCheckedListener listener;
    final ArrayList models;
    final int position;

    OptionItemClickListener(SearchOptionItemView itemView, SearchOptionActivity.OnOptionCheckedListener listener, ArrayList models, int position) {
        this.itemView = itemView;
        this.listener = listener;
        this.models = models;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The view must be a CheckBox and the item view's context an Activity. By the time this
        // runs, the box has already toggled.
        CheckBox chkBox = (CheckBox) v;
        Logger.debug(">>item="+chkBox.getText());
        AnalyticsTracker.sendEventTracker(
                ((Activity) itemView.getContext()).getApplication(),
                itemView.getContext().getString(R.string.category_detail_search),
                itemView.getContext().getString(R.string.action_medium_division),
                chkBox.getText()
                        .toString());
        // Unlike OptionItemCheckFirstListener, the listener is told only after tracking, so a
        // throw during tracking means it is never told.
        listener.onChecked(((NewOptionListValueModel) models.get(position)), chkBox.isChecked());
    }
}
