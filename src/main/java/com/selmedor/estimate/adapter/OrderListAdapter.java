/*
 * Shows orders as text rows of their goods names. A tap on a row passes that row's order to the
 * listener given at construction.
 */
package com.selmedor.estimate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.OrderDataModel;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.view.dialog.OrderListDialog;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference and must be non-null, since getItemCount reads its size.
     */
    private ArrayList<OrderDataModel> items;
    OrderListDialog.OnOrderClickListener listener;


    public OrderListAdapter(ArrayList<OrderDataModel> itemsList, OrderListDialog.OnOrderClickListener listener) {
        this.items = itemsList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout holding a single TextView.
        return new OrderItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderItemHolder orderItemHolder = (OrderItemHolder) holder;
        OrderDataModel orderDataModel = items.get(position);
        Logger.d("data=" + orderDataModel);
        orderItemHolder.item.setText(orderDataModel.getOrderGoodsName());
        // The listener holds the model itself, so a tap reports the order that was last bound to
        // this row.
        orderItemHolder.itemView.setOnClickListener(new OrderItemClickListener(this, orderDataModel));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OrderItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.order_item)
        TextView item;

        public OrderItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
