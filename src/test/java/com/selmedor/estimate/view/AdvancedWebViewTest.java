package com.selmedor.estimate.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.TestScreens;
import com.selmedor.estimate.PcEstimateApplication;
import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.LoginActivityTest;
import com.selmedor.estimate.activity.MainActivity;
import com.selmedor.estimate.activity.WebViewActivity;
import com.selmedor.estimate.util.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app schemes and load errors that the in-app browser's own WebView client handles before the
 * screen's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedWebViewTest extends AppTestSupport {
    static final String PAGE = "http://mshop.pcmall.example/mobile/?controller=estimateMain&methods=main";
    Application app;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
    }

    WebViewActivity open() {
        return Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", PAGE)).setup().get();
    }

    static AdvancedWebView advanced(WebViewActivity activity) {
        return activity.findViewById(R.id.advancedWebview);
    }

    static boolean follow(WebViewActivity activity, String url) {
        boolean handled = TestScreens.follow(advanced(activity).getWebview(), url);
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    @Test
    public void dialMailAndBackSchemes() throws Exception {
        WebViewActivity activity = open();
        assertTrue(follow(activity, "tel:15880000"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:15880000", dial.getDataString());
        assertTrue(follow(activity, "mailto:help@pcmall.example"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(advanced(activity).getWebview()).setCanGoBack(true);
        follow(activity, "estimate://goBack");
        assertEquals(1, shadowOf(advanced(activity).getWebview()).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(advanced(activity).getWebview()).setCanGoBack(false);
        follow(activity, "estimate://webView?action=back");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void completedMemberTransferLogsOutAndOpensMain() throws Exception {
        final String cipher = logIn("1001");
        PrefsStore.setAutoLogin(app, true);
        WebViewActivity activity = open();
        assertTrue(PrefsStore.isLogin(app));

        follow(activity, "estimate://transferMember?str=TransferComplete");
        assertFalse(PrefsStore.isLogin(app));
        assertFalse(PrefsStore.getAutoLogin(app));
        assertFalse(((PcEstimateApplication) app).isLoginSession());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> !LoginActivityTest.serverSession(cipher));
    }

    @Test
    public void metaTitleIsReadFromThePagesAnswer() throws Exception {
        WebViewActivity activity = open();
        final String[] title = new String[1];
        advanced(activity).getMetaTitle(new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                title[0] = value;
            }
        });
        assertTrue(shadowOf(advanced(activity).getWebview()).getLastLoadedUrl().startsWith("javascript:window.danawaapp.readMetaHtml("));

        follow(activity, "estimate://readMetaHtml?html=" + Uri.encode(
                "<head><meta name=\"description\" content=\"부품\"><meta name=\"title\" content=\"게이밍 견적\"></head>"));
        assertEquals("게이밍 견적", title[0]);
    }

    @Test
    public void loadErrors() throws Exception {
        WebViewActivity activity = open();
        WebView webView = advanced(activity).getWebview();
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // a page the WebView cannot open goes to the app that can
        String market = "market://details?id=com.selmedor.shop";
        TestScreens.installViewerFor(market);
        client.onReceivedError(webView, WebViewClient.ERROR_UNSUPPORTED_SCHEME, "net::ERR_UNKNOWN_URL_SCHEME", market);
        assertEquals(market, shadowOf(activity).getNextStartedActivity().getDataString());

        // any other error offers to retry the failed page
        String failed = "http://mshop.pcmall.example/mobile/?controller=estimateMain&methods=list";
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", failed);
        TestScreens.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(failed, shadowOf(webView).getLastLoadedUrl());
    }
}
