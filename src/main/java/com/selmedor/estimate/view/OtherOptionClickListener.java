/*
 * Follows the same flow as the group listener, but for the item's 'other' checkbox and layout. The
 * handler gets the new checked state, and a checked box sends an analytics event labelled with the
 * attribute name at position.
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

class OtherOptionClickListener implements View.OnClickListener{
    final SearchOptionItem item;
    final ArrayList m_optionList;
    final int position;
    OtherOptionClickListener(SearchOptionItem item, ArrayList m_optionList, int position){
        this.item = item;
        this.m_optionList = m_optionList;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        SearchOptionItem.GroupClickHandler clickHandler = item.clickHandler;
        CheckBox groupCheckBox = item.otherCheckBox;
        LinearLayout groupLayout = item.otherLayout;

        // The handler is called whether the box was checked or unchecked.
        clickHandler.onGroupClick(groupCheckBox, groupLayout, ((CheckBox) v).isChecked());

        boolean isChecked = ((CheckBox)v).isChecked();
        if(isChecked){
            // There is no -1 case here, so position must be a valid index into m_optionList, and
            // the item's context must be an Activity.
            AnalyticsTracker.sendEventTracker(((Activity)item.getContext()).getApplication(),
                    item.getContext().getString(R.string.category_detail_search),
                    item.getContext().getString(R.string.action_major_division),
                    ((NewOptionListValueModel) m_optionList.get(position)).getAttributeName());        }
    }
}
