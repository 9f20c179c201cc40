/*
 * RecyclerView holder for a category row with a CheckBox, an item-count TextView and an underline
 * view, all bound by ButterKnife in the constructor.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class CategoryHolder extends RecyclerView.ViewHolder {

    /**
     * Declared as a CheckBox, so the view at category_name must be one.
     */
    @Bind(R.id.category_name)
    public CheckBox categoryName;

    @Bind(R.id.category_cart_item_count)
    public TextView categoryCartItemCount;

    @Bind(R.id.under_line)
    public View underLine;

    public CategoryHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }
}
