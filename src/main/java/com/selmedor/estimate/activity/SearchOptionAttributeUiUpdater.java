/*
 * Runnable posted to the UI thread by the attribute callback, and it rebuilds the search option
 * activity's option tree.
 */
package com.selmedor.estimate.activity;

class SearchOptionAttributeUiUpdater implements Runnable {
    final SearchOptionAttributeCallback callback;

    SearchOptionAttributeUiUpdater(SearchOptionAttributeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.buildOptionTree();
    }
}
