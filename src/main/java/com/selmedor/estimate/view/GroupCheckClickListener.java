/*
 * Forwards a click on a CheckBox to the item's GroupClickHandler, passing the item's group
 * checkbox, the group layout and the clicked box's new checked state.
 */
package com.selmedor.estimate.view;

import android.view.View;
import android.widget.CheckBox;

class GroupCheckClickListener implements View.OnClickListener {
    final SearchOptionItem item;
    GroupCheckClickListener(SearchOptionItem item){
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        SearchOptionItem.GroupClickHandler clickHandler = item.clickHandler;
        clickHandler.onGroupClick(item.groupCheckBox, item.groupLayout, ((CheckBox)v).isChecked());
    }
}
