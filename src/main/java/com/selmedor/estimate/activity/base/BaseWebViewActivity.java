/*
 * Base web view screen that decides, link by link, what happens when the page tries to navigate.
 * Login links go to LoginActivity, and the page is resumed after a successful login. Logout links
 * clear local session data. Custom-scheme links open new WebViewActivity windows, close the screen
 * or leave the app. Http links are checked against the stored URL action rules before the web view
 * loads them. Back presses and the bottom bar buttons move through the web view history or close
 * the screen, and before API 21 cookie syncing runs only between onResume and onPause.
 */
package com.selmedor.estimate.activity.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.selmedor.estimate.PcEstimateApplication;
import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.LoginActivity;
import com.selmedor.estimate.activity.WebViewActivity;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.CookieUtils;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.AdvancedWebView;

public class BaseWebViewActivity extends CenterTitleToolBarBaseActivity implements AdvancedWebView.PageLoadingListener {
    @Bind(R.id.webview_layout)
    protected RelativeLayout mLayout;
    @Bind(R.id.navi_layout)
    protected LinearLayout mNaviLayout;
    @Bind(R.id.navi_line)
    protected View mNaviLine;
    @Bind(R.id.advancedWebview)
    protected AdvancedWebView mWebView;
    /**
     * Holds the login URL that sent the user to LoginActivity; it is empty when no such page is
     * waiting.
     */
    String pendingUrl = "";

    public BaseWebViewActivity() {
    }

