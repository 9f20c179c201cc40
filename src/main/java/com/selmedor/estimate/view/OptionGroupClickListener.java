/*
 * Click handler for a group checkbox in a search option item. It passes the new checked state to
 * the item's GroupClickHandler, then sends an analytics event only when the box became checked.
 * The event label comes from the option list entry at position, or is a fixed label when position
 * is -1.
 */
package com.selmedor.estimate.view;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.NewOptionListValueModel;
import com.selmedor.estimate.util.AnalyticsTracker;

import java.util.ArrayList;

class OptionGroupClickListener implements View.OnClickListener{
    final SearchOptionItem item;
    final int position;
    final ArrayList m_optionList;
    OptionGroupClickListener(SearchOptionItem item, int position, ArrayList m_optionList){
        this.item = item;
        this.position = position;
        this.m_optionList = m_optionList;
    }
    @Override
    public void onClick(View v) {
        SearchOptionItem.GroupClickHandler clickHandler = item.clickHandler;
        CheckBox groupCheckBox = item.groupCheckBox;
        LinearLayout groupLayout = item.groupLayout;

        // The handler runs for both checking and unchecking; the clicked view must be a CheckBox
        // or the cast throws.
        clickHandler.onGroupClick(groupCheckBox, groupLayout, ((CheckBox) v).isChecked());

        boolean isChecked = ((CheckBox)v).isChecked();
        if(isChecked){
            // -1 marks the entry that is not backed by m_optionList, so no list lookup happens for
            // it.
            if (position == -1) {
                // Analytics
                AnalyticsTracker.sendEventTracker(((Activity)item.getContext()).getApplication(),
                        item.getContext().getString(R.string.category_detail_search),
                        item.getContext().getString(R.string.action_major_division), "제조사");
            } else {
                // Analytics
                AnalyticsTracker.sendEventTracker(((Activity)item.getContext()).getApplication(),
                        item.getContext().getString(R.string.category_detail_search),
                        item.getContext().getString(R.string.action_major_division),
                        ((NewOptionListValueModel) m_optionList.get(position)).getAttributeName());
            }
        }
    }
}
