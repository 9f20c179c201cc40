/*
 * Logs out by posting the cipher as a form field. Session checks are a GET whose headers come
 * entirely from the caller's map, and the reply is parsed into LoginSessionModel.
 */
package com.selmedor.estimate.api;

import com.selmedor.estimate.data.model.LoginSessionModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface LoginService {

    @FormUrlEncoded
    @POST("/api/logout")
    Call<String> requestLogout(@Field("cipher") String cipher);

    @GET("/rest/checkSession")
    Call<LoginSessionModel> checkLoginSession(@HeaderMap Map<String, String> headers);
}
