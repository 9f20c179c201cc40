/*
 * Keeps the views of one RecyclerView row, filled once in the constructor by ButterKnife from the
 * @Bind ids below, so adapter code can reach them without further lookups.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class WishFolderHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.cart_product_checkbox)
    public AppCompatCheckBox checkBox;

    @Bind(R.id.cart_product_name)
    public TextView cartProductName;

    @Bind(R.id.cart_date)
    public TextView cartDate;

    @Bind(R.id.product_count)
    public TextView productCount;

    @Bind(R.id.cart_product_price)
    public TextView productPrice;

    @Bind(R.id.line)
    public View line;

    @Bind(R.id.item_layout)
    public View itemLayout;

    public WishFolderHolder(View itemView) {
        super(itemView);
        // Throws if itemView lacks any of the bound ids.
        ButterKnife.bind(this, itemView);
    }

}
