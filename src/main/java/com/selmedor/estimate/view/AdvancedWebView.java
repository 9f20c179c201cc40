/*
 * Wraps a web view in a layout with progress indicators and pull-to-refresh, and sets up its web
 * settings once at construction. Navigation, cookie and loading helpers forward to the inner view.
 * Pages talk back through custom-scheme URLs passed to checkUrlScheme, which returns true when it
 * consumed one. Reading a meta tag is a two-step exchange: requestMetaHtml stores a name and a
 * callback and runs script that passes the page HTML out, and parseMetaHtml answers and clears
 * them when the read-meta scheme arrives.
 */
package com.selmedor.estimate.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmedor.estimate.PcEstimateApplication;
import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.MainActivity;
import com.selmedor.estimate.activity.base.BaseWebViewActivity;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.CookieUtils;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.obserablewebview.ObservableWebView;
import com.selmedor.estimate.view.obserablewebview.ScrollViewCallbacks;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AdvancedWebView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {

    public interface PageLoadingListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);
        void onPageFinished(WebView view, String url);
        boolean onReceivedError(String description);
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    /**
     * These are custom-scheme prefixes matched with startsWith in checkUrlScheme, so any query
     * after them is allowed. The close and back actions each have two accepted forms.
     */
    public final String TRANSFER_MEMBER_SCHEME = "estimate://transferMember";
    public final String SELMEDOR_APP_CLOSE_SCHEME = "estimate://selmedorAppClose";
    public final String NEW_SELMEDOR_APP_CLOSE_SCHEME = "estimate://webView?action=close";
    public final String READ_META_HTML_SCHEME = "estimate://readMetaHtml";
    public final String GO_BACK_SCHEME = "estimate://goBack";
    public final String NEW_GO_BACK_SCHEME = "estimate://webView?action=back";


    ObservableWebView webView;
    ProgressBar progressBar;
    RelativeLayout circleProgressBar;
    SwipeRefreshLayout swipeRefreshLayout;
    public PageLoadingListener mOnPageLoadingListener;
    /**
     * In this class these flags are written only by setCircleProgressBar and setNewWindowPopup.
     */
    boolean circleProgressEnabled = false;
    boolean newWindowPopupEnabled = false;
    int scrollState = -1;
    double zoomScale = -1;
    /**
     * Field initializers run after the RelativeLayout constructor but before initView, so both
     * clients exist when configureWebSettings installs them. Each client receives this wrapper.
     */
    WebChromeClient chromeClient = new AdvancedChromeClient(this);
    WebViewClient viewClient = new AdvancedWebViewClient(this);
    boolean loaded = false;

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    // 웹에서 호출한 앱 스킴을 처리하고, 처리했으면 true를 돌려준다.
    public boolean checkUrlScheme(Activity activity, String url) {
        // The URI is parsed up front for reading queries; matching itself is by plain string
        // prefix, in the order below.
        Uri uri = Uri.parse(url);
        // Any transfer-member URL is consumed, but only str=TransferComplete inside a
        // BaseWebViewActivity signs out. That path sends a logout request, cleans the wish folder,
        // deletes cookies for one domain, blanks the stored cookies, login flags and nickname,
        // clears the session flag, then starts MainActivity.
        if (url.startsWith(TRANSFER_MEMBER_SCHEME)) {
            String str = uri.getQueryParameter("str");
            if (TextUtils.isEmpty(str) == false && str.equals("TransferComplete")
                    && getContext() instanceof BaseWebViewActivity) {
                DataManager dataManager = new DataManager(activity);
                dataManager.requestLogout();
                dataManager.cleanWishFolder();
                CookieUtils.deleteCookiesForDomain(activity, ".partsmall.example");
                PrefsStore.setCookie(activity, "");
                PrefsStore.setCookieCipher(activity, "");
                PrefsStore.setAutoLogin(activity, false);
                PrefsStore.setSocialLogin(activity, false);
                PrefsStore.setUserNickName(activity, "");
                ((PcEstimateApplication) activity.getApplication()).setLoginSession(false);
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
            return true;
        }
        if (url.startsWith(SELMEDOR_APP_CLOSE_SCHEME) || url.startsWith(NEW_SELMEDOR_APP_CLOSE_SCHEME)) {
            // The check uses this view's context, while the activity argument is what gets
            // finished. In any other host the URL is still consumed and nothing closes.
            if (getContext() instanceof BaseWebViewActivity) {
                activity.finish();
            }
            return true;
        }
        if (url.startsWith(READ_META_HTML_SCHEME)) {
            // The html query value feeds the pending meta request started by requestMetaHtml.
            parseMetaHtml(uri.getQueryParameter("html"));
            return true;
        }
        if (url.startsWith(GO_BACK_SCHEME) || url.startsWith(NEW_GO_BACK_SCHEME)) {
            // runOnUiThread runs the task at once when already on the UI thread, and posts it
            // otherwise.
            activity.runOnUiThread(new BackOrFinishRunnable(this, activity));
            return true;
        }
        // Any other URL returns false, so the caller keeps handling it.
        return false;
    }


    /**
     * Only one meta request can be pending. A second request made before the first is answered
     * replaces the stored name and callback, and the first callback never hears back.
     */
    private ValueCallback<String> metaCallback;
    private String metaName;

    public void destroyWebView() {
        webView.destroy();
    }

    public void getMetaTitle(ValueCallback<String> callback) {
        Logger.debug(">>");
        // Looks for a meta element named title, not for the title element.
        requestMetaHtml("title", callback);
    }

    public PageLoadingListener getOnPageLoadingListener() {
        return mOnPageLoadingListener;
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public WebView getWebview() {
        return webView;
    }

    public void goBack() {
        if (webView != null && webView.canGoBack())
            webView.goBack();
    }

    public void goForward() {
        if (webView != null && webView.canGoForward())
            webView.goForward();
    }

    public void loadUrl(String url) {
        // An empty or null URL, or a missing web view, is ignored silently.
        if (TextUtils.isEmpty(url) == false) {
            if (webView != null) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onRefresh() {
        try {
            // A blank page is left by going back instead of being reloaded. The spinner is stopped
            // here only when accessing the web view throws.
            if ("about:blank".equals(webView.getUrl()))
                webView.goBack();
            else
                webView.reload();
        } catch (NullPointerException e) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void postUrl(String url, String data) {
        // String.getBytes uses the platform default charset, which is UTF-8 on Android.
        webView.postUrl(url, data.getBytes());
    }

    public void reload() {
        webView.reload();
    }


    public void setCacheMode(int mode) {
        if (webView != null)
            webView.getSettings().setCacheMode(mode);
    }

    public void setCircleProgressBar() {
        circleProgressEnabled = true;
    }

    public void setCookie(String key, String value) {
        CookieManager cookieManager = CookieManager.getInstance();
        // The cookie is always set on the .selmedor.com domain, whatever page is loaded.
        String data = String.format("%s=%s", key, value);
        // Key and value are joined as key=value without encoding, so characters such as ';' in the
        // value pass into the cookie string unchanged.
        cookieManager.setCookie(".selmedor.com", data);
    }

    public void setEnableSwipeRefresh(boolean enable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    public void setFlingEventListener(ObservableWebView.FlingEventListener listener) {
        webView.setOnFlingEventListener(listener);
    }

    public void setNewWindowPopup(boolean enable) {
        // With multiple windows on, new-window requests go to the Chrome client's onCreateWindow
        // instead of loading in this view.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(enable);
        webView.getSettings().setSupportMultipleWindows(enable);
        newWindowPopupEnabled = enable;
    }

    public void setOnPageLoadingListener(PageLoadingListener listener) {
        mOnPageLoadingListener = listener;
    }

    public void setScrollViewCallbacks(ScrollViewCallbacks callbacks) {
        if (webView != null)
            webView.setScrollViewCallbacks(callbacks);
    }

    private void configureWebSettings() {
        if (webView == null)
            return;

        WebSettings settings = webView.getSettings();
        // Cookies are accepted before any page loads. Third-party cookies are added below only
        // from API 21, where that call exists.
        CookieManager.getInstance().setAcceptCookie(true);

        // Javascript 설정
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptEnabled(true);

        settings.setDomStorageEnabled(true);

        // A wide viewport with overview mode makes pages that set a viewport width fit the screen
        // width on first load.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setDatabaseEnabled(true);
        // The database path and password-saving calls apply only below API 19.
        if (Build.VERSION.SDK_INT < 19)
            settings.setDatabasePath(getContext().getDir("databases", Context.MODE_PRIVATE).getPath());

        if (Build.VERSION.SDK_INT < 19)
            settings.setSavePassword(false);

        try {
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            // An app tag with the installed version name is appended to the default agent; if the
            // package lookup fails, the default agent is kept.
            settings.setUserAgentString(settings.getUserAgentString() + " App/Android/" + pInfo.versionName + " (PCEstimate, 2)");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Logger.debug("WebView agent=" + settings.getUserAgentString());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            settings.setDisplayZoomControls(false);

        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an HTTPS page load some insecure subresources instead of
            // blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager cookieManager  = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        // Text zoom is fixed at 100 percent, so the system font-size setting does not rescale page
        // text.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            settings.setTextZoom(100);
        // Pinch zoom comes from the built-in controls, while their on-screen buttons were hidden
        // above.
        webView.getSettings().setBuiltInZoomControls(true);

        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(viewClient);
    }

    private void initView(Context context) {
        if (Build.VERSION.SDK_INT >= 21) {
            // This must run before any WebView in the process is created, so it comes before
            // inflating. It lets drawing cover the whole document rather than only the visible
            // part.
            WebView.enableSlowWholeDocumentDraw();
        }

        // The layout is inflated into this view itself, so its children are found below by id. The
        // web view must exist before configureWebSettings, which returns early without it.
        LayoutInflater.from(context).inflate(R.layout.view_advanced_webview, this, true);

        webView = (ObservableWebView)findViewById(R.id.webview);
        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        circleProgressBar = (RelativeLayout)findViewById(R.id.circle_progressbar);
        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh);

        progressBar.setVisibility(GONE);
        circleProgressBar.setVisibility(GONE);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.bora_light);

        configureWebSettings();
    }

    private void requestMetaHtml(String name, ValueCallback<String> callback) {
        Logger.debug(">>");
        metaName = name;
        metaCallback = callback;

        // Runs script that hands the current page's HTML to a JavaScript bridge object. The stored
        // callback is answered later by parseMetaHtml, not here.
        loadUrl("javascript:window.danawaapp.readMetaHtml(document.getElementsByTagName('html')[0].innerHTML);");
    }

    private void parseMetaHtml(String html) {
        try {
            // Parsing happens only when HTML, a callback and a name are all present; otherwise the
            // callback, if there is one, gets an empty string.
            if (TextUtils.isEmpty(html) == false && metaCallback != null && TextUtils.isEmpty(metaName) == false) {
                String meta;

                Document doc = Jsoup.parse(html);
                Elements elements = doc.select("meta");
                Element foundElement = null;
                // Takes the first meta element whose name attribute equals the wanted name
                // exactly; a missing attribute reads as empty and never matches. Example: the name
                // title with <meta name="title" content="Abc"> answers Abc.
                for (Element element : elements) {
                    meta = element.attr("name");
                    if (meta.equals(metaName)) {
                        foundElement = element;
                        break;
                    }
                }
                if (foundElement != null) {
                    String content = foundElement.attr("content");
                    if (metaCallback != null) {
                        Logger.debug("meta name=%s, meta content=%s", metaName, content);
                        metaCallback.onReceiveValue(content);
                    }
                } else {
                    Logger.debug("meta name null");
                    // When nothing matches, the callback is still answered, with an empty string.
                    metaCallback.onReceiveValue("");
                }
            } else {
                Logger.debug("empty data");
                // If no callback is pending, nothing is answered.
                if (metaCallback != null)
                    metaCallback.onReceiveValue("");
            }
        } catch (Exception ex) {
            Logger.error(ex, "error:%s", ex.getMessage());
            if (metaCallback != null)
                metaCallback.onReceiveValue("");
        } finally {
            // 사용후 초기화
            metaCallback = null;
            // Both are cleared in finally, so each request is answered at most once. A later
            // scheme call with no request pending falls to the empty-data branch.
            metaName = null;
        }
    }

    void restartActivityDelayed(Activity activity) {
        // The Handler binds to the calling thread's looper, so this must be called on a thread
        // that has one. ScreenshotRunnable runs after one second.
        Handler handler = new Handler();
        Runnable runnable = new ScreenshotRunnable(this, activity);
        handler.postDelayed(runnable, 1000);
    }

    public AdvancedWebView(Context context) {
        super(context);
        initView(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
