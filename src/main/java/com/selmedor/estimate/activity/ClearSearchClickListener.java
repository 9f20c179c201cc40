/*
 * Clears every stored recent search when the bound view is clicked, saves the emptied list to
 * preferences, redraws the recent list and its adapter, and records an analytics event.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.PrefsStore;

class ClearSearchClickListener implements View.OnClickListener {
  final SearchActivity searchActivity;

  ClearSearchClickListener(SearchActivity activity) {
    searchActivity = activity;
  }

                                                        
    @Override
    public void onClick(View v) {
        // 저장된 최근검색 전체 삭제 처리
        if (searchActivity.recentSearches != null) {
            // The list is emptied before saving so the stored copy and the redrawn list both end
            // up with no entries; a null list skips everything, including the analytics event.
            searchActivity.recentSearches.clear();
            PrefsStore.setSearchList(searchActivity, searchActivity.recentSearches);
            searchActivity.refreshRecentList();
            searchActivity.searchListAdapter.notifyDataSetChanged();
            AnalyticsTracker.sendEventTracker(searchActivity.getApplication(), R.string.category_keyword_search, R.string.action_all_delete, -1);

        }
    }
}
