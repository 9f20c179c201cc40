/*
 * Exercises the login web screen and the stored login state. A test prepares a server session and
 * a cipher cookie, feeds the web view the app's success redirect through follow, and then checks
 * the activity result, the saved member preferences and the effects on the server. The cookie in
 * the web view's cookie manager decides the outcome: a redirect without one ends canceled and
 * leaves the user logged out. The last test checks the other direction, that the main screen drops
 * a stored login whose session the server does not know.
 */
package com.selmedor.estimate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.selmedor.estimate.TestScreens.follow;
import static com.selmedor.estimate.TestScreens.webViewOf;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.PcEstimateApplication;
import com.selmedor.estimate.TestScreens;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestSupport {
    /**
     * The success redirect a login page sends. Its percent-encoded nickName is expected to be
     * stored decoded, and the empty redirectUrl means the screen closes right away.
     */
    static final String SUCCESS = "partsmalllogin://success?memberID=tester&memberSeq=1001"
            + "&nickName=%ED%85%8C%EC%8A%A4%ED%84%B0&autoLogin=true&isSocial=false&saveId=false&redirectUrl=";

    /** Whether the server still holds the session of this cipher. */
    public static boolean serverSession(String cipher) throws Exception {
        // Asks the login service with the cipher sent as a Cookie header and returns the answer's
        // login-session flag as is.
        return AppTestSupport.api(com.selmedor.estimate.api.LoginService.class).checkLoginSession(Collections.singletonMap("Cookie", "cipher=" + cipher))
                .execute().body().getLoginSession();
    }

    @Test
    public void loginRedirectSavesMemberCookieAndLinksPush() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // the main screen has set up the carts before login is opened from it
        com.selmedor.estimate.network.CartManager.getInstance().init(app, new DataManager(app).loadCategory());
        // Registering push info under a token before login gives a record whose memberSeq the
        // login must later fill in.
        PrefsStore.setPushID(app, "token-login");
        new DataManager(app).addPushInfo("1");
        waitFor(() -> server.getPushInfo("token-login") != null);

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WebView webView = webViewOf(activity);
        assertEquals("https://auth.partsmall.example/login", shadowOf(webView).getLastLoadedUrl());

        // The session for member 1001 must exist on the server, and its cipher must sit in the
        // cookie store, before the redirect, because the activity reads the login from that
        // cookie.
        String cipher = server.createSession("1001");
        CookieManager.getInstance().setCookie(".partsmall.example", "cipher=" + cipher);
        follow(webView, SUCCESS);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(PrefsStore.isLogin(app));
        // The saved cookie is stored encrypted, so it is compared after decryption.
        assertTrue(CommonUtils.getDecryptCookie(app).contains("cipher=" + cipher));
        assertEquals("1001", PrefsStore.getMemberSeq(app));
        assertEquals("tester", PrefsStore.getUserId(app));
        assertEquals("테스터", PrefsStore.getUserNickName(app));
        assertTrue(PrefsStore.getAutoLogin(app));
        // push info fetched with the member's cipher links the device to the member
        waitFor(() -> "1001".equals(server.getPushInfo("token-login").get("memberSeq")));
        final DataManager dm = new DataManager(app);
        // A successful login also loads the member's wish folder list into the cache.
        waitFor(() -> dm.isCachedWishFolderList());
    }

    @Test
    public void redirectWithoutCipherCookieStaysLoggedOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no cipher cookie set, the same success redirect is refused: RESULT_CANCELED, no
        // saved cookie and no session flag on the application.
        follow(webViewOf(activity), SUCCESS);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(PrefsStore.isLogin(app));
        assertEquals("", PrefsStore.getCookie(app));
        assertFalse(((PcEstimateApplication) app).isLoginSession());
    }

    @Test
    public void followUpRedirectIsShownBeforeClosing() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WebView webView = webViewOf(activity);
        CookieManager.getInstance().setCookie(".partsmall.example", "cipher=" + server.createSession("1002"));
        String notice = "https://auth.partsmall.example/modifyMemberPwdNotice?memberSeq=1002";
        // Uri.encode keeps the notice URL, with its own query, inside the single redirectUrl
        // parameter.
        follow(webView, "partsmalllogin://success?memberID=buyer&memberSeq=1002&nickName=x&autoLogin=false"
                + "&redirectUrl=" + android.net.Uri.encode(notice));

        // A non-empty redirectUrl sets RESULT_OK but keeps the screen open to show that page.
        assertFalse(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(notice, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void expiredSessionClearsLoginOnMainStart() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // A stored cookie alone makes isLogin true before any server check; the server holds no
        // session for this cipher.
        CommonUtils.setEncryptCookie(app, "cipher=expired0000");
        PrefsStore.setAutoLogin(app, true);
        PrefsStore.setUserNickName(app, "테스터");
        assertTrue(PrefsStore.isLogin(app));

        TestScreens.startMain();

        // Starting the main screen checks the session, and the failed check clears the login, the
        // auto-login flag and the nickname.
        waitFor(() -> !PrefsStore.isLogin(app));
        assertFalse(PrefsStore.getAutoLogin(app));
        assertEquals("", PrefsStore.getUserNickName(app));
    }
}
