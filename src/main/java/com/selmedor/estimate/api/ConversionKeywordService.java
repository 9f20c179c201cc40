/*
 * Declares one Retrofit GET that sends a keyword as a query parameter and parses the suggestion
 * reply into ConversionKeywordModel.
 */
package com.selmedor.estimate.api;

import com.selmedor.estimate.data.model.ConversionKeywordModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConversionKeywordService {

    @GET("/api_ui/suggestKeyword.json.php")
    Call<ConversionKeywordModel> getConversionKeyword(@Query("keyword") String keyword);
}
