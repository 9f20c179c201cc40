/*
 * Covers the general WebView screen: which URL it loads, which bars and menu items its intent
 * extras turn off, and how its WebViewClient and WebChromeClient route links. Links may go to
 * login, logout, other screens, popups or external apps, or stay in the page.
 * LoadRecordingWebView, set in @Config, adds each loaded URL to a static list shared by every
 * test, so it is cleared before each one. follow passes a URL to the page's client as a navigation
 * would; true means the screen intercepted the link.
 */
package com.selmedor.estimate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.selmedor.estimate.TestScreens.click;
import static com.selmedor.estimate.TestScreens.installViewerFor;
import static com.selmedor.estimate.TestScreens.webViewOf;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.LoadRecordingWebView;
import com.selmedor.estimate.TestScreens;
import com.selmedor.estimate.PcEstimateApplication;
import com.selmedor.estimate.R;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.dialog.SnsShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoadRecordingWebView.class)
public class WebViewActivityTest extends AppTestSupport {
    static final String PAGE = "http://mshop.pcmall.example/mobile/?controller=estimateMain&methods=main";

    Application app;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // The load list is static, so without this a test would also count loads made by earlier
        // tests.
        LoadRecordingWebView.loads.clear();
    }

    static WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    Intent page(String url) {
        // Every page opened this way carries the same title extra, which the first test reads back
        // from the toolbar.
        return new Intent(app, WebViewActivity.class).putExtra("url", url).putExtra("title", "견적");
    }

    /** Hands a link to the page's WebViewClient, as the WebView does when the page navigates. */
    static boolean follow(Activity activity, String url) {
        return TestScreens.follow(webViewOf(activity), url);
    }

    @Test
    public void pageOpensOnceWithItsTitleAndBareWithoutItsBars() throws Exception {
        WebViewActivity activity = open(page(PAGE));
        // Exactly one load shows the page is not loaded twice during setup.
        assertEquals(1, LoadRecordingWebView.loads.size());
        assertEquals(PAGE, LoadRecordingWebView.loads.get(0));
        assertEquals("견적", ((TextView) activity.findViewById(R.id.toolbar_center_title)).getText().toString());
        assertTrue(activity.getSupportActionBar().isShowing());

        // Each extra turns off one part: the navigation bar, the action bar and the share menu
        // item.
        WebViewActivity bare = open(page(PAGE).putExtra("non_navi", true).putExtra("non_actionbar", true).putExtra("share", false));
        assertEquals(View.GONE, bare.findViewById(R.id.navi_layout).getVisibility());
        assertFalse(bare.getSupportActionBar().isShowing());
        assertNull(((Toolbar) bare.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_share));
    }

    @Test
    public void navigationBarAndShareMenu() throws Exception {
        WebViewActivity activity = open(page(PAGE));
        // The shadow's back history is faked so the back button issues goBack, counted once below.
        shadowOf(webViewOf(activity)).setCanGoBack(true);
        click(activity.findViewById(R.id.navi_back));
        assertEquals(1, shadowOf(webViewOf(activity)).getGoBackInvocations());

        click(activity.findViewById(R.id.navi_browser));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser button hands the currently loaded page out as a VIEW intent.
        assertEquals(PAGE, browser.getDataString());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SnsShareDialog);

        click(activity.findViewById(R.id.navi_close));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void popupWindowOpensAPageHoldingTheOpenersWebView() throws Exception {
        WebViewActivity opener = open(page(PAGE));
        WebView openerView = webViewOf(opener);
        // a product detail page allows its script to open windows
        shadowOf(openerView).getWebViewClient().onPageStarted(openerView, "http://shop.pcmall.example/?controller=blog&methods=productDetail&representProductSeq=10008", null);
        final List<Message> delivered = new ArrayList<Message>();
        // Collects messages delivered to the main looper so the test can count how many times the
        // popup result is sent.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                delivered.add(msg);
            }
        };
        WebView.WebViewTransport transport = openerView.new WebViewTransport();
        // The transport rides as the message's obj, the way the WebView passes a window request to
        // onCreateWindow.
        Message resultMsg = Message.obtain(handler, 1, transport);
        // True means the screen takes the request and will supply a WebView for the new window.
        assertTrue(shadowOf(openerView).getWebChromeClient().onCreateWindow(openerView, false, true, resultMsg));

        Intent popup = shadowOf(opener).getNextStartedActivity();
        assertTrue(popup.getBooleanExtra("new_window", false));
        WebViewActivity window = open(popup);
        // The result message is delivered through the main looper, so idling is needed before
        // checking it arrived.
        shadowOf(Looper.getMainLooper()).idle();
        // The popup screen hands its own WebView back through the opener's transport.
        assertSame(webViewOf(window), transport.getWebView());
        assertEquals(1, delivered.size());
    }

    @Test
    public void loginLinkOpensLoginThenTheWaitingPage() throws Exception {
        WebViewActivity activity = open(page(PAGE));
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(follow(activity, "http://shop.pcmall.example/login?returnUrl=%2Fmain"));
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Login is started for a result with request code 100, so the page can continue once it
        // returns.
        assertEquals(100, login.requestCode);
        shadow.receiveResult(login.intent, Activity.RESULT_OK, null);
        // A plain login link ends in a single reload of the current page after RESULT_OK.
        assertEquals(1, shadowOf(webViewOf(activity)).getReloadInvocations());

        // a product-opinion page asking for login is opened again itself
        String opinion = "https://auth.pcmall.example/login?returnUrl=http%3A%2F%2Fshop.pcmall.example%2Fpc%2F%3Fcontroller%3DestimateDeal"
                + "%26methods%3DproductInformation%26type%3Dmobile%26productSeq%3D10008%26menu%3DproductOpinion";
        assertTrue(follow(activity, opinion));
        login = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(login.intent, Activity.RESULT_OK, null);
        // For this link the whole login link is loaded again after login, not a reload, so the
        // opinion page comes back through its returnUrl.
        assertEquals(opinion, shadowOf(webViewOf(activity)).getLastLoadedUrl());
    }

    @Test
    public void logoutLinkEndsTheSession() throws Exception {
        // logIn returns the session cipher, used to check that the server session ends.
        final String cipher = logIn("1001");
        PrefsStore.setAutoLogin(app, true);
        WebViewActivity activity = open(page(PAGE));
        assertTrue(PrefsStore.isLogin(app));

        assertTrue(follow(activity, "https://auth.pcmall.example/logout?returnUrl=%2F"));
        // The logout call is asynchronous, so the server session is awaited before the local state
        // is checked.
        waitFor(() -> !LoginActivityTest.serverSession(cipher));
        assertFalse(PrefsStore.isLogin(app));
        assertFalse(PrefsStore.getAutoLogin(app));
        // Besides the preferences, the application object's own session flag is cleared too.
        assertFalse(((PcEstimateApplication) app).isLoginSession());
        // Logging out leaves the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void openWindowSchemeOpensAnotherPage() throws Exception {
        WebViewActivity activity = open(page(PAGE));
        // The url, title and share query values are decoded into the new screen's extras;
        // share=false becomes a boolean false.
        assertTrue(follow(activity, "estimate://openWindow?url=" + Uri.encode("http://mshop.pcmall.example/mobile/?controller=notice&seq=3")
                + "&title=" + Uri.encode("공지") + "&share=false"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://mshop.pcmall.example/mobile/?controller=notice&seq=3", next.getStringExtra("url"));
        assertEquals("공지", next.getStringExtra("title"));
        assertFalse(next.getBooleanExtra("share", true));
    }

    @Test
    public void closeSchemesCloseThePage() throws Exception {
        WebViewActivity first = open(page(PAGE));
        assertTrue(follow(first, "pcmallapp://pcmallAppClose"));
        // The close scheme is intercepted, and it finishes the screen.
        assertTrue(first.isFinishing());
    }

    @Test
    public void otherSchemesGoToTheirApps() throws Exception {
        String market = "market://details?id=com.selmedor.shop";
        // Registers an app that resolves the market link, so handing it out as a VIEW intent
        // succeeds.
        installViewerFor(market);
        WebViewActivity activity = open(page(PAGE));
        assertTrue(follow(activity, market));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(market, out.getDataString());
    }

    @Test
    public void urlActionRulesOfTheVersionJson() throws Exception {
        // Stores the URL action rules that the following links are matched against.
        TestScreens.saveUrlActions();
        String youtube = "https://www.youtube.com/watch?v=pc";
        String elsewhere = "http://www.elsewhere.example/page";
        // Both external targets need a resolving app, or the VIEW intents could not be recorded.
        installViewerFor(youtube);
        installViewerFor(elsewhere);
        WebViewActivity activity = open(page(PAGE));
        ShadowActivity shadow = shadowOf(activity);

        // external browsers: handed out
        assertTrue(follow(activity, youtube));
        assertEquals(youtube, shadow.getNextStartedActivity().getDataString());
        // new window: another page
        String event = "http://mshop.pcmall.example/mobile/?controller=boardComponent&methods=productEvent&categorySeq=873";
        assertTrue(follow(activity, event));
        assertEquals(event, shadow.getNextStartedActivity().getStringExtra("url"));
        // the shop's mobile site otherwise stays in this page
        String mshop = "http://mshop.pcmall.example/mobile/?controller=estimateMain&methods=list";
        assertTrue(follow(activity, mshop));
        // Intercepted yet kept here: the screen loads the link itself in this WebView rather than
        // starting another screen.
        assertEquals(mshop, shadowOf(webViewOf(activity)).getLastLoadedUrl());
        // the app's own sites and the not-base list load here; any other site goes out
        assertFalse(follow(activity, "http://shop.pcmall.example/main/?controller=goods"));
        assertFalse(follow(activity, "https://m-buyer.store.example/order/Order/orderList/marketPlaceSeqList/30"));
        // Null shows neither of the two links above started any activity.
        assertNull(shadow.getNextStartedActivity());
        assertTrue(follow(activity, elsewhere));
        assertEquals(elsewhere, shadow.getNextStartedActivity().getDataString());

        // pages opened on the hidden-navigation and hidden-action-bar lists
        WebViewActivity cart = open(page("https://m-buyer.shop.example/cart/Carts/insertCartGoods"));
        // The cart page is on the hidden-navigation list, so its bar is gone.
        assertEquals(View.GONE, cart.findViewById(R.id.navi_layout).getVisibility());
        WebViewActivity login = open(page("https://auth.partsmall.example/login?returnUrl=%2F"));
        // The login page is on the hidden-action-bar list, so its action bar is not showing.
        assertFalse(login.getSupportActionBar().isShowing());
    }
}
