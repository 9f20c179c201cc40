/*
 * Reacts to taps in the company list of CompanyListFragment. Each callback reads the
 * CompanyListItemModel at the tapped position from the fragment's items. The event and review taps
 * open an in-app web page: the seller event page or the seller info page. An item tap opens
 * CompanyEstimateActivity with the fragment's product sequence and quantity lists. An analytics
 * event is sent along the way. All three callbacks call getActivity() without a null check, so
 * they need the fragment to be attached.
 */
package com.selmedor.estimate.fragment;

import android.content.Intent;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.CompanyEstimateActivity;
import com.selmedor.estimate.activity.WebViewActivity;
import com.selmedor.estimate.adapter.CompanyListAdapter;
import com.selmedor.estimate.data.model.CompanyListItemModel;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.Logger;

class CompanyListClickHandler implements CompanyListAdapter.CompanyItemListener {
    final CompanyListFragment fragment;
    CompanyListClickHandler(CompanyListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onEventClick(View view, int i) {
        Logger.d(">>>>");
        // The page address is built from a fixed host plus the item's event service sequence; for
        // a sequence of 42 the query ends in eventServiceSeq=42.
        String url = String.format("%s/mobile/?controller=boardComponent&methods=sellerEvent&eventServiceSeq=%s",
                "http://mobile.shop.example",
                ((CompanyListItemModel) fragment.items.get(i)).getEventServiceSeq());

        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", fragment.getString(R.string.company_event));
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.enter_scale, R.anim.fade_out);
        // -1 is passed as the last argument here, where the item tap sends the shop name.
        AnalyticsTracker.sendEventTracker(fragment.getActivity().getApplication(),
                R.string.category_event,
                R.string.action_company_event,
                -1);
    }

    @Override
    public void onItemClick(View view, int i, boolean hasSoleProduct) {
        Logger.d(">>>>");

        // The entry is cast without a check, so every entry at a clickable position must be a
        // CompanyListItemModel.
        CompanyListItemModel item = (CompanyListItemModel) fragment.items.get(i);

        AnalyticsTracker.sendEventTracker(fragment.getActivity().getApplication(),
                fragment.getString(R.string.category_buy),
                fragment.getString(R.string.action_shop_choice),
                item.getShopName());

        Intent intent = new Intent(fragment.getContext(), CompanyEstimateActivity.class);
        intent.putExtra("title", item.getShopName());
        intent.putExtra("companyCode", item.getSellerSeq());
        // The estimate screen receives the fragment's product and quantity lists as they are at
        // tap time, together with this shop's code and total price.
        intent.putExtra("productSeqList", fragment.productSeqList);
        intent.putExtra("quantityList", fragment.productCountList);
        intent.putExtra("totalPrice", item.getPrice());
        // hasSoleProduct is forwarded under the extra name noProduct.
        intent.putExtra("noProduct", hasSoleProduct);

        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.start_enter_right, R.anim.start_exit_left);
    }

    @Override
    public void onReviewClick(View v, int position, boolean hasSoleProduct) {
        CompanyListItemModel item = (CompanyListItemModel) fragment.items.get(position);
        IntentNavigator.startSellerInfoWebViewActivity(fragment.getActivity(), item.getSellerSeq(), item.getShopName());

        // Only the analytics event depends on hasSoleProduct; the seller page opens either way.
        if (hasSoleProduct) {
            AnalyticsTracker.sendEventTracker(fragment.getActivity().getApplication(),
                    fragment.getString(R.string.category_buy),
                    fragment.getString(R.string.action_review),
                    item.getShopName());
        }
    }
}
