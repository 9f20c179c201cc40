/*
 * Reacts to taps in the keyword suggestion list and picks the action from the id of the tapped
 * view. Tapping a suggestion or its search button hides the list, starts the search, puts the
 * keyword in the search view and drops focus. The autocomplete button only copies the keyword into
 * the search view. Each handled tap is logged to analytics with the keyword as label.
 */
package com.selmedor.estimate.activity;

import android.view.View;
import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.AutoCompleteKeywordAdapter;
import com.selmedor.estimate.util.AnalyticsTracker;

class SearchKeywordClickListener implements AutoCompleteKeywordAdapter.OnKeywordClickListener {
    final SearchActivity activity;

    SearchKeywordClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int type, String keyword) {
        switch (type) {
            // A tap on the suggestion text itself runs a full search.
            case R.id.auto_keyword:
                // An open suggestion list is hidden before the search starts.
                if (this.activity.mAutoKeywordList.getVisibility() == View.VISIBLE) {
                    this.activity.mAutoKeywordList.setVisibility(View.GONE);
                }
                this.activity.initKeywordSearch(keyword);
                this.activity.searchView.setQuery(keyword, false);
                this.activity.searchView.clearFocus();
                AnalyticsTracker.sendEventTracker(this.activity.getApplication(), this.activity.getString(R.string.category_keyword_search), this.activity.getString(R.string.action_auto_complete_keyword), keyword);
                return;
            // setQuery with false does not submit, so no search starts on this path.
            case R.id.btn_auto_complete:
                this.activity.searchView.setQuery(keyword, false);
                AnalyticsTracker.sendEventTracker(this.activity.getApplication(), this.activity.getString(R.string.category_keyword_search), this.activity.getString(R.string.action_auto_complete), keyword);
                return;
            // This path takes the same steps and sends the same analytics action as a tap on the
            // suggestion text.
            case R.id.btn_search_keyword:
                if (this.activity.mAutoKeywordList.getVisibility() == View.VISIBLE) {
                    this.activity.mAutoKeywordList.setVisibility(View.GONE);
                }
                this.activity.initKeywordSearch(keyword);
                this.activity.searchView.setQuery(keyword, false);
                this.activity.searchView.clearFocus();
                AnalyticsTracker.sendEventTracker(this.activity.getApplication(), this.activity.getString(R.string.category_keyword_search), this.activity.getString(R.string.action_auto_complete_keyword), keyword);
                return;
            // Any other view id is ignored.
            default:
                return;
        }
    }
}
