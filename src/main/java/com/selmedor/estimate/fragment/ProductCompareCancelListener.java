/*
 * Hides the product compare layout when its cancel control is tapped, then logs a list-category
 * compare-cancel analytics event with -1 as its value.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;

class ProductCompareCancelListener implements View.OnClickListener {
    final ProductListFragment fragment;

    ProductCompareCancelListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.fragment.hideCompareLayout();
        AnalyticsTracker.sendEventTracker(this.fragment.getActivity().getApplication(), R.string.category_list, R.string.action_product_compare_cancle, -1);
    }
}
