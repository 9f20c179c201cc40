/*
 * Posts a user's comment as a form-encoded body with title, content and cipher fields, and parses
 * the server's reply into ResponseCSModel.
 */
package com.selmedor.estimate.api;

import com.selmedor.estimate.data.model.ResponseCSModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CsService {
    @FormUrlEncoded
    @POST("/api/cs")
    Call<ResponseCSModel> sendUserComment(@Field("title") String title, @Field("content") String content, @Field("cipher") String cipher);
}
