package com.selmedor.estimate.network;

/**
 * The interface of callback.
 */
public interface ResultCallback<T> {
    /**
     * Called when the request fails.
     * @param error the reason of failure.
     */
    void onFailure(Throwable error);

    /**
     * Called when the request succeeds.
     * @param data the result of the request.
     */
    void onSuccess(T data);
}
