/*
 * Applies a sort order chosen in a spinner to the product list and logs the choice. A pending
 * skipOrderbySelection flag swallows exactly one selection event and resets itself. Otherwise the
 * position's label is looked up in the string-array resource arrayId and logged, then the position
 * is passed to selectOrderbyPosition.
 */
package com.selmedor.estimate.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.Logger;

class ProductOrderSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Resource id of the string array whose entries label the spinner positions; a position past
     * its end throws when logged.
     */
    final int arrayId;
    final String orderName;
    final ProductListFragment fragment;

    ProductOrderSpinnerListener(ProductListFragment fragment, int i, String str) {
        this.fragment = fragment;
        this.arrayId = i;
        this.orderName = str;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The skipped selection neither logs nor applies the order.
        if (this.fragment.skipOrderbySelection) {
            this.fragment.skipOrderbySelection = false;
            return;
        }
        Logger.debug(">>>> orderby select=%d", Integer.valueOf(position));
        String[] orderNameList = this.fragment.getResources().getStringArray(this.arrayId);
        // A null or empty orderName logs nothing, though the order is still applied. "normal" logs
        // under the list category, and any other value logs under keyword search results. For
        // example, "normal" with position 1 logs entry 1 of the array with the order-by action.
        if (!TextUtils.isEmpty(this.orderName)) {
            if ("normal".equals(this.orderName)) {
                AnalyticsTracker.sendEventTracker(this.fragment.getActivity().getApplication(), this.fragment.getString(R.string.category_list), this.fragment.getString(R.string.action_order_by_order), orderNameList[position]);
            } else {
                AnalyticsTracker.sendEventTracker(this.fragment.getActivity().getApplication(), this.fragment.getString(R.string.category_keyword_search_result), this.fragment.getString(R.string.action_order_by), orderNameList[position]);
            }
        }
        this.fragment.selectOrderbyPosition(position);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
