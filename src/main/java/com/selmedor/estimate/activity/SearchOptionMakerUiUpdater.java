/*
 * Runnable posted to the UI thread by the maker callback, and it rebuilds the option tree just
 * like the attribute callback's updater.
 */
package com.selmedor.estimate.activity;

class SearchOptionMakerUiUpdater implements Runnable {
    final SearchOptionMakerCallback callback;

    SearchOptionMakerUiUpdater(SearchOptionMakerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.buildOptionTree();
    }
}
