/*
 * Fetches a static JSON file of app version data with no parameters and parses it into
 * AppDataModel.
 */
package com.selmedor.estimate.api;

import com.selmedor.estimate.data.model.AppDataModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface VersionService {
    @GET("/GenFiles/JSON/MobileApp/version/danawaapk005.json")
    Call<AppDataModel> getVersion();
}
