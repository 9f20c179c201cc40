/*
 * Issues a GET to whatever URL the caller passes and returns the raw ResponseBody with no
 * conversion.
 */
package com.selmedor.estimate.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface FileDownloadService {

    @GET()
    Call<ResponseBody> downloadFileWithDynamicUrl(@Url String fileUrl);
}