    @Override
    public View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_webview, null);
    }

    /**
     * Only WebViewActivity instances consult the hidden-action-bar rule; every other subclass gets
     * false.
     */
    public boolean hiddenActionbarCheckUrl(String url) {
        if (this instanceof WebViewActivity && IntentNavigator.checkUrlActionHiddenActionBar(this, this.urlActionModel, url)) {
            return true;
        }
        return false;
    }

    public void hiddenNavigation() {
        this.mNaviLayout.setVisibility(View.GONE);
        this.mNaviLine.setVisibility(View.GONE);
    }

    /**
     * Delegates to the URL action rules, using the model loaded in BaseActivity.
     */
    public boolean hiddenNavigationCheckUrl(String url) {
        if (IntentNavigator.checkUrlActionHiddenNavigation(this, this.urlActionModel, url)) {
            return true;
        }
        return false;
    }

    @Override
    public void initToolBar() {
        this.setSupportActionBar(this.mToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(4);
            actionBar.setDisplayHomeAsUpEnabled(false);
            this.setCenterTitle("WebView");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the login request started from shouldOverrideUrlLoading
        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                // Only a product-opinion page, matched in either plain or URL-encoded form, is
                // loaded directly and then forgotten. Any other login redirect just reloads the
                // current page with the new session.
                if (!this.pendingUrl.isEmpty() && this.pendingUrl.contains("/pc/?controller=estimateDeal&methods=productInformation&type=mobile&productSeq=") && this.pendingUrl.contains("menu=productOpinion") || !this.pendingUrl.isEmpty() && this.pendingUrl.contains("%2Fpc%2F%3Fcontroller%3DestimateDeal%26methods%3DproductInformation%26type%3Dmobile%26productSeq%3D") && this.pendingUrl.contains("menu%3DproductOpinion")) {
                    this.mWebView.loadUrl(this.pendingUrl);
                    this.pendingUrl = "";
                } else {
                    this.mWebView.reload();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onBackPressed() {
        if (this.mWebView != null) {
            String url = this.mWebView.getUrl();
            // Pages on two fixed external hosts close the whole screen instead of stepping back
            // through their history.
            if (url != null && (url.startsWith("https://nice.checkplus.co.kr/CheckPlusSafeModel/checkplus.cb") || url.startsWith("https://cert.vno.co.kr/"))) {
                this.finish();
                return;
            }

            if (this.mWebView.canGoBack()) {
                // The product-opinion page also closes the screen on back, even when history
                // exists.
                if (url.contains("/pc/?controller=estimateDeal&methods=productInformation&type=mobile&productSeq=") && url.contains("menu=productOpinion")) {
                    this.finish();
                } else {
                    this.mWebView.goBack();
                }

                return;
            }
        }

        // With no web view or no history, the default back handling applies.
        super.onBackPressed();
    }

    @OnClick({2131296665, 2131296663, 2131296666, 2131296664})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_back:
                this.mWebView.goBack();
                break;
            case R.id.navi_browser:
                if (this.mWebView != null && this.mWebView.getUrl() != null) {
                    Uri openWindow = Uri.parse(this.mWebView.getUrl());
                    Intent browserIntent = new Intent("android.intent.action.VIEW", openWindow);
                    // Marks the browser as a point in the task that is cleared when the task is
                    // reset.
                    browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    this.startActivity(browserIntent);
                }
                break;
            case R.id.navi_close:
                this.finish();
                break;
            case R.id.navi_forward:
                this.mWebView.goForward();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mWebView.setOnPageLoadingListener(this);
        if (this.getIntent().hasExtra("url")) {
            Logger.debug("url=" + this.getIntent().getStringExtra("url"));
            this.hiddenNavigationCheckUrl(this.getIntent().getStringExtra("url"));
            this.hiddenActionbarCheckUrl(this.getIntent().getStringExtra("url"));
        }

        // On these older versions CookieSyncManager must exist before onResume and onPause call
        // getInstance.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
        }

    }

    @Override
    protected void onDestroy() {
        if (this.mWebView != null) {
            this.mWebView.destroyWebView();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().stopSync();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().startSync();
        }

    }

    /**
     * Reports the error as not handled here.
     */
    @Override
    public boolean onReceivedError(String failingUrl) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The checks run in order and the first match wins: login, logout, openWindow, close
        // links, non-http schemes, then the http rules.
        Uri uri = Uri.parse(url);
        String paths = uri.getPath();
        // Any URL whose path is exactly "/login", on any host, also counts as a login link.
        if (!url.startsWith("https://auth.pcmall.example/login") && !"/login".equals(paths)) {
            if (url.startsWith("https://auth.pcmall.example/logout")) {
                // Sends the server logout request, then clears cookies, stored credentials, auto
                // login and the in-memory session. Returning true keeps the web view from loading
                // the logout page.
                DataManager dataManager = new DataManager(this);
                dataManager.requestLogout();
                CookieUtils.deleteCookiesForDomain(this, ".partsmall.example");
                PrefsStore.setCookie(this, "");
                PrefsStore.setCookieCipher(this, "");
                PrefsStore.setAutoLogin(this, false);
                PrefsStore.setSocialLogin(this, false);
                PrefsStore.setUserNickName(this, "");
                ((PcEstimateApplication) this.getApplication()).setLoginSession(false);
                return true;
            } else {
                if (url.startsWith("estimate://openWindow")) {
                    String loadUrl = uri.getQueryParameter("url");
                    String title = uri.getQueryParameter("title");
                    boolean tmpShare = !"false".equals(uri.getQueryParameter("share"));
                    Logger.debug("url=%s, loadUrl=%s, title=%s, share=%s", url, loadUrl, title, tmpShare);
                    this.startActivity((new Intent(this, WebViewActivity.class)).putExtra("url", loadUrl).putExtra("title", title).putExtra("share", tmpShare));
                    return true;
                } else if (!url.equals("pcmallapp://pcmallAppClose") && !url.startsWith("estimate://webView?action=close")) {
                    // Any remaining non-http scheme is handed to the system through a view intent.
                    if (!url.startsWith("http")) {
                        IntentNavigator.startActionViewUrlIntent(this, url);
                        return true;
                    } else if (!url.startsWith("http://mshop.pcmall.example") || url.contains("goods&methods=categoryContent&categorySeq=") || url.contains("blog&methods=productDetail&representProductSeq=")) {
                        if (IntentNavigator.checkUrlActionExternalBrowser(this, this.urlActionModel, url)) {
                            return true;
                        } else if (IntentNavigator.checkUrlActionNotBase(this, this.urlActionModel, url)) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        if (IntentNavigator.checkUrlActionNewWindow(this, this.urlActionModel, url)) {
                            return true;
                        } else {
                            // Remaining mobile shop URLs are loaded explicitly unless the
                            // new-window rule already took them.
                            view.loadUrl(url);
                            return true;
                        }
                    }
                } else {
                    // A WebViewActivity closes on any close link except smart estimate detail
                    // ones. Those, like close links on other subclasses, go back through history
                    // or finish when there is none.
                    if (this instanceof WebViewActivity && !url.contains("smartEstimateDetail")) {
                        this.finish();
                    } else if (this.mWebView != null && this.mWebView.canGoBack()) {
                        this.mWebView.goBack();
                    } else {
                        this.finish();
                    }

                    return true;
                }
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            // pendingUrl is set right after the login screen starts, and onActivityResult reads it
            // when request code 100 returns.
            this.startActivityForResult(intent, 100);
            this.pendingUrl = url;
            this.overridePendingTransition(R.anim.enter_scale, R.anim.hold);
            return true;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }
}
