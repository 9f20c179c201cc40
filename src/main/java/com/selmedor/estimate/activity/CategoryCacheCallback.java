/*
 * Completion callback for an asynchronous preference insert started from LoadDataTask; it writes
 * one debug line, with the same text whether success is true or false.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.util.Logger;
import com.selmedor.threadpoolbackgroundservice.util.AsyncPrefrenceHelper;

class CategoryCacheCallback implements AsyncPrefrenceHelper.InsertResultCallback {
    final LoadDataTask owner;

    CategoryCacheCallback(LoadDataTask owner) {
        this.owner = owner;
    }

    @Override
    public void onInsertCompleted(boolean success) {
        Logger.debug("category cache save success.");
    }
}
