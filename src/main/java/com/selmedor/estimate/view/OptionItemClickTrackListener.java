/*
 * Handles a click on one option checkbox. It logs the checkbox label and tracks it as an analytics
 * event, then passes the model at the stored position and the new checked state to the
 * option-checked listener.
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

class OptionItemClickTrackListener implements View.OnClickListener {
    final SearchOptionItemView itemView;
    final SearchOptionActivity.OnOptionCheckedListener listener;
    final ArrayList models;
    final int position;

    OptionItemClickTrackListener(SearchOptionItemView itemView, SearchOptionActivity.OnOptionCheckedListener listener, ArrayList models, int position) {
        this.itemView = itemView;
        this.listener = listener;
        this.models = models;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // The casts require a CheckBox view and an Activity context on the item view; the box has
        // already flipped its state when this runs.
        CheckBox chkBox = (CheckBox) v;
        Logger.debug(">>item="+chkBox.getText());
        AnalyticsTracker.sendEventTracker(
                ((Activity) itemView.getContext()).getApplication(),
                itemView.getContext().getString(R.string.category_detail_search),
                itemView.getContext().getString(R.string.action_medium_division),
                chkBox.getText()
                        .toString());
        // models is a raw list, so the element is cast. A position past the end, or an element of
        // another type, throws here after tracking has already been sent.
        listener.onChecked(((NewOptionListValueModel) models.get(position)), chkBox.isChecked());
    }
}
