/*
 * Receives a string response and only logs it: the response object on any HTTP reply, error
 * statuses included, and the message on failure.
 */
package com.selmedor.estimate.network;

import com.selmedor.estimate.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseLogCallback implements Callback<String> {

    final DataManager repository;

    ResponseLogCallback(DataManager repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Logger.debug("response = " + response);

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Logger.debug("response = " + t.getMessage());

    }
}
