/*
 * Shows second-level categories as a RecyclerView list of checkable rows, each labeled with the
 * area name and its comma-formatted group count. Binding stores the first bound row as the
 * previous selection and the row whose model is selected as the current one, in fields inherited
 * from GroupCategoryAdapter. CategoryCheckClickListener then moves the selection between rows when
 * they are tapped.
 */
package com.selmedor.estimate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.holder.CategoryHolder;
import com.selmedor.estimate.data.model.SecondCategoryModel;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.Logger;

import java.util.List;

public class CategoryAdapter extends GroupCategoryAdapter {

	public CategoryAdapter(Context context, List<Object> items) {
		super(context, items);
		this.items = items;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		View v = holder.itemView;
		if (holder instanceof CategoryHolder) {
			final CategoryHolder categoryHolder = (CategoryHolder) holder;
			// Every item is cast to SecondCategoryModel, so the list must hold only that type.
			SecondCategoryModel model = (SecondCategoryModel) items.get(position);
			categoryHolder.itemView.setTag(model);
			// 카테고리 탭에서는 장바구니 갯수를 보여주지 않음.
			categoryHolder.categoryCartItemCount.setVisibility(View.GONE);
			// The label puts the name on the first line and the group count in parentheses on the
			// second.
			String categoryText = model.getProductRegisterAreaName() + "\n" + "(" + CommonUtils.makeStringWithComma(model.getGroupCount(), false) + ")";
			categoryHolder.categoryName.setText(categoryText == null ? "" : categoryText.trim());

			// 첫 카테고리를 이전 체크 항목으로 저장
			if (previousCheckBox == null) {
				// Only the row bound while previousCheckBox is still null is stored here. The
				// click listener ignores taps until this field is set.
				previousCheckBox = categoryHolder.categoryName;
				previousCategory = model;
				Logger.debug("category first checked: %s %b", model.getProductRegisterAreaName(), position);
			}
			// The selected row's checkbox and model become the current selection, so the click
			// listener can uncheck them when another row is chosen.
			if (model.isSelected()) {
				selectedCheckBox = categoryHolder.categoryName;
				selectedCategory = model;
				categoryHolder.categoryName.setChecked(true);
			}else {
				categoryHolder.categoryName.setChecked(false);
			}
			categoryHolder.categoryName.setOnClickListener(new CategoryCheckClickListener(this, model, categoryHolder, position));

			// 맨 마지막에 하단 라인 안보이게
			if (position > 0 && getItemCount() - 1 == position) {
				// Only the last row hides its underline, and only when it is not also the first.
				// For example, with 5 items position 4 hides it, while a single-item list keeps it
				// visible.
				categoryHolder.underLine.setVisibility(View.INVISIBLE);
			} else {
				categoryHolder.underLine.setVisibility(View.VISIBLE);
			}
		}
	}
	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

	}
}
