/*
 * Hosts the web login page in a WebView and turns its navigation into stored login state. onCreate
 * first clears any earlier session: domain cookies, the stored cookie and login preferences, the
 * wish folder and the application session flag. It may then re-seed a saveId cookie before loading
 * the login page. shouldOverrideUrlLoading catches a custom success scheme, a logout URL and a
 * payment URL. On success it reads the query parameters and the WebView cookie, stores them, sets
 * the result and closes the screen.
 */
package com.selmedor.estimate.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.selmedor.estimate.PcEstimateApplication;
import com.selmedor.estimate.activity.base.BaseWebViewActivity;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.CookieUtils;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.AdvancedWebView;

public class LoginActivity extends BaseWebViewActivity implements AdvancedWebView.PageLoadingListener {
    /**
     * Created in onCreate and used by shouldOverrideUrlLoading for push info, wish folders and
     * logout, so those paths rely on onCreate having run first.
     */
    DataManager memberManager;

    @Override
    public void initView(Bundle savedInstanceState) {

    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initToolBar() {
        mToolbar.setVisibility(View.GONE);
    }

    /**
     * Returning true stops the WebView from loading the URL itself, while false lets it load
     * normally. The three known prefixes are checked first, then the shared external-app check.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("partsmalllogin://success")) {    // 로그인 성공 케이스
            // Swaps the visible page for a blank white document so the success URL's content is
            // not left on screen while the login is processed.
            view.loadData("<html><body style='background: white;'></body></html>", "text/html", "UTF-8");
            view.invalidate();

            Uri parseUri = Uri.parse(url);

            boolean autoLogin = false;
            boolean isSocial = false;
            boolean saveId = false;
            String redirectUrl = "";
            String userId = "";
            String memberSeq = "";
            String nickName = "";

            if (parseUri != null) {
                // Boolean.valueOf gives true only for the text "true", ignoring case, and false
                // for a missing parameter. For example autoLogin=TRUE gives true and autoLogin=1
                // gives false. The string parameters become null when absent.
                autoLogin = Boolean.valueOf(parseUri.getQueryParameter("autoLogin"));
                isSocial = Boolean.valueOf(parseUri.getQueryParameter("isSocial"));
                saveId = Boolean.valueOf(parseUri.getQueryParameter("saveId"));
                redirectUrl = parseUri.getQueryParameter("redirectUrl");
                userId = parseUri.getQueryParameter("memberID");
                memberSeq = parseUri.getQueryParameter("memberSeq");
                nickName = parseUri.getQueryParameter("nickName");
                Logger.d("login success! autoLogin=%s, isSocial=%s, redirectUrl=%s, memberSeq=%s, nickName=%s", autoLogin, isSocial, redirectUrl, memberSeq, nickName);
            }

            CookieManager cookieManager = CookieManager.getInstance();
            String sessionCookie = cookieManager.getCookie(".partsmall.example");
            Logger.d("sessionCookie is " + (sessionCookie != null ? "set" : "null"));

            PcEstimateApplication pcEstimateApplication = (PcEstimateApplication) getApplication();
            // Set to true before the cookie check, and the else branch resets it to false.
            pcEstimateApplication.setLoginSession(true);

            // The session counts as valid only when the cookie string holds a "cipher" entry.
            // Without it, cookies, login flags and the application session flag are cleared.
            if (sessionCookie != null && hasCookie(sessionCookie, "cipher")) {
                CommonUtils.setEncryptCookie(this, sessionCookie);
                PrefsStore.setAutoLogin(this, autoLogin);
                PrefsStore.setSocialLogin(this, isSocial);
                PrefsStore.setIsLoginSaveId(this, saveId);
                PrefsStore.setUserId(this, userId);
                PrefsStore.setMemberSeq(this, memberSeq);
                PrefsStore.setUserNickName(this, nickName);
                //푸시 정보 조회
                memberManager.getPushInfo(null, new LoginPushInfoCallback(this));
                setResult(RESULT_OK);

                // A redirect to the social transfer step or a password notice page loads in this
                // WebView instead of closing. RESULT_OK is already set, and the wish folder list
                // is not requested on this path. TextUtils.isEmpty also covers a null redirectUrl.
                if (!TextUtils.isEmpty(redirectUrl) && (redirectUrl.contains("/sns/transferStep1")
                        || redirectUrl.startsWith("https://auth.partsmall.example/modifyAdminMemberPwdNotice")
                        || redirectUrl.startsWith("https://auth.partsmall.example/modifyMemberPwdNotice"))) {
                    mWebView.loadUrl(redirectUrl);
                    return true;
                }
                memberManager.loadWishFolderList(getApplicationContext(), this, false, new LoginWishFolderCallback(this));
            } else {
                // The cookie check failed. The saveId, user id, member seq and nickname
                // preferences stay as they were, and no result code is set here.
                CookieUtils.deleteCookiesForDomain(this, ".partsmall.example");
                PrefsStore.setCookie(this, "");
                PrefsStore.setAutoLogin(this, false);
                PrefsStore.setSocialLogin(this, false);
                pcEstimateApplication.setLoginSession(false);
            }
            // Reached on both the success and the failed-cookie path; the URL is consumed here.
            finish();
            return true;

        } else if (url.startsWith("https://auth.partsmall.example/logout")) {
            // Clears the same cookies and preferences as onCreate plus memberSeq, then closes. The
            // stored user id and the saveId flag are not touched, so a remembered id survives
            // logout.
            memberManager.requestLogout();
            memberManager.cleanWishFolder();

            CookieUtils.deleteCookiesForDomain(this, ".partsmall.example");
            PrefsStore.setCookie(this, "");
            PrefsStore.setCookieCipher(this, "");
            PrefsStore.setAutoLogin(this, false);
            PrefsStore.setSocialLogin(this, false);
            PrefsStore.setMemberSeq(this, "");
            PrefsStore.setUserNickName(this, "");
            PcEstimateApplication pcEstimateApplication = (PcEstimateApplication) getApplication();
            pcEstimateApplication.setLoginSession(false);
            finish();
            return true;
        } else if (url.startsWith("https://www.sepay.org")) {
            // 외부 앱으로 URL 열기
            IntentNavigator.startActionViewUrlIntent(this, url);
            return true;
        }
        // 외부 앱으로 이동 조건 검사
        if (IntentNavigator.checkUrlActionExternalBrowser(this, urlActionModel, url)) {
            return true;
        }

        return false;
    }

    /**
     * Splits on "; ", the separator between entries in CookieManager.getCookie output, and matches
     * each entry by prefix. For example "a=1; cipher=xyz" becomes ["a=1", "cipher=xyz"], which
     * returns true. An entry named "cipherX" would also match. An empty string splits to [""] and
     * returns false.
     */
    private boolean hasCookie(String cookieString, String cookieKey) {

        String[] cookies = cookieString.split("; ");

        for (int i = 0; i < cookies.length; i++) {
            if (cookies[i].startsWith(cookieKey)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //쿠키 초기화 작업 (멤버 정보 관련)
        memberManager = new DataManager(this);
        // Every launch starts from a logged-out state, so a stale cookie cannot make the success
        // check pass.
        memberManager.cleanWishFolder();

        CookieUtils.deleteCookiesForDomain(this, ".partsmall.example");
        PrefsStore.setCookie(this, "");
        PrefsStore.setCookieCipher(this, "");
        PrefsStore.setAutoLogin(this, false);
        PrefsStore.setSocialLogin(this, false);
        PrefsStore.setUserNickName(this, "");
        PcEstimateApplication pcEstimateApplication = (PcEstimateApplication) getApplication();
        pcEstimateApplication.setLoginSession(false);

        // When the saved-id option is on, the stored id is written as a saveId cookie before the
        // login page request is made.
        if (PrefsStore.isLoginSaveId(this)) {
            Logger.d("isLoginSaveId is true. id is " + PrefsStore.getUserId(this));
            CookieManager.getInstance().setCookie(".partsmall.example", "saveId=" + PrefsStore.getUserId(this));
        }

        mWebView.setOnPageLoadingListener(this);
        // Pull-to-refresh is turned off on the login page.
        mWebView.setEnableSwipeRefresh(false);
        mWebView.loadUrl("https://auth.partsmall.example/login");
    }

    // -- PageLoadingListener
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public boolean onReceivedError(String failingUrl) {
        return false;
    }


    @Override
    public void onBackPressed() {
        // The current page is checked against the same transfer and password-notice URLs that
        // shouldOverrideUrlLoading keeps in the WebView after a successful login. On those pages
        // back closes the screen, and any other page is left to the base class.
        String currentUrl = mWebView.getUrl();
        if (currentUrl != null && (currentUrl.contains("/sns/transferStep1")
                || currentUrl.startsWith("https://auth.partsmall.example/modifyAdminMemberPwdNotice")
                || currentUrl.startsWith("https://auth.partsmall.example/modifyMemberPwdNotice"))) {
            finish();
        } else {
            super.onBackPressed();
        }

    }
}
