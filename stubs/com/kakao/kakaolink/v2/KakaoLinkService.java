// Stand-in for the Kakao SDK (KakaoLink v2), which no registry serves: only the members this app
// calls.
package com.kakao.kakaolink.v2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.kakao.message.template.FeedTemplate;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

/**
 * Shares a feed template with the KakaoTalk app: the template's title and link are handed to
 * KakaoTalk as a plain text share.
 */
public class KakaoLinkService {
    static final String KAKAO_TALK_PACKAGE = "com.kakao.talk";

    private static final KakaoLinkService INSTANCE = new KakaoLinkService();

    public static KakaoLinkService getInstance() {
        return INSTANCE;
    }

    /** True when the KakaoTalk app is installed. */
    public boolean isKakaoLinkV2Available(Context context) {
        try {
            context.getPackageManager().getPackageInfo(KAKAO_TALK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void sendDefault(Context context, FeedTemplate template,
            ResponseCallback<KakaoLinkResponse> callback) {
        if (!isKakaoLinkV2Available(context)) {
            if (callback != null) {
                callback.onFailure(new ErrorResult("KakaoTalk is not installed"));
            }
            return;
        }
        // Title and mobile web url are joined by one space, and either is left out when null or
        // empty, so a title alone gives just the title; the Kakao SDK instead checks the whole
        // template with Kakao's server and sends a KakaoLink message.
        StringBuilder text = new StringBuilder();
        String title = template.getContent().getTitle();
        String url = template.getContent().getLink().getMobileWebUrl();
        if (title != null && title.length() > 0) {
            text.append(title);
        }
        if (url != null && url.length() > 0) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(KAKAO_TALK_PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onFailure(new ErrorResult("KakaoTalk cannot receive the share: " + e.getMessage()));
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(new KakaoLinkResponse());
        }
    }
}
