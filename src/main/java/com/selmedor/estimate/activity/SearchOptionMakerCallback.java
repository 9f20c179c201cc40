/*
 * Stores the maker response in optionData once its maker list, option title and option list are
 * all present. If the attribute callback has already set attributeNames, it then posts a rebuild
 * of the option tree to the UI thread.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.data.model.SearchOptionItemList;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.Logger;

class SearchOptionMakerCallback implements ResultCallback<SearchOptionItemList> {
    final SearchOptionActivity activity;

    SearchOptionMakerCallback(SearchOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SearchOptionItemList result) {
        // A missing part or a finishing activity only logs, and optionData keeps its previous
        // value.
        if (this.activity.isFinishing() || result == null || result.getResult() == null || result.getResult().getMakerList() == null || result.getResult().getOptionTitle() == null || result.getResult().getOptionList() == null) {
            Logger.debug("response null");
            return;
        }
        this.activity.optionData = result.getResult();
        if (this.activity.attributeNames != null) {
            this.activity.runOnUiThread(new SearchOptionMakerUiUpdater(this));
        }
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
