/*
 * Binds the views of a company estimate product row to CompanyEstimateProductHolder and releases
 * them. bind fetches each required id from source in order and casts it to the field's type. The
 * first missing or mistyped view throws, and the fields after it stay unset. unbind nulls the same
 * nine fields, so the holder keeps no view references afterwards.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.view.ForegroundLinearLayout;

public class CompanyEstimateProductHolder$$ViewBinder<T extends CompanyEstimateProductHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // estimateLayout is cast to the app's ForegroundLinearLayout, so the view at this id must
        // be that class.
        view = (View) finder.findRequiredView(source, R.id.company_estimate_item_layout, "field 'estimateLayout'");
        target.estimateLayout = finder.castView(view, R.id.company_estimate_item_layout, "field 'estimateLayout'");
        // The image, name, price, count and line ids are the same ones
        // CartProductHolder$$ViewBinder looks up.
        view = (View) finder.findRequiredView(source, R.id.cart_product_image, "field 'productImage'");
        target.productImage = finder.castView(view, R.id.cart_product_image, "field 'productImage'");
        view = (View) finder.findRequiredView(source, R.id.cart_product_name, "field 'productName'");
        target.productName = finder.castView(view, R.id.cart_product_name, "field 'productName'");
        view = (View) finder.findRequiredView(source, R.id.perfect_care, "field 'perfectCare'");
        target.perfectCare = finder.castView(view, R.id.perfect_care, "field 'perfectCare'");
        view = (View) finder.findRequiredView(source, R.id.cart_product_price, "field 'productPrice'");
        target.productPrice = finder.castView(view, R.id.cart_product_price, "field 'productPrice'");
        view = (View) finder.findRequiredView(source, R.id.product_count_layout, "field 'countLayout'");
        target.countLayout = finder.castView(view, R.id.product_count_layout, "field 'countLayout'");
        view = (View) finder.findRequiredView(source, R.id.product_count, "field 'count'");
        target.count = finder.castView(view, R.id.product_count, "field 'count'");
        // line is a plain View and is stored without a cast.
        view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = (View) finder.findRequiredView(source, R.id.company_estimate_safeup_layout, "field 'company_estimate_safeup_layout'");
        target.company_estimate_safeup_layout = finder.castView(view, R.id.company_estimate_safeup_layout, "field 'company_estimate_safeup_layout'");
    }

    /**
     * Nulls each of the nine fields that bind sets.
     */
    @Override public void unbind(T target) {
        target.estimateLayout = null;
        target.productImage = null;
        target.productName = null;
        target.perfectCare = null;
        target.productPrice = null;
        target.countLayout = null;
        target.count = null;
        target.line = null;
        target.company_estimate_safeup_layout = null;
    }
}
