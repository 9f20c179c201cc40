/*
 * Reacts to typing and submitting in the search field. Empty text returns to the recent-search
 * state. Non-empty text either requests autocomplete keywords or shows the autocomplete area with
 * its content switched off, depending on a stored preference. Submitting runs the search, drops
 * focus and logs the query.
 */
package com.selmedor.estimate.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.PrefsStore;

class SearchQueryTextListener implements SearchView.OnQueryTextListener {
  final SearchActivity searchActivity;

  SearchQueryTextListener(SearchActivity activity) {
    searchActivity = activity;
  }

        @Override
        public boolean onQueryTextChange(String newText) {

            // Empty or null text is treated as a reset back to the recent-search view.
            if (TextUtils.isEmpty(newText)) {
                searchActivity.mSearchListLayout.setVisibility(View.GONE);
                searchActivity.mAutoKeywordList.setVisibility(View.GONE);
                searchActivity.refreshRecentList();
            } else {
                // Nothing changes while the result panel is already visible, so typing after a
                // search leaves the results in place.
                if (searchActivity.mSearchListLayout.getVisibility() != View.VISIBLE) {
                    searchActivity.mRecyclerView.setFocusable(false);
                    if (PrefsStore.getAutoKeywordOnOff(searchActivity.getApplicationContext())) {
                        searchActivity.requestAPI(newText);
                    } else {
                        searchActivity.mSearchListLayout.setVisibility(View.GONE);
                        searchActivity.mRecentSearchLayout.setVisibility(View.GONE);
                        searchActivity.mAutoKeywordList.setVisibility(View.VISIBLE);
                        searchActivity.setVisibleAutoKeywordLayout(false);
                    }
                }
            }
            // Returning true marks the change as handled by this listener.
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            searchActivity.submitSearch(query);
            searchActivity.searchView.clearFocus();

            AnalyticsTracker.sendEventTracker(searchActivity.getApplication(),
                    searchActivity.getString(R.string.category_keyword_search), searchActivity.getString(R.string.action_search), query);
            // Returning false lets the SearchView also run its default submit action.
            return false;
        }
}
