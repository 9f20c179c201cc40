/*
 * RecyclerView holder for a company estimate product row: its root layout, image, name and price
 * texts, a count area and a layout bound by id. ButterKnife fills each @Bind field in the
 * constructor, and adapters use the public fields directly.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.view.ForegroundLinearLayout;

public class CompanyEstimateProductHolder extends RecyclerView.ViewHolder {
    /**
     * Typed as the app's ForegroundLinearLayout, so any other class at this id makes binding fail.
     */
    @Bind(R.id.company_estimate_item_layout)
    public ForegroundLinearLayout estimateLayout;

    @Bind(R.id.cart_product_image)
    public ImageView productImage;

    @Bind(R.id.cart_product_name)
    public TextView productName;

    @Bind(R.id.perfect_care)
    public TextView perfectCare;

    @Bind(R.id.cart_product_price)
    public TextView productPrice;

    @Bind(R.id.product_count_layout)
    public LinearLayout countLayout;

    @Bind(R.id.product_count)
    public TextView count;

    @Bind(R.id.line)
    public View line;

    @Bind(R.id.company_estimate_safeup_layout)
    public LinearLayout company_estimate_safeup_layout;

    /**
     * Throws from ButterKnife.bind if any of the nine ids is missing from view.
     */
    public CompanyEstimateProductHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }
}
