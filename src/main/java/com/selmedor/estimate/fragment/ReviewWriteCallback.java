/*
 * On a successful order list load, opens WriteActivity with the orders under "order_list" and
 * request code 123. It then applies a slide transition and logs a review-write analytics event. A
 * failed load does nothing, so no screen opens.
 */
package com.selmedor.estimate.fragment;

import android.content.Intent;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.WriteActivity;
import com.selmedor.estimate.data.model.OrderDataModel;
import com.selmedor.estimate.data.model.OrderListModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.AnalyticsTracker;

import java.util.ArrayList;

class ReviewWriteCallback implements ResultCallback<OrderListModel> {
    final ReviewFragment fragment;

    ReviewWriteCallback(ReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.selmedor.estimate.network.ResultCallback
    public void onSuccess(OrderListModel model) {
        ArrayList<OrderDataModel> dataModelArrayList = model.getResult();
        // A null result becomes an empty list, so the extra is always present.
        if (dataModelArrayList == null) {
            dataModelArrayList = new ArrayList<>();
        }
        Intent intent = new Intent(this.fragment.getContext(), WriteActivity.class);
        intent.putExtra("order_list", dataModelArrayList);
        // CLEAR_TOP with SINGLE_TOP reuses an existing WriteActivity in the task and removes
        // activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.fragment.startActivityForResult(intent, 123);
        this.fragment.getActivity().overridePendingTransition(R.anim.start_enter_right, R.anim.start_exit_left);
        AnalyticsTracker.sendEventTracker(this.fragment.getActivity().getApplication(), R.string.category_review, R.string.action_write, -1);
    }

    @Override // com.selmedor.estimate.network.ResultCallback
    public void onFailure(Throwable t) {
    }
}
