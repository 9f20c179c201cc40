/*
 * Handles a tap on a group category. The fragment processes the selection first, and then an
 * analytics event is sent whose label is the selected category's register area name.
 */
package com.selmedor.estimate.fragment;

import android.app.Application;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.GroupCategoryAdapter;
import com.selmedor.estimate.network.CategoryInfo;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.Logger;

class CategoryClickListener implements GroupCategoryAdapter.OnCategoryClickListener {

    final SearchProductListFragment fragment;
    CategoryClickListener(SearchProductListFragment searchCategoryListFragment){
        this.fragment = searchCategoryListFragment;
    }

    @Override
    public void onCategoryClick(View view, int position) {
        Logger.debug( ">>>");
        fragment.onClickGroupCategoryListItem(view, position);
        Application application = fragment.getActivity().getApplication();
        String eventCategory = fragment.getString(R.string.category_keyword_search_result);
        String eventAction =  fragment.getString(R.string.action_category);
        // The index is read only after the click handler has run, so the label follows whatever
        // selectedCategoryIndex that handler leaves.
        String eventLabel = ((CategoryInfo) fragment.categoryItems.get(fragment.selectedCategoryIndex)).getProductRegisterAreaName();
        AnalyticsTracker.sendEventTracker(application, eventCategory, eventAction, eventLabel);
    }

}
