/*
 * Moves focus to the search activity's search view and then opens the soft keyboard against its
 * search layout.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.util.KeyboardHelper;

class SearchFocusTask implements Runnable {
    final SearchActivity activity;

    SearchFocusTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searchView.requestFocus();
        KeyboardHelper.showIme(activity.mSearchLayout);
    }
}
