package com.selmedor.estimate.view.dialog;

import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.selmedor.estimate.util.Logger;

/**
 * Result of the KakaoLink (v2) share sent by SnsShareDialog.sendKakaoLink. KakaoTalk shows its
 * own screens, so both outcomes are only logged.
 */
class KakaoLinkCallback extends ResponseCallback<KakaoLinkResponse> {
    final SnsShareDialog dialog;

    KakaoLinkCallback(SnsShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(ErrorResult errorResult) {
        Logger.error("kakaolink error:%s, url=%s", errorResult == null ? null : errorResult.getErrorMessage(), dialog.shortUrl);
    }

    @Override
    public void onSuccess(KakaoLinkResponse result) {
        Logger.debug("kakaolink sent url=%s", dialog.shortUrl);
    }
}
