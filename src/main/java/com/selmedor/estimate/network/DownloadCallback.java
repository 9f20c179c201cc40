/*
 * Handles the download of the intro image. On a successful HTTP response it passes the body to
 * DataManager.saveIntroImage, and only when that reports the file saved does it store this url
 * through PrefsStore. Responses with an error status do nothing, and transport failures are only
 * logged.
 */
package com.selmedor.estimate.network;

import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DownloadCallback implements Callback<ResponseBody> {

    final DataManager repository;
    final String url;

    DownloadCallback(DataManager repository, String url) {
        this.repository = repository;
        this.url = url;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            boolean isSaved = repository.saveIntroImage(response.body());

            if (isSaved) {
                Logger.debug("File download was a success? " + isSaved);
                PrefsStore.setIntroSavedURL(repository.appContext, url);
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Logger.error(t.getMessage());
    }
}
