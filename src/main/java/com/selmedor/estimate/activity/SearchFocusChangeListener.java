/*
 * Switches the search screen to its recent-search panel when the search field gains focus; losing
 * focus only logs the change.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import com.selmedor.estimate.util.Logger;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
  final SearchActivity searchActivity;

  SearchFocusChangeListener(SearchActivity activity) {
    searchActivity = activity;
  }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            Logger.debug(">>hasFocus=" + hasFocus);
            if (hasFocus) {
                // Only a hidden recent panel is reopened, which hides the result panel and reloads
                // the recent entries, so refocusing while it is already shown does nothing here.
                if (searchActivity.mRecentSearchLayout.getVisibility() == View.GONE) {
                    searchActivity.mRecentSearchLayout.setVisibility(View.VISIBLE);
                    searchActivity.mSearchListLayout.setVisibility(View.GONE);
                    searchActivity.refreshRecentList();
                }

                // This runs after the step above, so a visible autocomplete list overrides the
                // recent panel that was just shown.
                if (searchActivity.mAutoKeywordList.getVisibility() == View.VISIBLE) {
                    searchActivity.mRecentSearchLayout.setVisibility(View.GONE);
                }

            } else {
                Logger.debug(">>hasFocus=" + hasFocus);
            }

        }
}
