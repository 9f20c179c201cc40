/*
 * Retrofit callback for a request described by DataManager.ApiCall. onResponse hides loading and
 * parses the response through the holder; on success it releases the paging count and hands the
 * body to the holder's callback. Network failures, and parsed failures with error code -1, go
 * through onFailure, which separates canceled calls, a finishing Activity and real failures. Only
 * real failures show the network alert, release the count and reach the callback's onFailure. The
 * holder's DataManager appContext must be an Activity, because onFailure casts it.
 */
package com.selmedor.estimate.network;

import android.app.Activity;

import com.selmedor.estimate.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NetworkCallback implements Callback {
    final DataManager.ApiCall holder;

    NetworkCallback(DataManager.ApiCall holder) {
        super();

        this.holder = holder;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The null check keeps the log line from throwing when t is null.
        Logger.error(t, "call fail response: %s(%s)", holder.tag, t == null ? "" : t.getMessage());

        if (call.isCanceled()) {
            if (holder.usePaging) {
                holder.dataManager.loadingCount.decrementAndGet();
                Logger.debug("call paging canceled. fail(page=%d): %s", holder.dataManager.pageNumber, holder.tag);
            } else {
                Logger.debug("call is canceled.");
            }
        } else if (((Activity) holder.dataManager.appContext).isFinishing()) {
            Logger.debug("Activity is Finishing. cancel flow.");
        } else {
            if (holder.useShowLoading) {
                holder.dismissLoading();
            }
            if (holder.useNetworkAlert) {
                holder.onRequestFailed();
            }
            if (holder.usePaging) {
                holder.dataManager.loadingCount.decrementAndGet();
            }
            if (holder.callback != null) {
                holder.callback.onFailure(t);
            }
            Logger.debug("call fail -> onFailure: %s", holder.tag);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {

        // Loading is dismissed before parsing, so when onFailure is called from here with
        // useShowLoading set, it dismisses a second time.
        if (holder.useShowLoading) {
            holder.dismissLoading();
        }

        Logger.debug(">>>code %d", response.code());

        DataManager.ApiResult apiResult = holder.parseResponse(response);
        boolean isSuccess = apiResult.isSuccess();
        int errorCode = apiResult.getErrorcode();

        // A parsed success on a call canceled in the meantime falls to the else branch, so its
        // body never reaches the callback.
        if (isSuccess && !call.isCanceled()) {
            if (holder.usePaging) {
                holder.dataManager.loadingCount.decrementAndGet();
                Logger.debug("call paging:%s(page=%d): %s", (isSuccess ? "success" : "fail"), holder.dataManager.pageNumber, holder.tag);
            }
            Logger.debug("call is success. %s", holder.tag);

            if (holder.callback != null) {
                holder.callback.onSuccess(response.body());
            }
        } else {
            Logger.error("call is fail. %s", holder.tag);

            // Only errorCode -1 runs the shared failure flow, and so does a result that arrives
            // after a cancel, whose branch there releases the paging count.
            if (errorCode == -1 || call.isCanceled()) {
                onFailure(call, new InvalidResponseException());
            }
        }
    }
}
