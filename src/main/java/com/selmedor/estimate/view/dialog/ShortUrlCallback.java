package com.selmedor.estimate.view.dialog;

import android.text.TextUtils;

import com.selmedor.estimate.data.model.SelmedorShortUrlModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.Logger;

/**
 * Receives the shortened URL for the share button that was pressed, keeps it in the dialog and
 * runs that share again, which now uses it. When no short URL comes back, the original URL is
 * shared instead, so the share still happens and is not requested again.
 */
class ShortUrlCallback implements ResultCallback<SelmedorShortUrlModel> {
    final SnsShareDialog dialog;
    final int viewId;
    final String packageName;

    ShortUrlCallback(SnsShareDialog dialog, int viewId, String packageName) {
        this.dialog = dialog;
        this.viewId = viewId;
        this.packageName = packageName;
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.error(error, "short url error:%s", error.getMessage());
        share(null);
    }

    @Override
    public void onSuccess(SelmedorShortUrlModel data) {
        share(data == null ? null : data.getResult());
    }

    private void share(String shortUrl) {
        if (TextUtils.isEmpty(shortUrl)) {
            Logger.debug("no short url, sharing %s", dialog.shareUrl);
            shortUrl = dialog.shareUrl;
        }
        dialog.shortUrl = shortUrl;
        dialog.shareWithShortUrl(packageName, viewId);
    }
}
