/*
 * Connects CompanyEstimateActivity's annotated fields to the views in its layout and wires the buy
 * button's click to onClickBuy. bind runs the parent binder first, so the base class's views are
 * bound, then looks up each required id and casts the view to the field's type. unbind runs the
 * parent's unbind and nulls the same fields, so the activity no longer holds its views.
 */
package com.selmedor.estimate.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity$$ViewBinder;
import com.selmedor.estimate.view.ForegroundLinearLayout;

public class CompanyEstimateActivity$$ViewBinder<T extends CompanyEstimateActivity> extends CenterTitleToolBarBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails if the id is missing from the layout, and the description string
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.company_estimate_listview, "field 'mCompanyEstimateList'");
        target.mCompanyEstimateList = finder.castView(view, R.id.company_estimate_listview, "field 'mCompanyEstimateList'");
        view = finder.findRequiredView(source, R.id.company_buy_layout, "field 'mCompanyBuyLayout'");
        // The field is declared as a plain View, so no cast is needed.
        target.mCompanyBuyLayout = view;
        view = finder.findRequiredView(source, R.id.company_estimate_product_price, "field 'mProductPrice'");
        target.mProductPrice = finder.castView(view, R.id.company_estimate_product_price, "field 'mProductPrice'");
        view = finder.findRequiredView(source, R.id.company_estimate_delivery_price, "field 'mDeliveryPrice'");
        target.mDeliveryPrice = finder.castView(view, R.id.company_estimate_delivery_price, "field 'mDeliveryPrice'");
        view = finder.findRequiredView(source, R.id.company_estimate_total_price, "field 'mTotalPrice'");
        target.mTotalPrice = finder.castView(view, R.id.company_estimate_total_price, "field 'mTotalPrice'");
        view = finder.findRequiredView(source, R.id.wish_folder_buy_layout, "field 'mBuyButton' and method 'onClickBuy'");
        target.mBuyButton = finder.castView(view, R.id.wish_folder_buy_layout, "field 'mBuyButton'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap opens one buy or login screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBuy(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Runs after the parent's unbind and clears every field that bind set.
        target.mCompanyEstimateList = null;
        target.mCompanyBuyLayout = null;
        target.mProductPrice = null;
        target.mDeliveryPrice = null;
        target.mTotalPrice = null;
        target.mBuyButton = null;
    }
}
