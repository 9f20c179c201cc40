/*
 * Handles a click in the parts-estimate category list. It sets the product adapter's privacy
 * footer type to 5, lets the fragment handle the selected position, and then sends an analytics
 * event with the register area name of the category at the fragment's selected index.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.GroupCategoryAdapter;
import com.selmedor.estimate.network.CategoryInfo;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.Logger;

/**
 * 부품별 견적 카테고리목록 클릭 listener
 */
class GroupCategoryClickListener implements GroupCategoryAdapter.OnCategoryClickListener {

    private final ProductListFragment fragment;


    /**
     * Constructor
     *
     * @param fragment 상품목록 화면 fragment
     */
    GroupCategoryClickListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCategoryClick(View v, int position) {
        Logger.debug( ">>>" );

        fragment.productAdapter.initPrivacyFooterType(5);
        fragment.onClickGroupCategoryListItem( v, position );
        // The event reads selectedCategoryIndex only after the fragment has handled the click, so
        // the reported name depends on the index that handler leaves.
        AnalyticsTracker.sendEventTracker(
                fragment.getActivity().getApplication(),
                fragment.getString(R.string.category_list),
                fragment.getString(R.string.action_category),
                ((CategoryInfo) fragment.categoryItems.get(fragment.selectedCategoryIndex)).getProductRegisterAreaName()
        );
    }
}
