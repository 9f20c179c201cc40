/*
 * Exercises the settings screen under Robolectric against the base class's fake server. Before
 * each test a push token and push consent are stored, and each test opens the screen and waits for
 * its root layout to become visible before acting. Tests then drive the push switch, logout,
 * update button, related-app rows, share button and help buttons. They check the server's push
 * record for the token, the local preferences and the intents or dialogs the screen starts.
 */
package com.selmedor.estimate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selmedor.estimate.TestScreens.click;
import static com.selmedor.estimate.TestScreens.startMain;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.R;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.dialog.SnsShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTestSupport {
    /**
     * Key for the fake server's push records; the screen registers under this token, and
     * getPushInfo(TOKEN) reads that record back.
     */
    static final String TOKEN = "token-setting";
    Application app;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        PrefsStore.setPushID(app, TOKEN);
        // Runs before each test, so the screen always opens with a known token and consent
        // switched on.
        PrefsStore.setPushAgree(app, true);
    }

    /** Opens the settings screen and waits until the push info and the version have shown it. */
    SettingActivity openSettings() throws Exception {
        final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The root layout becoming visible is the signal that loading has finished; before that,
        // row views may still hold defaults.
        waitFor(() -> activity.findViewById(R.id.root_layout).getVisibility() == View.VISIBLE);
        return activity;
    }
    void logIn(String memberSeq, String nickName) {
        // Uses the base logIn, which returns a cipher; the cipher is stored as a cookie under the
        // key "cipher", which the screen then reads as the login.
        CookieManager.getInstance().setCookie(".partsmall.example", "cipher=" + logIn(memberSeq));
        PrefsStore.setUserNickName(app, nickName);
    }

    @Test
    public void settingsOpenFromMyPageRegisteringPushAndShowingRows() throws Exception {
        MainActivity main = startMain();
        // The settings entry lives in the My tab's toolbar, so that tab is selected and given time
        // to build its fragment first.
        main.selectTab(MainActivity.TAB_MY);
        settle(200);
        Fragment my = main.getTabFragment(MainActivity.TAB_MY);
        Toolbar toolbar = my.getView().findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the menu handled the item id.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0));
        // Settings is started for a result, so it is read with getNextStartedActivityForResult
        // rather than getNextStartedActivity.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), opened.intent.getComponent().getClassName());

        final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, opened.intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.root_layout).getVisibility() == View.VISIBLE);

        // no push info yet (204): the device is registered, agreed, and the switch shows it
        assertEquals("Y", server.getPushInfo(TOKEN).get("alarmYN"));
        assertTrue(((SwitchCompat) activity.findViewById(R.id.push_on_off_button)).isChecked());
        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.version)).getText().toString());
        assertTrue(activity.findViewById(R.id.version).isShown());
        // No newer deploy version is set on the server in this test, so the update button stays
        // hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.update_button).getVisibility());
        assertEquals(activity.getString(R.string.login), ((TextView) activity.findViewById(R.id.login_info_button)).getText().toString());
        ViewGroup apps = activity.findViewById(R.id.app_list);
        // Four related-app rows; the first row's name and the last row's description are checked
        // against string resources.
        assertEquals(4, apps.getChildCount());
        assertEquals(activity.getString(R.string.selmedor),
                ((TextView) apps.getChildAt(0).findViewById(R.id.app_name)).getText().toString());
        assertEquals(activity.getString(R.string.auto_description),
                ((TextView) apps.getChildAt(3).findViewById(R.id.app_description)).getText().toString());
    }

    @Test
    public void pushSwitchReachesServerAndIsConfirmed() throws Exception {
        SettingActivity activity = openSettings();
        SwitchCompat push = activity.findViewById(R.id.push_on_off_button);

        click(push);
        // The server receives "N" before any dialog is answered; the confirmation dialog follows.
        waitFor(() -> "N".equals(server.getPushInfo(TOKEN).get("alarmYN")));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Local consent is checked only after the dialog's positive button is pressed.
        assertFalse(PrefsStore.isPushAgree(app));

        click(push);
        // Switching back on needs no confirmation here: the server's "Y" is all that is waited
        // for.
        waitFor(() -> "Y".equals(server.getPushInfo(TOKEN).get("alarmYN")));
    }

    @Test
    public void logoutEndsSessionAndClearsLogin() throws Exception {
        logIn("1001", "테스터");
        // The cipher is kept so the server session and the cookie can be checked after logout.
        final String cipher = PrefsStore.getLoginInfo(app).get("cipher");
        SettingActivity activity = openSettings();
        // The push record carries the logged-in member's number, which logout must remove.
        assertEquals("1001", server.getPushInfo(TOKEN).get("memberSeq"));
        assertEquals("테스터", ((TextView) activity.findViewById(R.id.user_info)).getText().toString());
        final DataManager dataManager = new DataManager(app);
        // Fills the wish-folder cache so its clearing on logout can be checked.
        dataManager.loadWishFolderList(app, false);
        waitFor(dataManager::isCachedWishFolderList);

        click(activity.findViewById(R.id.login_info_layout));

        // Logout reaches the server asynchronously; waiting on the session first orders the local
        // checks after it.
        waitFor(() -> !LoginActivityTest.serverSession(cipher));
        waitFor(() -> server.getPushInfo(TOKEN).get("memberSeq") == null);
        assertFalse(PrefsStore.isLogin(app));
        assertEquals("", PrefsStore.getUserNickName(app));
        assertFalse(new DataManager(app).isCachedWishFolderList());
        // String.valueOf turns a null cookie string into "null", so contains works even when every
        // cookie is gone.
        assertFalse(String.valueOf(CookieManager.getInstance().getCookie(".partsmall.example")).contains(cipher));
        assertEquals(activity.getString(R.string.login), ((TextView) activity.findViewById(R.id.login_info_button)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.user_info)).getText().toString());
    }

    @Test
    public void newerVersionShowsUpdateButtonOpeningTheStore() throws Exception {
        // The server now reports a version above the app's 1.0.0, which the screen compares
        // against when it loads.
        server.setDeployVersion("1.1.0", false);
        SettingActivity activity = openSettings();
        View update = activity.findViewById(R.id.update_button);
        waitFor(() -> update.getVisibility() == View.VISIBLE);
        // Version text stays shown alongside the update button.
        assertTrue(activity.findViewById(R.id.version).isShown());

        click(update);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.selmedor.estimate", store.getDataString());
    }

    @Test
    public void relatedAppNotInstalledOffersItsStorePage() throws Exception {
        SettingActivity activity = openSettings();
        ViewGroup apps = activity.findViewById(R.id.app_list);
        // The second app row points at an app not installed on the Robolectric device, so the
        // click offers its store page through a dialog.
        click(apps.getChildAt(1).findViewById(R.id.root_layout));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("market://details?id=com.selmedor.dmall", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void recommendOpensTheShareDialog() throws Exception {
        SettingActivity activity = openSettings();
        click(activity.findViewById(R.id.app_recommend_button));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SnsShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void customerCentreOpensAndUserOpinionNeedsLogin() throws Exception {
        SettingActivity activity = openSettings();
        ShadowActivity shadow = shadowOf(activity);

        click(activity.findViewById(R.id.customer_center_button));
        ShadowActivity.IntentForResult centre = shadow.getNextStartedActivityForResult();
        assertEquals(CustomerCenterActivity.class.getName(), centre.intent.getComponent().getClassName());
        // Each button uses its own request code: 201 for the customer centre, 100 for login and
        // 200 for the opinion page.
        assertEquals(201, centre.requestCode);
        assertTrue(centre.intent.getStringExtra("url").startsWith("http://help.pcmall.example/mobile/?app=estimate&version=1.0.0"));

        click(activity.findViewById(R.id.user_opinion_button));
        // With no login yet, the opinion button starts the login screen instead of the opinion
        // page.
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(100, login.requestCode);

        // the login returns OK: the screen reads the login again
        logIn("1001", "테스터");
        shadow.receiveResult(login.intent, android.app.Activity.RESULT_OK, null);
        waitFor(() -> "테스터".equals(((TextView) activity.findViewById(R.id.user_info)).getText().toString()));

        click(activity.findViewById(R.id.user_opinion_button));
        ShadowActivity.IntentForResult opinion = shadow.getNextStartedActivityForResult();
        assertEquals(NewUserCommentActivity.class.getName(), opinion.intent.getComponent().getClassName());
        assertEquals(200, opinion.requestCode);
        assertTrue(opinion.intent.getStringExtra("url").startsWith("http://help.pcmall.example/mobile/onlineInquiry.php?app=estimate"));
        // Null shows each click started exactly one activity, with nothing left queued.
        assertNull(shadow.getNextStartedActivityForResult());
    }
}
