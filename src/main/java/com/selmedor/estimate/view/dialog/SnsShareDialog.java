/*
 * Share dialog that sends a link to one of several apps or copies it to the clipboard. Each tap
 * reaches onClick, which routes by button id. App buttons go through shareToApp, which offers an
 * install prompt when the target package is missing and otherwise calls shareWithShortUrl; the URL
 * button calls shareWithShortUrl directly. While the cached shortUrl is empty, shareWithShortUrl
 * requests a short URL through DataManager; once it holds a value, it dispatches to KakaoLink, a
 * plain-text send intent or the clipboard. Each share tap also logs one analytics event before the
 * dialog dismisses.
 */
package com.selmedor.estimate.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmedor.estimate.R;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.Logger;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.message.template.ButtonObject;
import com.kakao.message.template.ContentObject;
import com.kakao.message.template.FeedTemplate;
import com.kakao.message.template.LinkObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SnsShareDialog extends AppCompatDialog {
    /**
     * The view that the copy-confirmation snackbar is attached to.
     */
    View anchorView;
    /**
     * Used for package lookup, starting intents and reading strings. The analytics calls cast it
     * to Activity, so callers should pass an Activity.
     */
    Context context;
    String shareUrl;
    /**
     * Cached short form of shareUrl; while it is empty, every share first issues a short-URL
     * request instead of sharing.
     */
    String shortUrl;
    private String shareTitle;
    /**
     * Defaults to empty, so with the four-argument constructor the category comparisons in onClick
     * never see null.
     */
    private String category = "";

    /**
     * The share layout is inflated before ButterKnife.bind, because binding looks up the eight
     * button ids in it.
     */
    public SnsShareDialog(Context context, String shareTitle, String shareUrl, View anchorView) {
        super(context, R.style.DialogTransparent);
        setContentView(R.layout.dialog_webview_share);
        this.context = context;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
        this.anchorView = anchorView;
        ButterKnife.bind(this);
    }

    public SnsShareDialog(Context context, String shareTitle, String shareUrl, View anchorView, String category) {
        // Adds an analytics category; a value equal to the cart category string switches share
        // events to the cart event set.
        this(context, shareTitle, shareUrl, anchorView);
        this.category = category;
    }

    @OnClick({R.id.kakaotalk, R.id.line, R.id.facebook, R.id.twitter, R.id.kakaostory, R.id.band, R.id.url, R.id.share_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kakaotalk:
                shareToApp("com.kakao.talk", v.getId());
                // Example: if shareUrl is set and is not the fixed URL, and category is empty, the
                // cart check fails on the empty string and the estimate-box event is sent with
                // value 1.
                if(!TextUtils.isEmpty(shareUrl) || !TextUtils.isEmpty(category)) {
                    if(shareUrl.equals("http://mshop.shop.example/mobile/?controller=boardComponent&methods=appCheck")) {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.category_setting), context.getString(R.string.action_app_recommend), context.getString(R.string.label_share_kakaotalk));
                    } else if(category.equals(context.getString(R.string.category_cart))) {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.new_category_cart), context.getString(R.string.action_share), context.getString(R.string.label_share_kakaotalk));
                    } else {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.new_category_my), context.getString(R.string.action_estimate_box_detail), context.getString(R.string.label_share), 1);
                    }
                }
                break;

            case R.id.line:
                shareToApp("jp.naver.line.android", v.getId());
                if(!TextUtils.isEmpty(shareUrl) || !TextUtils.isEmpty(category)) {
                    if(shareUrl.equals("http://mshop.shop.example/mobile/?controller=boardComponent&methods=appCheck")) {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.category_setting), context.getString(R.string.action_app_recommend), context.getString(R.string.label_share_line));
                    } else if(category.equals(context.getString(R.string.category_cart))) {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.new_category_cart), context.getString(R.string.action_share), context.getString(R.string.label_share_line));
                    } else {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.new_category_my), context.getString(R.string.action_estimate_box_detail), context.getString(R.string.label_share), 2);
                    }
                }
                break;

            case R.id.url:
                // The URL button skips the install check and passes an empty package name, because
                // this path copies to the clipboard instead of opening an app.
                shareWithShortUrl("", v.getId());
                if(!TextUtils.isEmpty(shareUrl) || !TextUtils.isEmpty(category)) {
                    if(shareUrl.equals("http://mshop.shop.example/mobile/?controller=boardComponent&methods=appCheck")) {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.category_setting), context.getString(R.string.action_app_recommend), context.getString(R.string.label_share_url));
                    } else if(category.equals(context.getString(R.string.category_cart))) {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.new_category_cart), context.getString(R.string.action_share), context.getString(R.string.label_share_url));
                    } else {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.new_category_my), context.getString(R.string.action_estimate_box_detail), context.getString(R.string.label_share), 7);
                    }
                }
                break;

            case R.id.facebook:
                shareToApp("com.facebook.katana", v.getId());
                if(!TextUtils.isEmpty(shareUrl) || !TextUtils.isEmpty(category)) {
                    if(shareUrl.equals("http://mshop.shop.example/mobile/?controller=boardComponent&methods=appCheck")) {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.category_setting), context.getString(R.string.action_app_recommend), context.getString(R.string.label_share_facebook));
                    } else if(category.equals(context.getString(R.string.category_cart))) {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.new_category_cart), context.getString(R.string.action_share), context.getString(R.string.label_share_facebook));
                    } else {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.new_category_my), context.getString(R.string.action_estimate_box_detail), context.getString(R.string.label_share), 3);
                    }
                }
                break;

            case R.id.twitter:
                shareToApp("com.twitter.android", v.getId());
                if(!TextUtils.isEmpty(shareUrl) || !TextUtils.isEmpty(category)) {
                    if(shareUrl.equals("http://mshop.shop.example/mobile/?controller=boardComponent&methods=appCheck")) {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.category_setting), context.getString(R.string.action_app_recommend), context.getString(R.string.label_share_twitter));
                    } else if(category.equals(context.getString(R.string.category_cart))) {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.new_category_cart), context.getString(R.string.action_share), context.getString(R.string.label_share_twitter));
                    } else {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.new_category_my), context.getString(R.string.action_estimate_box_detail), context.getString(R.string.label_share), 4);
                    }
                }
                break;

            case R.id.kakaostory:
                shareToApp("com.kakao.story", v.getId());
                if(!TextUtils.isEmpty(shareUrl) || !TextUtils.isEmpty(category)) {
                    if(shareUrl.equals("http://mshop.shop.example/mobile/?controller=boardComponent&methods=appCheck")) {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.category_setting), context.getString(R.string.action_app_recommend), context.getString(R.string.label_share_kakaostory));
                    } else if(category.equals(context.getString(R.string.category_cart))) {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.new_category_cart), context.getString(R.string.action_share), context.getString(R.string.label_share_kakaostory));
                    } else {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.new_category_my), context.getString(R.string.action_estimate_box_detail), context.getString(R.string.label_share), 5);
                    }
                }
                break;

            case R.id.band:
                shareToApp("com.nhn.android.band", v.getId());
                if(!TextUtils.isEmpty(shareUrl) || !TextUtils.isEmpty(category)) {
                    if(shareUrl.equals("http://mshop.shop.example/mobile/?controller=boardComponent&methods=appCheck")) {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.category_setting), context.getString(R.string.action_app_recommend), context.getString(R.string.label_share_band));
                    } else if(category.equals(context.getString(R.string.category_cart))) {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.new_category_cart), context.getString(R.string.action_share), context.getString(R.string.label_share_band));
                    } else {
                        AnalyticsTracker.sendEventTracker(((Activity) context).getApplication(), context.getString(R.string.new_category_my), context.getString(R.string.action_estimate_box_detail), context.getString(R.string.label_share), 6);
                    }
                }
                break;
        }

        // The close button matches no case in the switch, so a close tap shares and logs nothing
        // and goes straight here; getAppLabel returns null for it.
        String appName = getAppLabel(v.getId());
        if(!TextUtils.isEmpty(category)) {
            TextUtils.isEmpty(appName);
        }

        // Runs for every button, right after the share step returns.
        dismiss();
    }

    /**
     * 앱지원 여부 확인
     */
    private void shareToApp(String pkgName, int vId) {
        // A missing package leads to an install prompt and no share, but onClick still logs the
        // analytics event.
        if(isAppInstalled(pkgName)) {
            shareWithShortUrl(pkgName, vId);
        } else {
            IntentNavigator.showAlertDialogMoveGoogleStore(getContext(), pkgName, "설치되어 있지 않은 어플리케이션입니다. 설치 페이지로 연결하시겠습니까?");
        }

    }

    private boolean isAppInstalled(String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // getApplicationInfo throws NameNotFoundException when no package with this name is
            // installed, and that exception is the only signal used; flags 0 request no extra
            // metadata.
            pm.getApplicationInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    /**
     * SNS별 단축 url을 구하고, 각 공유 인텐트를 실행
     */
    void shareWithShortUrl(String packageName, int vId) {
        // Works in two phases. With no cached short URL, it requests one and passes the button id
        // and package name to ShortUrlCallback. With one cached, it dispatches directly. Example:
        // if shortUrl is empty, a facebook tap only issues the request; if shortUrl is already
        // set, the tap goes straight to sendShareIntent.
        if(TextUtils.isEmpty(shortUrl)) {
            DataManager mDataManager = new DataManager(context);
            String url = shareUrl;
            try {
                // The long URL is percent-encoded as UTF-8; if encoding throws, the raw shareUrl
                // is sent unchanged.
                url = URLEncoder.encode(url, "utf-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            mDataManager.loadSelmedorShortUrl(null, url, new ShortUrlCallback(this, vId, packageName));
        } else {
            Logger.debug(">>mBitlyUrl=" + shortUrl);

            // 마지막으로 눌렀던 버튼이 카카오톡 일경우, 카카오링크 (V2) 를 호출함
            if(vId==R.id.kakaotalk) {
                // When KakaoLink V2 is not available on the device, this falls back to a plain
                // send intent aimed at the messenger package.
                if(KakaoLinkService.getInstance().isKakaoLinkV2Available(context)) {
                    sendKakaoLink(shortUrl);
                } else {
                    sendShareIntent(shortUrl, packageName);
                }

            } else if(vId==R.id.url) {
                // The snackbar appears only when clipboardCopy reports success; a failed copy
                // shows nothing.
                if (CommonUtils.clipboardCopy(context, shortUrl)) {
                    DialogHelper.showCloseSnackbar(anchorView, context.getString(R.string.alert_url_copy), getContext());
                }
            } else {
                sendShareIntent(shortUrl, packageName);
            }
        }
    }

    /**
     * 카카오링크 (V2) 를 이용하여 공유 인텐트를 실행
     */
    final void sendKakaoLink(String mBitlyUrl) {
        // Builds a feed message from the header given by buildShareHeader and a fixed icon image.
        // The content and its single button both link to the short URL as the mobile web URL. The
        // send result is reported to a KakaoLinkCallback holding this dialog.
        FeedTemplate params = FeedTemplate
                .newBuilder(ContentObject.newBuilder(
                        buildShareHeader(shareTitle),
                        "http://img.shop.example/new/shop_main/img/pcestimate_appicon_800.png",
                        LinkObject.newBuilder()
                                .setMobileWebUrl(mBitlyUrl)
                                .build())
                .build())
                .addButton(new ButtonObject("자세히 보기", LinkObject.newBuilder().setMobileWebUrl(mBitlyUrl).build()))
                .build();
        KakaoLinkService.getInstance().sendDefault(context, params, new KakaoLinkCallback(this));
    }

    /**
     * 지정된 패키지로 공유 인텐트를 실행
     */
    private void sendShareIntent(String shortUrl, String packageName) {
        // Sends ACTION_SEND with text/plain, limited to packageName. Any exception from
        // startActivity, such as no matching activity in that package, is caught and dropped, so
        // the tap only dismisses the dialog.
        try {
            String shareMessage = buildShareText(shareTitle, shortUrl);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            sendIntent.setPackage(packageName);
            sendIntent.setType("text/plain");
            context.startActivity(sendIntent);
        } catch (Exception e) {}
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Tests the field, not the parameter, for emptiness; callers pass the field, so both agree.
     * Example: with an empty title and short URL X the result is the app name in brackets, a
     * space, then X; with title Quote it is Quote, a space, then X.
     */
    private String buildShareText(String shareTitle, String shortUrl) {
        StringBuilder msg = new StringBuilder();
        if(TextUtils.isEmpty(this.shareTitle)) {
            msg.append("[");
            msg.append(getContext().getString(R.string.app_name));
            msg.append("] ");
        } else {
            msg.append(shareTitle);
            msg.append(" ");
        }

        msg.append(shortUrl);

        return msg.toString();
    }

    /**
     * Uses the same title rule as buildShareText but adds no URL: an empty title gives the
     * bracketed app name with a trailing space, otherwise the title is returned unchanged.
     */
    private String buildShareHeader(String shareTitle) {
        if(TextUtils.isEmpty(this.shareTitle)) {
            StringBuilder msg = new StringBuilder();
            msg.append("[");
            msg.append(getContext().getString(R.string.app_name));
            msg.append("] ");

            return msg.toString();
        } else {
            return shareTitle;
        }
    }

    /**
     * Maps each share button id to a Korean display name; any other id, such as share_close,
     * yields null.
     */
    private String getAppLabel(int id) {
        switch(id) {
            case R.id.kakaotalk:
                return "카카오톡";
            case R.id.kakaostory:
                return "카카오스토리";
            case R.id.band:
                return "밴드";
            case R.id.facebook:
                return "페이스북";
            case R.id.twitter:
                return "트위터";
            case R.id.line:
                return "라인";
            case R.id.url:
                return "URL";
        }
        return null;
    }
}
