/*
 * Makes category check boxes behave as a single choice. The adapter's selectedCategory and
 * selectedCheckBox hold the current pick, and previousCategory and previousCheckBox hold the one
 * it replaced. Every handled click ends by notifying categoryClickListener with the row position.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.selmedor.estimate.adapter.holder.CategoryHolder;
import com.selmedor.estimate.network.CategoryInfo;
import com.selmedor.estimate.util.Logger;

class GroupCategoryCheckClickListener implements View.OnClickListener {
    final GroupCategoryAdapter adapter;
    final CategoryInfo category;
    final CategoryHolder holder;
    final int position;

    GroupCategoryCheckClickListener(GroupCategoryAdapter adapter, CategoryInfo category, CategoryHolder holder, int position) {
        this.adapter = adapter;
        this.category = category;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Until the adapter has a previousCheckBox, nothing happens, not even the category
        // callback.
        if (adapter.previousCheckBox == null) {
            return;
        }
        CheckBox checkBox = (CheckBox) v;
        // The box has already toggled when onClick runs, so true means an unchecked category was
        // tapped. Example: with A selected and B tapped, A becomes previous and is unchecked, and
        // B becomes selected.
        if (checkBox.isChecked()) {
            if (adapter.selectedCategory != null) {
                adapter.previousCategory = adapter.selectedCategory;
                adapter.previousCheckBox = adapter.selectedCheckBox;
                adapter.previousCheckBox.setChecked(false);
                adapter.previousCategory.setSelected(false);
            }
            category.setSelected(true);
            checkBox.setChecked(true);
            adapter.selectedCategory = category;
            // The holder's categoryName view is stored as the checked box, so it is the view
            // unchecked when another category is picked later.
            adapter.selectedCheckBox = holder.categoryName;
            Logger.debug("category checked.(categoryName=%s, position=%d)", adapter.selectedCategory.getProductRegisterAreaName(), position);

        } else {
            // Tapping the selected box unchecks it, so it is re-checked here; a pick cannot be
            // cleared, only replaced.
            checkBox.setChecked(true);
            Logger.debug("category already checked.(categoryName=%s, position=%d)", category.getProductRegisterAreaName(), position);
        }
        if (adapter.categoryClickListener != null) {
            adapter.categoryClickListener.onCategoryClick(v, position);
        }
    }
}
