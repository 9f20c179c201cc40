/*
 * One of two callbacks that fill the search option screen. This one stores the attribute value
 * list in attributeNames. The option tree is built on the UI thread only once the maker callback
 * has also stored optionData.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.data.model.SearchNewOptionItemList;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.Logger;

class SearchOptionAttributeCallback implements ResultCallback<SearchNewOptionItemList> {
    final SearchOptionActivity activity;

    SearchOptionAttributeCallback(SearchOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SearchNewOptionItemList result) {
        if (this.activity.isFinishing() || result == null || result.getResult() == null || result.getResult().getSearchList() == null || result.getResult().getSearchList() == null) {
            Logger.debug("response null");
            return;
        }
        this.activity.attributeNames = result.getResult().getSearchList().getAttributeValueSeq();
        // Whichever of the two responses arrives second triggers the build, because the maker
        // callback checks attributeNames in the same way.
        if (this.activity.optionData != null) {
            this.activity.runOnUiThread(new SearchOptionAttributeUiUpdater(this));
        }
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
