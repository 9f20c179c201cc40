/*
 * Relays a tap on an order row to the adapter's order listener, passing the order model captured
 * at bind time rather than a position. Does nothing when the listener is null.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

import com.selmedor.estimate.data.model.OrderDataModel;

class OrderItemClickListener implements View.OnClickListener {

    OrderListAdapter adapter;
    OrderDataModel orderDataModel;

    OrderItemClickListener(OrderListAdapter adapter, OrderDataModel orderDataModel){
        this.adapter = adapter;
        this.orderDataModel = orderDataModel;
    }

    @Override
    public void onClick(View v) {

        if(adapter.listener != null){
            adapter.listener.onClick(orderDataModel);
        }

    }
}
