/*
 * Forwards an ad banner result to the wrapped callback. A success is first stored in
 * DataManager.cachedAdBanner, so the cache is already set when onSuccess runs. A failure passes
 * straight through and leaves the cache as it was.
 */
package com.selmedor.estimate.network;

import com.selmedor.estimate.data.model.AdBannerModel;

class AdBannerCallback implements ResultCallback<AdBannerModel> {

    final DataManager repository;
    final ResultCallback callback;

    AdBannerCallback(DataManager repository, ResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable t) {
        callback.onFailure(t);
    }

    @Override
    public void onSuccess(AdBannerModel result) {
        DataManager.cachedAdBanner = result;
        callback.onSuccess(result);
    }
}
