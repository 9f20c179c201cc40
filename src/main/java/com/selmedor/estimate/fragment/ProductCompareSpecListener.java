/*
 * Opens the spec comparison web view for the product sequences in compareSeqs, then logs an
 * analytics event labelled with those sequences.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;

class ProductCompareSpecListener implements View.OnClickListener {
    final ProductListFragment fragment;

    ProductCompareSpecListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The comparison screen opens even for an empty list; only the analytics event depends on
        // size.
        IntentNavigator.startSpecCompareNewWebViewActivity(this.fragment.getContext(), this.fragment.compareSeqs);
        if (this.fragment.compareSeqs.size() != 0) {
            // Joins one to four sequences with commas, so ["7","9"] becomes "7,9". Five or more
            // give the empty label "".
            String productTitles = this.fragment.compareSeqs.size() == 1 ? this.fragment.compareSeqs.get(0) : this.fragment.compareSeqs.size() == 2 ? this.fragment.compareSeqs.get(0) + "," + this.fragment.compareSeqs.get(1) : this.fragment.compareSeqs.size() == 3 ? this.fragment.compareSeqs.get(0) + "," + this.fragment.compareSeqs.get(1) + "," + this.fragment.compareSeqs.get(2) : this.fragment.compareSeqs.size() == 4 ? this.fragment.compareSeqs.get(0) + "," + this.fragment.compareSeqs.get(1) + "," + this.fragment.compareSeqs.get(2) + "," + this.fragment.compareSeqs.get(3) : "";
            AnalyticsTracker.sendEventTracker(this.fragment.getActivity().getApplication(), this.fragment.getString(R.string.category_list), this.fragment.getString(R.string.action_product_compare), productTitles);
        }
    }
}
