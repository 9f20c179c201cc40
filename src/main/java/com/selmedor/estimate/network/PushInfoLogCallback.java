/*
 * Receives the result of a push info log request and only logs it. The whole response is logged on
 * any HTTP reply, and the error message is logged when the call fails.
 */
package com.selmedor.estimate.network;

import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.data.model.PushInfoDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PushInfoLogCallback implements Callback<PushInfoDataModel> {

    final DataManager repository;

    PushInfoLogCallback(DataManager repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<PushInfoDataModel> call, Response<PushInfoDataModel> response) {
        Logger.debug("response = " + response);

    }

    @Override
    public void onFailure(Call<PushInfoDataModel> call, Throwable t) {
        Logger.debug("response = " + t.getMessage());

    }

}
