/*
 * Handles taps and deletions in the recent-search list for SearchActivity, working directly on its
 * package-visible fields. A tap runs the search, puts the word in the search view without
 * submitting it, and logs an analytics event. A deletion removes the entry, saves the shorter list
 * to preferences, refreshes the activity's list and redraws the adapter.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.SearchListAdapter;

class SearchWordCallback implements SearchListAdapter.OnSearchItemListener {

    private final SearchActivity searchActivity;

    SearchWordCallback(SearchActivity activity) {
        searchActivity = activity;
    }

    @Override
    public void onClick(String word) {
        searchActivity.searchKeyword(word);

        // set view
        searchActivity.searchView.setQuery(word, false);
        searchActivity.searchView.clearFocus();

        com.selmedor.estimate.util.AnalyticsTracker.sendEventTracker(searchActivity.getApplication(), searchActivity.getString(R.string.category_keyword_search),
                searchActivity.getString(R.string.action_recent_search_keyword), word);
    }

    @Override
    public void removeSearchWord(int position) {
        // position must be a valid index into recentSearches, or List.remove throws
        // IndexOutOfBoundsException.
        searchActivity.recentSearches.remove(position);

        com.selmedor.estimate.util.PrefsStore.setSearchList(searchActivity, searchActivity.recentSearches);

        searchActivity.refreshRecentList();

        searchActivity.searchListAdapter.notifyDataSetChanged();

        com.selmedor.estimate.util.AnalyticsTracker.sendEventTracker(searchActivity.getApplication(), R.string.category_keyword_search, R.string.action_recent_search_keyword_delete, -1);
    }
}
