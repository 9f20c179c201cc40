/*
 * Robolectric tests that drive the my-page tab's order list and notice tabs through the main
 * screen, with a shadowed WebView whose page loads are recorded. openMyTab starts the main screen,
 * opens the my-page tab, selects one of its child tabs by index and returns the child fragment of
 * the asked type. Tests then feed links to that fragment's WebView with follow, fake load errors
 * with failLoading and answer login requests with loginReturnsOk, checking which screen was
 * started, which URL was loaded and which layout shows.
 */
package com.selmedor.estimate.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.selmedor.estimate.TestScreens.click;
import static com.selmedor.estimate.TestScreens.installViewerFor;
import static com.selmedor.estimate.TestScreens.startMain;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.LoadRecordingWebView;
import com.selmedor.estimate.TestScreens;
import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.LoginActivity;
import com.selmedor.estimate.activity.MainActivity;
import com.selmedor.estimate.activity.WebViewActivity;
import com.selmedor.estimate.view.AdvancedWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/**
 * My page's order list and notice tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoadRecordingWebView.class)
public class MyPagesTest extends AppTestSupport {
    /**
     * Order list page a logged-in member sees; tests compare it with the WebView's last loaded
     * URL.
     */
    static final String ORDERS = "https://m-buyer.store.example/order/Order/orderList/marketPlaceSeqList/30";
    /**
     * Notice page; its count in the recorded loads shows whether opening the tab loaded it once.
     */
    static final String NOTICES = "http://mshop.store.example/mobile/?controller=boardComponent&methods=notice";
    MainActivity main;

    @Before
    public void reset() throws Exception {
        // The recorded loads are static, so without clearing them counts from earlier tests would
        // leak in.
        LoadRecordingWebView.loads.clear();
        TestScreens.saveUrlActions();
    }

    /** Starts the main screen and opens the my-page tab, then one of its own tabs. */
    <T extends Fragment> T openMyTab(int tab, Class<T> type) throws Exception {
        // Tab index 1 holds the order list and 2 the notices, as the tests use them.
        main = startMain();
        main.selectTab(MainActivity.TAB_MY);
        // Settling lets the my-page fragment build its view before its tabs are looked up.
        settle(100);
        MyFragment my = (MyFragment) main.getTabFragment(MainActivity.TAB_MY);
        ((TabLayout) my.getView().findViewById(R.id.tabs)).getTabAt(tab).select();
        settle(100);
        // The first child fragment of the asked type is returned; if none is attached yet the test
        // fails with an AssertionError.
        for (Fragment f : my.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static WebView webViewOf(Fragment fragment) {
        return ((AdvancedWebView) fragment.getView().findViewById(R.id.my_tab_webview)).getWebview();
    }

    /**
     * The tests expect true where the fragment starts another screen and false for pages of the
     * same site.
     */
    static boolean follow(Fragment fragment, String url) {
        return TestScreens.follow(webViewOf(fragment), url);
    }

    /** The WebView reporting that a page could not be loaded. */
    static void failLoading(Fragment fragment, String url) {
        WebView webView = webViewOf(fragment);
        // Calls the installed client's error callback directly with a host lookup error, as a
        // failed load would.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
    }

    /** The login a fragment started for result, answered OK after logging in. */
    void loginReturnsOk(Runnable logIn) {
        // Takes the pending login start, so it must follow the tap or link that asked for login.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Logging in before the result arrives lets the fragment see a member when it handles
        // RESULT_OK.
        logIn.run();
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void orderListAsksForLoginThenShowsTheOrders() throws Exception {
        // A guest sees the login layout, and the order page is never loaded.
        OrderListFragment orders = openMyTab(1, OrderListFragment.class);
        assertEquals(View.VISIBLE, orders.getView().findViewById(R.id.no_login_layout).getVisibility());
        assertFalse(LoadRecordingWebView.loads.contains(ORDERS));

        click(orders.getView().findViewById(R.id.login_btn));
        loginReturnsOk(() -> logIn("1001"));

        assertEquals(View.GONE, orders.getView().findViewById(R.id.no_login_layout).getVisibility());
        assertEquals(ORDERS, shadowOf(webViewOf(orders)).getLastLoadedUrl());
    }

    @Test
    public void orderListOfAMemberAndItsLinksAndErrors() throws Exception {
        logIn("1001");
        OrderListFragment orders = openMyTab(1, OrderListFragment.class);
        assertEquals(View.GONE, orders.getView().findViewById(R.id.no_login_layout).getVisibility());
        assertEquals(ORDERS, shadowOf(webViewOf(orders)).getLastLoadedUrl());

        String youtube = "https://www.youtube.com/watch?v=order";
        // With a viewer installed for the link, following it starts an activity carrying that URL
        // as data.
        installViewerFor(youtube);
        assertTrue(follow(orders, youtube));
        assertEquals(youtube, shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(follow(orders, "https://m-buyer.store.example/order/Order/orderDetail/7"));
        // A login link inside the order site opens the login screen for result rather than loading
        // in place.
        assertTrue(follow(orders, "https://m-buyer.store.example/login?returnUrl=%2Forder"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // A failed load swaps the WebView for the error layout; retry reloads the page once.
        failLoading(orders, ORDERS);
        assertEquals(View.GONE, orders.getView().findViewById(R.id.my_tab_webview).getVisibility());
        assertEquals(View.VISIBLE, orders.getView().findViewById(R.id.my_tab_error).getVisibility());
        click(orders.getView().findViewById(R.id.retry));
        assertEquals(1, shadowOf(webViewOf(orders)).getReloadInvocations());
    }

    @Test
    public void noticesOpenOnceAndTheirLinks() throws Exception {
        NoticeFragment notices = openMyTab(2, NoticeFragment.class);
        // Opening the notice tab loads the notice page exactly once.
        assertEquals(1, Collections.frequency(LoadRecordingWebView.loads, NOTICES));

        // The app's openWindow link carries an encoded url and title, which reappear as extras of
        // the web page screen with sharing turned on.
        assertTrue(follow(notices, "estimate://openWindow?url=" + Uri.encode("http://mshop.store.example/mobile/?controller=notice&seq=12")
                + "&title=" + Uri.encode("점검 안내")));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://mshop.store.example/mobile/?controller=notice&seq=12", page.getStringExtra("url"));
        assertEquals("점검 안내", page.getStringExtra("title"));
        assertTrue(page.getBooleanExtra("share", false));

        String market = "market://details?id=com.selmedor.event";
        installViewerFor(market);
        assertTrue(follow(notices, market));
        assertEquals(market, shadowOf(main).getNextStartedActivity().getDataString());

        // Another notice page stays in the WebView, while the login link asks for login and an OK
        // result reloads the notices once.
        assertFalse(follow(notices, "http://mshop.store.example/mobile/?controller=notice&seq=13"));
        assertTrue(follow(notices, "http://mshop.store.example/login"));
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(webViewOf(notices)).getReloadInvocations());

        failLoading(notices, NOTICES);
        assertEquals(View.VISIBLE, notices.getView().findViewById(R.id.my_tab_error).getVisibility());
        click(notices.getView().findViewById(R.id.retry));
        // The retry is the second reload, counting the one after login.
        assertEquals(2, shadowOf(webViewOf(notices)).getReloadInvocations());
    }
}
