/*
 * Click handler for a view of the company estimate screen. Butter Knife's
 * DebouncingOnClickListener filters rapid repeat clicks, and each click it lets through goes to
 * the activity's onClickBuy with the clicked view.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyEstimateBuyClickListener extends DebouncingOnClickListener {
    final CompanyEstimateActivity target;
    final CompanyEstimateActivity$$ViewBinder binder;

    CompanyEstimateBuyClickListener(CompanyEstimateActivity$$ViewBinder binder, CompanyEstimateActivity companyEstimateActivity) {
        super();
        this.binder = binder;
        this.target = companyEstimateActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClickBuy(view);
    }
}
