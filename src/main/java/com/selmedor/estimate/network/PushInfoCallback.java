/*
 * Receives the result of a push info request and only logs it. Any HTTP reply, successful or not,
 * is logged as the response object, and a transport failure is logged as its message.
 */
package com.selmedor.estimate.network;

import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.data.model.PushInfoDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PushInfoCallback implements Callback<PushInfoDataModel> {

    final DataManager repository;

    PushInfoCallback(DataManager repository) {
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
