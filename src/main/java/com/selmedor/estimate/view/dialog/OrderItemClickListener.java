package com.selmedor.estimate.view.dialog;

import com.selmedor.estimate.activity.WriteActivity;
import com.selmedor.estimate.data.model.OrderDataModel;

/**
 * Hands the order picked in the list to the activity's listener, then closes the dialog.
 */
class OrderItemClickListener implements OrderListDialog.OnOrderClickListener {
    final OrderListDialog dialog;
    final WriteActivity.OnOrderItemClickListener listener;

    OrderItemClickListener(OrderListDialog dialog, WriteActivity.OnOrderItemClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(OrderDataModel model) {
        listener.onItemClick(model);
        dialog.dismiss();
    }
}
