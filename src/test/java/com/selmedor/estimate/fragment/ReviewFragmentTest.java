/*
 * Robolectric tests for the main screen's reviews tab: loading its web page, the write action,
 * link handling inside the page and the error view. LoadRecordingWebView is installed as a shadow
 * and records loaded URLs in a static list. reset() clears that list before each test so counts do
 * not carry over. openReviewTab() must run first, because webView() and write() read the fragment
 * it stores.
 */
package com.selmedor.estimate.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.TestScreens;
import com.selmedor.estimate.LoadRecordingWebView;
import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.LoginActivity;
import com.selmedor.estimate.activity.MainActivity;
import com.selmedor.estimate.activity.WebViewActivity;
import com.selmedor.estimate.activity.WriteActivity;
import com.selmedor.estimate.data.model.OrderDataModel;
import com.selmedor.estimate.view.AdvancedWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The reviews tab: its page and the write button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoadRecordingWebView.class)
public class ReviewFragmentTest extends AppTestSupport {
    /**
     * The review list URL the tab must load exactly once.
     */
    static final String REVIEWS = "http://mobile.shop.example/mobile/?controller=boardComponent&methods=review";
    MainActivity main;
    ReviewFragment reviews;

    @Before
    public void reset() {
        LoadRecordingWebView.loads.clear();
    }

    void openReviewTab() throws Exception {
        main = TestScreens.startMain();
        // selectTab switches tabs the way a tap would. settle then gives the fragment time to
        // create its view and start loading.
        main.selectTab(MainActivity.TAB_REVIEW);
        settle(100);
        reviews = (ReviewFragment) main.getTabFragment(MainActivity.TAB_REVIEW);
    }

    WebView webView() {
        return ((AdvancedWebView) reviews.getView().findViewById(R.id.review_webview)).getWebview();
    }

    void write() {
        Toolbar toolbar = reviews.getView().findViewById(R.id.toolbar);
        // Fires the toolbar's write item as if it were chosen from the menu.
        toolbar.getMenu().performIdentifierAction(R.id.action_write, 0);
    }

    @Test
    public void writeOpensTheWriterWithTheMembersOrders() throws Exception {
        // logIn comes before opening the tab, so the write action finds a member.
        logIn("1001");
        openReviewTab();
        assertEquals(1, Collections.frequency(LoadRecordingWebView.loads, REVIEWS));

        write();
        // The writer starts only after the member's orders arrive, so the test waits for a pending
        // launch before taking it.
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult writer = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WriteActivity.class.getName(), writer.intent.getComponent().getClassName());
        // The orders travel as a parcelable list under order_list. The checks expect three orders,
        // in server order, by their first and last seq.
        ArrayList<OrderDataModel> orders = writer.intent.getParcelableArrayListExtra("order_list");
        assertEquals(3, orders.size());
        assertEquals("2024011500001", orders.get(0).getOrderNumberSeq());
        assertEquals("2024020300017", orders.get(2).getOrderNumberSeq());

        // a review posted: the page shows it
        shadowOf(main).receiveResult(writer.intent, Activity.RESULT_OK, null);
        // A RESULT_OK from the writer must reload the web view exactly once.
        assertEquals(1, shadowOf(webView()).getReloadInvocations());
    }

    @Test
    public void writeNeedsLoginAndThePageOpensLinksAndRetries() throws Exception {
        // There is no logIn here, so write leads to the login screen instead of the writer.
        openReviewTab();
        write();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        WebView webView = webView();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "estimate://openWindow?url="
                + Uri.encode("http://mobile.shop.example/mobile/?controller=boardComponent&methods=reviewDetail&seq=5") + "&title=" + Uri.encode("후기")));
        ShadowActivity.IntentForResult page = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), page.intent.getComponent().getClassName());
        assertEquals(300, page.requestCode);
        assertEquals("http://mobile.shop.example/mobile/?controller=boardComponent&methods=reviewDetail&seq=5", page.intent.getStringExtra("url"));
        // Ordinary http links return false, so the web view loads them in place.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://mobile.shop.example/mobile/?controller=boardComponent&methods=review&page=2"));

        // A load error hides the web view and shows the error layout. That layout's retry then
        // reloads the page once.
        client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", REVIEWS);
        assertEquals(View.GONE, reviews.getView().findViewById(R.id.review_webview).getVisibility());
        assertEquals(View.VISIBLE, reviews.getView().findViewById(R.id.error).getVisibility());
        TestScreens.click(reviews.getView().findViewById(R.id.retry));
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }
}
