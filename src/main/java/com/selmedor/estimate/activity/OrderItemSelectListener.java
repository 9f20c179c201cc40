/*
 * Applies an order picked from WriteActivity's list: it stores the order as selectedOrder,
 * recolours the order label, and for a non-null order shows its goods name and starts a new
 * PostReviewData keyed by its order number.
 */
package com.selmedor.estimate.activity;

import androidx.core.content.ContextCompat;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.OrderDataModel;
import com.selmedor.estimate.data.model.PostReviewData;

class OrderItemSelectListener implements WriteActivity.OnOrderItemClickListener {
    final WriteActivity activity;

    OrderItemSelectListener(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(OrderDataModel model) {
        this.activity.selectedOrder = model;
        WriteActivity writeActivity = this.activity;
        writeActivity.mOrderItem.setTextColor(ContextCompat.getColor(writeActivity, R.color.dark_gray4));
        // A null model is still stored and recolours the label, but leaves the text and
        // postReviewData as they were.
        if (model != null) {
            this.activity.mOrderItem.setText(model.getOrderGoodsName());
            this.activity.postReviewData = new PostReviewData(model.getOrderNumberSeq());
        }
    }
}
