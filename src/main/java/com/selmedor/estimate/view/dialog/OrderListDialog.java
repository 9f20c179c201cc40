/*
 * Dialog listing the orders for an estimate. The constructor inflates the layout, binds views, and
 * fills a vertical RecyclerView through OrderListAdapter. Item clicks go through an
 * OrderItemClickListener that wraps this dialog and the caller's WriteActivity listener.
 */
package com.selmedor.estimate.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.WriteActivity;
import com.selmedor.estimate.adapter.OrderListAdapter;
import com.selmedor.estimate.data.model.OrderDataModel;

import java.util.ArrayList;

/*
발주 받은 견적의 발주 목록 보여주기
 */
public class OrderListDialog extends AppCompatDialog {

    @Bind(R.id.order_list_view) RecyclerView mRecyclerView;

    public OrderListDialog(Context context, ArrayList<OrderDataModel> orderList, WriteActivity.OnOrderItemClickListener listener) {
        super(context, R.style.DialogTransparent);
        setContentView(R.layout.dialog_order_list);
        // Binding must follow setContentView and come before mRecyclerView is used, otherwise the
        // field is still null.
        ButterKnife.bind(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter keeps the caller's list, and the item click listener receives this dialog
        // along with the caller's listener.
        OrderListAdapter adapter = new OrderListAdapter(orderList, new OrderItemClickListener(this, listener));

        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Bound only to the close button, so a tap dismisses the dialog and its list.
     */
    @OnClick(R.id.dialog_close) public void onClick(View v){
        if(v.getId() == R.id.dialog_close){
            dismiss();
        }
    }

    public interface OnOrderClickListener {
        void onClick(OrderDataModel model);
    }
}
