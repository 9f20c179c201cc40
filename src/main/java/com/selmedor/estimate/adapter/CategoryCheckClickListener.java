/*
 * Makes the category rows act as a single-choice group. A tap on an unchecked row unchecks and
 * deselects the current selection, then selects the tapped model and records it as current. A tap
 * on the already checked row re-checks it, so the selection can't be cleared. In either case the
 * adapter's category click listener, if one is set, gets the view and position.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.selmedor.estimate.adapter.holder.CategoryHolder;
import com.selmedor.estimate.data.model.SecondCategoryModel;
import com.selmedor.estimate.util.Logger;

class CategoryCheckClickListener implements View.OnClickListener {
	final CategoryHolder holder;
	final SecondCategoryModel model;
	final int position;
	final CategoryAdapter adapter;

	CategoryCheckClickListener(CategoryAdapter adapter, SecondCategoryModel model, CategoryHolder holder, int position) {
		this.adapter = adapter;
		this.model = model;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// Taps are ignored until onBindViewHolder has stored a first row.
		if (adapter.previousCheckBox == null) return;
		CheckBox cbCategory = (CheckBox) view;
		// A CheckBox toggles itself before onClick runs, so isChecked here is the new state: true
		// means the row was unchecked before the tap.
		if (cbCategory.isChecked()) {
			if (adapter.selectedCategory != null) {
				adapter.previousCategory = adapter.selectedCategory;
				adapter.previousCheckBox = adapter.selectedCheckBox;
				adapter.previousCheckBox.setChecked(false);
				adapter.previousCategory.setSelected(false);
			}

			model.setSelected(true);
			cbCategory.setChecked(true);
			adapter.selectedCategory = model;
			adapter.selectedCheckBox = holder.categoryName;

			Logger.debug("category checked.(categoryName=%s, position=%d)", model.getProductRegisterAreaName(), position);
		} else {
			cbCategory.setChecked(true);
			Logger.debug("category already checked.(categoryName=%s, position=%d)", model.getProductRegisterAreaName(), position);
		}

		if (adapter.categoryClickListener != null) adapter.categoryClickListener.onCategoryClick(view, position);
	}
}
