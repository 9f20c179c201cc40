/*
 * Receives the PB product list loaded for the cart fragment and logs its status, its size and the
 * first name. It then replaces the fragment's pbProducts with the result and redraws the PB
 * adapter. A null result leaves the old list and adapter untouched and only logs an error, and a
 * failure is only logged.
 */
package com.selmedor.estimate.fragment;

import android.util.Log;

import com.selmedor.estimate.adapter.PBListAdapter;
import com.selmedor.estimate.data.model.PBProductGoodsListModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.Logger;

class CartProductListCallback implements ResultCallback<PBProductGoodsListModel> {
    final CartFragment cartFragment;

    CartProductListCallback(CartFragment fragment) {
        cartFragment = fragment;
    }

    @Override
    public void onFailure(Throwable th) {
        try {
            // A null th makes getMessage throw, and the catch below covers that case; a null
            // message is simply concatenated as "null".
            Logger.debug("fail = " + th.getMessage());
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    @Override
    public void onSuccess(PBProductGoodsListModel model) {
        Log.d("nhs", "status=" + model.getStatus());
        if (model.getResult() != null) {
            Log.d("nhs", "result=" + model.getResult().size());
            if (model.getResult().size() > 0) {
                Log.d("nhs", "result=" + model.getResult().get(0).getName());
            }
        }
        if (model.getResult() != null) {
            // The field is assigned before setList, so the fragment and the adapter are given the
            // same list reference.
            cartFragment.pbProducts = model.getResult();
            ((PBListAdapter) cartFragment.pbAdapter).setList(cartFragment.pbProducts);
            cartFragment.pbAdapter.notifyDataSetChanged();
            return;
        }
        Log.e("nhs", "data is null");
    }
}
