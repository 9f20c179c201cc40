/*
 * Declares one Retrofit GET that sends an API key and a long URL to a URL-shortening endpoint and
 * parses the JSON reply into BitlyResponseModel.
 */
package com.selmedor.estimate.api;

import com.selmedor.estimate.data.model.BitlyResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BitlyService {

    @GET("/v3/shorten?login=example-user&format=json")
    Call<BitlyResponseModel> getBitly(@Query("apikey") String apiKey,
                                      @Query("longUrl") String url);
}
