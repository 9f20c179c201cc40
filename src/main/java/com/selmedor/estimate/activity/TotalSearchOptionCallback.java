/*
 * Receives the option model for TotalSearchOptionActivity. It fills mOptionRoot with the option
 * groups wired to onCheckedOptionListener, then re-checks each value in selectedValues so earlier
 * choices show as checked. A null response, or one that arrives after the activity has started
 * finishing, is only logged. onFailure does nothing.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.data.model.TotalSearchOptionModel;
import com.selmedor.estimate.data.model.TotalSearchOptionValuesModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.Logger;

class TotalSearchOptionCallback implements ResultCallback<TotalSearchOptionModel> {
    final TotalSearchOptionActivity activity;

    TotalSearchOptionCallback(TotalSearchOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TotalSearchOptionModel result) {

        if (!activity.isFinishing() && result != null) {
            // The option views must be built before the loop below, because setCheckedValue works
            // on the options placed here.
            activity.mOptionRoot.setItem(result.getResult(), activity.onCheckedOptionListener);
            //NPE 예외처리
            if(activity.selectedValues != null) {
                for (TotalSearchOptionValuesModel attribute : activity.selectedValues) {
                    // A NullPointerException for one value is printed, and the loop moves on to
                    // the remaining values.
                    try {
                        activity.addSelectedValue(attribute);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Logger.d("response null");
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
