/*
 * Handles a tap on a compare item's delete control: with fewer than two entries in compareMap it
 * hides the whole compare layout instead of removing, otherwise it removes this item, and it sends
 * an analytics event in both cases.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.AnalyticsTracker;

class ProductCompareDeleteListener implements View.OnClickListener {
    final ProductListFragment fragment;
    final CartItem compareItem;

    ProductCompareDeleteListener(ProductListFragment   f,CartItem item) {
        fragment = f;
        this.compareItem = item;
    }
    @Override
    public void onClick(View v) {
        if(fragment.compareMap.size()<2){
            fragment.hideCompareLayout();
        }else {
            fragment.removeCompareItem(compareItem);
        }
        AnalyticsTracker.sendEventTracker(fragment.getActivity().getApplication(), R.string.category_list,
                R.string.action_product_compare_delete,-1);
    }
}
