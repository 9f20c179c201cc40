/*
 * Handles a tap on a wish folder row. It sends an analytics event, takes the WishFolderModel at
 * that position from the fragment's items, and opens the folder's product screen. That screen
 * receives the group name, group sequence, register section sequence and sort value. The sort int
 * is converted to a String because startWishFolderProductActivity takes it in that form.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.CartAdapter;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.Logger;

class WishFolderItemClickListener implements CartAdapter.OnItemClickListener {
    final WishFolderFragment wishFolderFragment;

    WishFolderItemClickListener(WishFolderFragment wishFolderFragment) {
        this.wishFolderFragment = wishFolderFragment;
    }

    @Override
    public void onItemClick(View v, int position) {

        AnalyticsTracker.sendEventTracker(wishFolderFragment.getActivity().getApplication(), R
            .string.new_category_my, R.string.action_estimate_box, R.string
            .label_estimate_box_choice);

        Logger.debug("listview click: position=%d", position);

        // The cast requires the entry at every clickable position of items to be a
        // WishFolderModel.
        WishFolderModel item = (WishFolderModel) wishFolderFragment.items.get(position);

        String sort = Integer.toString(item.getSort());

        wishFolderFragment.startWishFolderProductActivity(item.getEstimateGroupName(), item
            .getEstimateGroupSeq(), item.getRegisterSectionSeq(), sort);
    }
}
