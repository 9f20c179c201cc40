/*
 * Delivers a Retrofit response the holder already has, after a background delay. preExecute shows
 * loading and counts one paging load on the holder's DataManager. runAsync waits, and postExecute
 * parses the response through the holder and sends the body or a failure to the holder's callback.
 * The paging counter is incremented once in preExecute and decremented once on whichever path
 * postExecute takes, so loads stay balanced.
 */
package com.selmedor.estimate.network;

import com.selmedor.estimate.util.Logger;
import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;

import retrofit2.Response;

class CallRunnable extends BackgroundCallRunnable {
    final Response response;
    final DataManager.ApiCall holder;

    CallRunnable(DataManager.ApiCall holder, Response response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public void preExecute() {
        if (holder.useShowLoading) {
            holder.showLoading();
        }
        if (holder.usePaging) {
            //paging manager 설정에 쓰임.
            holder.dataManager.loadingCount.incrementAndGet();
        }
    }

    @Override
    public Object runAsync() {
        try {
            // Two-second delay. On an interrupt the stack trace is printed and null is still
            // returned.
            Thread.sleep(2 * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void postExecute(Object data) {
        if (holder.useShowLoading) {
            holder.dismissLoading();
        }

        DataManager.ApiResult apiResult = holder.parseResponse(response);
        boolean isSuccess = apiResult.isSuccess();
        int errorCode = apiResult.getErrorcode();

        // Success also needs both Retrofit's cancel state and the holder's own canceled flag to be
        // clear. A canceled call reaches no callback at all.
        if (isSuccess && !holder.call.isCanceled() && !holder.canceled) {
            if (holder.usePaging) {
                holder.dataManager.loadingCount.decrementAndGet();
                Logger.debug("call paging:%s(page=%d): %s", (isSuccess ? "success" : "fail"), holder.dataManager.pageNumber, holder.tag);
            }

            holder.callback.onSuccess(response.body());
        } else {
            if (holder.call.isCanceled() || holder.canceled) {
                if (holder.usePaging) {
                    holder.dataManager.loadingCount.decrementAndGet();
                    Logger.debug("call paging canceled. fail(page=%d): %s", holder.dataManager.pageNumber, holder.tag);
                } else {
                    Logger.debug("call is canceled.");
                }
            } else {
                if (holder.useNetworkAlert) {
                    holder.onRequestFailed();
                }
                if (holder.usePaging) {
                    holder.dataManager.loadingCount.decrementAndGet();
                    Logger.debug("call paging:%s(page=%d): %s", (isSuccess ? "success" : "fail"), holder.dataManager.pageNumber, holder.tag);
                }
                // Failure reaches the callback as a plain Exception with the message "error",
                // whatever the parsed result held.
                holder.callback.onFailure(new Exception("error"));
                Logger.debug("call fail -> onFailure: %s", holder.tag);
            }
        }
    }
}
