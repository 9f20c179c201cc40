/*
 * Forwards a compare check-box toggle to the ProductListAdapter's itemClickListener with the box's
 * new checked state and the getRealPosition-translated index.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.CheckBox;

class ProductCompareClickListener implements View.OnClickListener {
    final SearchProductListAdapter adapter;
    final int position;

    ProductCompareClickListener(SearchProductListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter field is cast to ProductListAdapter, so the SearchProductListAdapter
        // supplied must be one.
        if(((ProductListAdapter)adapter).itemClickListener != null)
            ((ProductListAdapter)adapter).itemClickListener.onClickProductCompare(v, ((CheckBox) v).isChecked(), adapter.getRealPosition(position));
    }
}
