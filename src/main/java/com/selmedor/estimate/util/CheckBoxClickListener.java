/*
 * Handles a click on a checkbox that a CheckedItemMap bound to one row. It first reports an
 * analytics event chosen by the adapter tag, then adds or removes the row's key in the owner's map
 * to match the box, and finally notifies the owner's listeners.
 */
package com.selmedor.estimate.util;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.selmedor.estimate.R;

class CheckBoxClickListener implements View.OnClickListener {

    /**
     * Names the adapter that bound the row; only three tag values send an analytics event, and any
     * other tag or an empty one skips it.
     */
    final String tag;
    final Object key;
    final Object value;
    final int position;

    final CheckedItemMap owner;
    CheckBoxClickListener(CheckedItemMap checkedItemMap, String tag, Object key, Object value, int position) {
        owner = checkedItemMap;
        this.tag=tag;
        this.key=key;
        this.value=value;
        this.position=position;
    }

    @Override
    public void onClick(View v) {

        if (!TextUtils.isEmpty(tag)) {
            // Analytics failures are caught here, so they never stop the check state from being
            // updated below.
            try {
                if (tag.equals("WishFolderAdapter")) { // 위시리스트
                    AnalyticsTracker.sendEventTracker((Application) v.getContext().getApplicationContext(), v.getContext().getString(R.string.new_category_my), v.getContext().getString(R.string.action_estimate_box), v.getContext().getString(R.string.label_each_check));
                } else if (tag.equals("CartAdapter")) { // 장바구니
                    // This overload sends a value, not a label, so -1 is clamped to a value of 0.
                    AnalyticsTracker.sendEventTracker((Application) v.getContext().getApplicationContext(), v.getContext().getString(R.string.new_category_cart), v.getContext().getString(R.string.action_product_check), -1);
                } else if (tag.equals("WishFolderProductAdapter")) { // 위시리스트 > 그룹 상세
                    AnalyticsTracker.sendEventTracker((Application) v.getContext().getApplicationContext(), v.getContext().getString(R.string.new_category_my), v.getContext().getString(R.string.action_estimate_box_detail), v.getContext().getString(R.string.label_product_check));
                }
            } catch (Exception e) {
                e.toString();
            }
        }

        // A CompoundButton toggles itself before its click listener runs, so this is already the
        // new state.
        boolean isChecked = ((CompoundButton)v).isChecked();
        Logger.d(">>>allcheck=%b", isChecked);
        if (isChecked) {
            // The map is updated before any listener is called, so listeners see the new
            // selection.
            owner.checkedItems.put(key, value);
        }
        else { owner.checkedItems.remove(key); }

        if (owner.itemCheckedListener != null){
            owner.itemCheckedListener.onChecked(v, isChecked, position, value);
        }

        // Called on both check and uncheck, after the item listener.
        if (owner.allCheckedListener != null) {
            owner.allCheckedListener.onAllChecked();
        }
    }
}
