/*
 * Shows one banner inside a WebView, taken from a BannerItemModel passed in the fragment
 * arguments. The banner's HTML contents are decoded and parsed with Jsoup, then reduced to the
 * first image source and the first link. A small page is rebuilt from those two values and loaded
 * into the WebView. The close and no-today buttons each store a value through PrefsStore and then
 * remove the fragment with an animation. The fragment must be built with newInstance, so that the
 * banner item is present when onViewCreated reads it.
 */
package com.selmedor.estimate.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.BannerModel;
import com.selmedor.estimate.data.model.UrlActionModel;
import com.selmedor.estimate.fragment.base.LoadingBaseFragment;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public class BannerFragment
        extends LoadingBaseFragment
{
    /**
     * Arguments key under which newInstance stores the parcelable banner item.
     */
    public static final String KEY_BANNER = "banner";

    @Bind(R.id.banner_webview)
    WebView mBannerWebview;

    private BannerModel.BannerItemModel bannerItem;

    UrlActionModel urlActions;

    String linkUrl;

    private String imageSrc;
    /**
     * Passed together with encoding to loadDataWithBaseURL for the generated page.
     */
    private String mimeType = "text/html";
    private String encoding = "UTF-8";


    public static BannerFragment newInstance(BannerModel.BannerItemModel item)
    {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_BANNER, item);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.layout_banner, container, false);
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            bannerItem = getArguments().getParcelable(KEY_BANNER);
        }

        urlActions = PrefsStore.getUrlActionList(getContext());

        // Needs bannerItem, which is set only from the arguments. Html.fromHtml runs first and is
        // turned to plain text, so escaped markup such as &lt;img src=x&gt; becomes a real img tag
        // before Jsoup parses it.
        Element banner = Jsoup.parse(Html.fromHtml(bannerItem.getContents()).toString());

        // Only the first img and the first a element are used; any others in the banner are
        // dropped.
        Node bannerImage = banner.select("img").first();
        Node bannerLink = banner.select("a").first();

        if (bannerImage != null) {
            imageSrc = bannerImage.attr("src");
        }

        if (!TextUtils.isEmpty(imageSrc) && !imageSrc.startsWith("http:") && !imageSrc.startsWith("https:"))
        {
            imageSrc = "http:" + imageSrc;
        }

        if (bannerLink != null) {
            linkUrl = bannerLink.attr("href");
        }

        Logger.debug("src=%s, link=%s", imageSrc, linkUrl);

        // WebView settings and the client are applied before any content is loaded.
        configureWebView();

        StringBuilder html = new StringBuilder();

        html.append("<html lang='ko'>");
        // The fixed viewport, zero body margins and 100% image width make the image fill the
        // WebView width with no zoom or scrolling.
        html.append("<head><meta charset='utf-8'><meta name='viewport' content='width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0'><style type='text/css'>" +
                "body {margin-left:0px;margin-top:0px;margin-right:0px;margin-bottom:0px;overflow:hidden;}" +
                "img {width:100%;}" +
                "</style></head>");
        html.append("<body scroll='no'>");

        // The link wraps the image only when a link was found. Both values are HTML-escaped
        // because they sit inside single-quoted attributes, where an unescaped quote would end the
        // attribute early.
        if (!TextUtils.isEmpty(linkUrl)) {
            html.append("<a href='").append(TextUtils.htmlEncode(linkUrl)).append("'>");
        }
        if (!TextUtils.isEmpty(imageSrc)) {
            html.append("<img src='").append(TextUtils.htmlEncode(imageSrc)).append("' width='100%' border='0'>");
        }
        if (!TextUtils.isEmpty(linkUrl)) {
            html.append("</a>");
        }

        html.append("</body></html>");

        Logger.debug("banner html=%s", html.toString());

        mBannerWebview.loadDataWithBaseURL(null, html.toString(), mimeType, encoding, null);
    }


    @OnClick(R.id.banner_close)
    public void onBannerClose(View view)
    {
        // Close stores 0, while onBannerNoToday stores the current time in milliseconds under the
        // same preference.
        PrefsStore.putBannerNoToday(getContext(), 0L);

        dismiss();
    }


    @OnClick(R.id.banner_no_today)
    public void onBannerNoToday(View view)
    {
        PrefsStore.putBannerNoToday(getContext(), System.currentTimeMillis());

        dismiss();
    }


    /**
     * Removes this fragment in its own transaction with enter and fade-out animations. commit runs
     * asynchronously, so the fragment is still attached right after this returns.
     */
    final void dismiss()
    {
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_scale, R.anim.fade_out)
                .remove(this)
                .commit();
    }


    @SuppressLint("AddJavascriptInterface")
    @TargetApi(11)
    private void configureWebView()
    {
        WebSettings ws = mBannerWebview.getSettings();
        CookieManager cm = CookieManager.getInstance();

        cm.setAcceptCookie(true);

        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDefaultTextEncodingName("utf-8");

        try {
            PackageInfo pkg = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            // Appends " App/Android/", the app version name and a fixed suffix to the default
            // agent. If the package lookup fails, the default agent is left unchanged.
            ws.setUserAgentString(ws.getUserAgentString() + " App/Android/" + pkg.versionName + " (PCEstimate, 2)");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Logger.debug("WebView agent=" + ws.getUserAgentString());

        // setDisplayZoomControls exists only from API 11, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ws.setDisplayZoomControls(false);
        }

        // From API 21, mixed http/https content and third-party cookies are both off by default,
        // so both are enabled explicitly here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            cm.setAcceptThirdPartyCookies(mBannerWebview, true);
        }

        // Text zoom is pinned at 100% on levels above 14, so system font scaling does not resize
        // the banner page.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ws.setTextZoom(100);
        }

        mBannerWebview.setHorizontalScrollBarEnabled(false);
        // BannerWebViewClient receives this fragment as its constructor argument.
        mBannerWebview.setWebViewClient(new BannerWebViewClient(BannerFragment.this));

    }

}
