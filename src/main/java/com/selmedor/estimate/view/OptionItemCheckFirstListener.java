/*
 * A click listener for one option checkbox. It first reports the option at its position, together
 * with the box's checked state, to the search-option listener, then sends an analytics event
 * labelled with the box's text.
 */
package com.selmedor.estimate.view;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.SearchOptionActivity;
import com.selmedor.estimate.data.model.NewOptionListValueModel;
import com.selmedor.estimate.util.AnalyticsTracker;

import java.util.ArrayList;

/**
 * 옵션 item 체크를 먼저 알린 후 이벤트를 기록한다.
 */
class OptionItemCheckFirstListener implements View.OnClickListener {

    final SearchOptionItemView itemView;
    final SearchOptionActivity.OnOptionCheckedListener listener;
    final ArrayList models;
    final int position;

    OptionItemCheckFirstListener(SearchOptionItemView itemView, SearchOptionActivity.OnOptionCheckedListener listener, ArrayList models, int position) {
        this.itemView = itemView;
        this.listener = listener;
        this.models = models;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a CheckBox and the item view's context an Activity, or the
        // casts throw. CheckBox toggles before calling listeners, so isChecked gives the new
        // state.
        CheckBox chkBox = (CheckBox) v;
        listener.onChecked(((NewOptionListValueModel) models.get(position)), chkBox.isChecked());
        AnalyticsTracker.sendEventTracker(
                ((Activity) itemView.getContext()).getApplication(),
                itemView.getContext().getString(R.string.category_detail_search),
                itemView.getContext().getString(R.string.action_medium_division),
                chkBox.getText()
                        .toString());
    }
}
