/*
 * RecyclerView holder for a cart group header with one TextView, filled in the constructor by
 * ButterKnife, which finds the $$ViewBinder class by name.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class CartGroupHeaderHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.cart_category_name)
    public TextView cartCategoryName;

    public CartGroupHeaderHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
