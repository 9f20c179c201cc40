/*
 * Receives the result of shortening a share URL. Success with a non-empty URL opens SnsShareDialog
 * with the short link; other outcomes either share the original URL or show a network error
 * dialog. The fields keep the original share arguments package-visible, so ShareConfirmListener
 * can rerun EstimateUtils.share with them on retry.
 */
package com.selmedor.estimate.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selmedor.estimate.data.model.BitlyResponseModel;
import com.selmedor.estimate.network.DialogController;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.view.dialog.SnsShareDialog;

final class BitlyShareCallback implements ResultCallback<BitlyResponseModel> {
    final Context context;
    final String title;
    final View anchorView;
    final String originalUrl;
    final DialogController shareCallback;

    BitlyShareCallback(
            Context context
            , String title
            , View anchorView
            , String originalUrl
            , DialogController shareCallback
    ) {
        this.context = context;
        this.title = title;
        this.anchorView = anchorView;
        this.originalUrl = originalUrl;
        this.shareCallback = shareCallback;
    }

    @Override
    public void onFailure(Throwable message) {
        // Only a failure caused by IllegalStateException falls back to sharing the original URL;
        // every other failure shows the network error dialog offering a retry.
        Logger.d("%s", message.getMessage());

        if (message.getCause() instanceof IllegalStateException) {
            Logger.e("NetworkStateException:%s %s", message.getMessage(), originalUrl);
            SnsShareDialog dialog = new SnsShareDialog(context, title, originalUrl, anchorView);
            dialog.show();
        } else {
            // Confirm reruns the whole share with the original arguments; cancel does nothing.
            DialogHelper.showNetworkErrorDialog(
                    context
                    , new ShareConfirmListener(this)
                    , new DismissListener(this)
            );
        }
    }

    @Override
    public void onSuccess(BitlyResponseModel data) {
        String newUrl = null;

        try {
            // A missing data object throws NullPointerException here. It is caught, so newUrl
            // stays null and the error dialog below is shown instead of a crash.
            newUrl = data.getData().getUrl();
            Logger.d("bitly url=%s", newUrl);
        } catch (NullPointerException error) {
            error.printStackTrace();
            Logger.e("bitly error:%s", error.getMessage());
        }

        // An empty or null shortened URL is treated like a request failure: no share dialog opens,
        // only the retryable error dialog.
        if (!TextUtils.isEmpty(newUrl)) {
            SnsShareDialog dlg = new SnsShareDialog(context, title, newUrl, anchorView);
            dlg.show();
        } else {
            DialogHelper.showNetworkErrorDialog(
                    context
                    , new ShareConfirmListener(this)
                    , new DismissListener(this)
            );
        }
    }
}
