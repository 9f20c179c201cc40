/*
 * Opens CustomerCenterActivity and NewUserCommentActivity with the intents the settings screen
 * sends, recording loadUrl through LoadRecordingWebView. Each test hands links to the screen's web
 * view client and answers the activities the screen starts for a result with receiveResult. It
 * then checks one page load, a reload after a successful login, and the result code the screen
 * finishes with, which stays OK once any login has succeeded.
 */
package com.selmedor.estimate.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selmedor.estimate.TestScreens.webViewOf;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.LoadRecordingWebView;
import com.selmedor.estimate.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The customer centre and user-opinion pages that the settings screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoadRecordingWebView.class)
public class HelpPagesTest extends AppTestSupport {
    /**
     * Only compared with what the screen loads; the shadow's loadUrl fetches nothing, so this host
     * is never contacted.
     */
    static final String CENTRE = "http://help.pcmall.example/mobile/?app=estimate&version=1.0.0&os=Android 15&device=robolectric";
    static final String OPINION = "http://help.pcmall.example/mobile/onlineInquiry.php?app=estimate&version=1.0.0";
    Application app;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // loads is static and shared by every test here, so it is cleared first to make a size of
        // 1 mean this screen's own load.
        LoadRecordingWebView.loads.clear();
    }

    /** The intent IntentNavigator.startCustomerCenterActivity / startUserCommentActivity sends. */
    Intent page(Class<? extends Activity> screen, String url, int title) {
        // The title goes in as resolved text, not as a resource id.
        return new Intent(app, screen).putExtra("url", url).putExtra("title", app.getString(title));
    }

    /** Opens the login page from a /login link and returns its request. */
    static ShadowActivity.IntentForResult loginLink(Activity activity) {
        // follow must return true for a /login link whose percent-encoded returnUrl is /mobile/,
        // and the screen must start LoginActivity for a result with request code 100.
        assertTrue(WebViewActivityTest.follow(activity, "http://help.pcmall.example/login?returnUrl=%2Fmobile%2F"));
        // getNextStartedActivityForResult removes what it returns, so two calls to loginLink read
        // two separate starts.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(100, login.requestCode);
        return login;
    }

    @Test
    public void customerCentreOpensAndALoginThereIsReportedOnClose() throws Exception {
        CustomerCenterActivity activity = Robolectric.buildActivity(CustomerCenterActivity.class,
                page(CustomerCenterActivity.class, CENTRE, R.string.customer_center)).setup().get();
        assertEquals(1, LoadRecordingWebView.loads.size());
        assertEquals(CENTRE, LoadRecordingWebView.loads.get(0));
        assertEquals(app.getString(R.string.customer_center),
                ((TextView) activity.findViewById(R.id.toolbar_center_title)).getText().toString());
        assertFalse(WebViewActivityTest.follow(activity, "http://help.pcmall.example/mobile/faq.php"));

        ShadowActivity.IntentForResult login = loginLink(activity);
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        // A successful login reloads the page exactly once.
        assertEquals(1, shadowOf(webViewOf(activity)).getReloadInvocations());

        // The close link finishes the screen with RESULT_OK because the login above succeeded.
        assertTrue(WebViewActivityTest.follow(activity, "estimate://webView?action=close"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void backingOutOfALaterLoginStillReportsTheFirst() throws Exception {
        CustomerCenterActivity activity = Robolectric.buildActivity(CustomerCenterActivity.class,
                page(CustomerCenterActivity.class, CENTRE, R.string.customer_center)).setup().get();
        shadowOf(activity).receiveResult(loginLink(activity).intent, Activity.RESULT_OK, null);
        // The second login is cancelled; that finishes the screen as a cancelled first login does,
        // but the earlier success keeps the result at RESULT_OK.
        shadowOf(activity).receiveResult(loginLink(activity).intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aCancelledLoginClosesTheCustomerCentre() throws Exception {
        CustomerCenterActivity activity = Robolectric.buildActivity(CustomerCenterActivity.class,
                page(CustomerCenterActivity.class, CENTRE, R.string.customer_center)).setup().get();
        ShadowActivity.IntentForResult login = loginLink(activity);
        // With no earlier success, a cancelled login finishes the screen with RESULT_CANCELED.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void userOpinionOpensAndItsFileChooserGetsThePickedFile() throws Exception {
        NewUserCommentActivity activity = Robolectric.buildActivity(NewUserCommentActivity.class,
                page(NewUserCommentActivity.class, OPINION, R.string.user_opinion)).setup().get();
        assertEquals(1, LoadRecordingWebView.loads.size());
        assertEquals(OPINION, LoadRecordingWebView.loads.get(0));
        WebView webView = webViewOf(activity);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();

        // the page's file input asks for a file
        final Uri[][] answer = new Uri[1][];
        // One-element arrays, since the anonymous callback can only capture effectively final
        // locals; answers counts how often the callback runs.
        final int[] answers = new int[1];
        ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                answer[0] = value;
                answers[0]++;
            }
        };
        // Returning true means the screen keeps the callback and will answer it; it starts a
        // chooser for a result with request code 1001.
        assertTrue(chrome.onShowFileChooser(webView, callback, new ImageChooserParams()));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked file arrives as the result's data Uri and reaches the callback as a
        // one-element array.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answer[0]);

        // a cancelled chooser answers null
        assertTrue(chrome.onShowFileChooser(webView, callback, new ImageChooserParams()));
        chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertNull(answer[0]);
        // Two calls for two choosers: the cancelled one is answered with null rather than left
        // pending.
        assertEquals(2, answers[0]);

        ShadowActivity.IntentForResult login = loginLink(activity);
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        // Back also finishes with RESULT_OK, since a login succeeded earlier in this test.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** What the WebView passes for an &lt;input type=file accept=image/*&gt;. */
    static class ImageChooserParams extends WebChromeClient.FileChooserParams {
        @Override
        public int getMode() {
            // MODE_OPEN asks for a single existing file, as an input without multiple does.
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[]{"image/*"};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        }
    }
}
