/*
 * Settings screen that shows login state, a push-alarm switch, the app version, a list of related
 * apps and a footer of policy links. onCreate reads the login flag, nickname and version name,
 * hides the root and footer layouts, and requests push info through a DataManager.
 * onResponseSuccess stores the push ids, sets the switch and then calls initSetting to fill in
 * login labels, the version and the app list. Every click goes through onClick, which switches on
 * the view id. Logout clears stored session data. Login opens LoginActivity for a result, and a
 * RESULT_OK in onActivityResult re-reads the login flag and reloads push info.
 */
package com.selmedor.estimate.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.selmedor.estimate.PcEstimateApplication;
import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity;
import com.selmedor.estimate.data.model.AppContentModel;
import com.selmedor.estimate.data.model.MobilePushSubAlarmInfo;
import com.selmedor.estimate.data.model.PushInfoDataModel;
import com.selmedor.estimate.data.model.PushInfoModel;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.CookieUtils;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.ForegroundLinearLayout;
import com.selmedor.estimate.view.dialog.SnsShareDialog;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends CenterTitleToolBarBaseActivity {

    @Bind(R.id.root_layout)
    RelativeLayout mRootLayout;

    @Bind(R.id.login_info_button)
    TextView mLogoutBtn;

    @Bind(R.id.id_footer_loginyn_text)
    TextView mFooterLoginYnTxt;

    @Bind(R.id.user_info)
    TextView mUserInfo;

    @Bind(R.id.push_on_off_button)
    SwitchCompat mPushBtn;

    @Bind(R.id.update_button)
    ForegroundLinearLayout mUpdateBtn;

    @Bind(R.id.version)
    TextView mVersion;

    @Bind(R.id.app_list)
    LinearLayout mAppListView;

    @Bind(R.id.id_footer_txt_info)
    LinearLayout mFooterTxtInfo;

    @Bind(R.id.id_imgview_allow)
    ImageView mImgviewAllow;

    /**
     * Boxed Boolean that is unboxed in onClick and updateLoginState, so it must be set before
     * either runs. onCreate sets it first.
     */
    Boolean loggedIn;
    /**
     * Stays empty when the package lookup in onCreate fails, so showVersion then shows an empty
     * string.
     */
    private String appVersion = "";
    /**
     * URL that both the update button and the compliment button open in the external browser.
     */
    String appUrl;
    private String userNickName;
    /**
     * Set by onResponseSuccess from the push info response and null until then. onClick passes it
     * unchanged to the push update requests.
     */
    String pushUserSeq;
    /**
     * Sequence of the single sub-alarm entry. Like pushUserSeq, it is only set when the response
     * holds exactly one entry.
     */
    String pushSubInfoSeq;
    String alarmYn;

    /**
     * Created in onCreate and shared by the click handlers and onActivityResult. showVersion uses
     * its own separate instance.
     */
    DataManager estimateService;

    @Override
    public View getContentView() {
        // With a null parent, the root element's layout_ attributes are not applied during
        // inflation. The caller attaches the view.
        return LayoutInflater.from(this).inflate(R.layout.layout_setting, null, false);
    }

    @Override
    protected void initToolBar() {
        // The toolbar has to be installed as the action bar before getSupportActionBar, so the
        // calls below configure this toolbar.
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            // setDisplayOptions with a single flag replaces every display option, which turns off
            // the default title so only the centered title set below appears.
            supportActionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // back arrow drawable
            supportActionBar.setHomeAsUpIndicator(2131230838);
            setCenterTitle(getString(R.string.setting));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing transition uses these left-slide animations
        // instead of the default ones.
        overridePendingTransition(R.anim.start_enter_left, R.anim.end_exit_left);
    }

    /**
     * No setup happens here. The screen is set up in onCreate and then in onResponseSuccess once
     * push info arrives.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * onResponseSuccess calls this after the push fields are filled. It sets the login labels,
     * shows the version and starts the version request, then rebuilds the related-app rows.
     */
    @SuppressWarnings("unused")
    public void initSetting() {
        updateLoginState(loggedIn);

        showVersion(appVersion);

        buildRelatedAppList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before anything that unboxes loggedIn. Clicks only reach onClick after the
        // layout is bound, and by then this value is set.
        loggedIn = com.selmedor.estimate.util.PrefsStore.isLogin(this);

        userNickName = com.selmedor.estimate.util.PrefsStore.getUserNickName(this);

        try {
            // Flags 0 asks only for basic package info, which includes versionName. If the lookup
            // fails, the stack trace is printed and appVersion keeps its empty default.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        mRootLayout.setVisibility(View.GONE);
        // The footer starts collapsed, and the id_footer_onoff handler in onClick toggles it
        // between GONE and VISIBLE.
        mFooterTxtInfo.setVisibility(View.GONE);

        estimateService = new DataManager(this);

        // The first argument here is null, while the reload in onActivityResult passes this.
        estimateService.getPushInfo(null, new PushInfoCallback(this));
        com.selmedor.estimate.util.AnalyticsTracker.sendScreenView(getApplication(), getString(R.string.category_setting));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home button is handled: it logs the event, goes back and returns true. Every
        // other item returns false, so it is reported as not handled.
        if (item.getItemId() == android.R.id.home) {
            com.selmedor.estimate.util.AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_setting, R.string.action_goback, -1);

            onBackPressed();

            return true;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is checked, so a RESULT_OK from any child this screen starts (login with
        // 100, user comment with 200, customer center with 201) re-reads login and reloads push
        // info.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // 재 로그인 체크
                loggedIn = com.selmedor.estimate.util.PrefsStore.isLogin(this);

                estimateService.getPushInfo(this, new PushInfoReloadCallback(this));

                break;
        }
    }

    @SuppressWarnings("unused")
    @OnClick({
            R.id.user_opinion_button,
            R.id.customer_center_button,
            R.id.customer_center_txt,
            R.id.app_recommend_button,
            R.id.app_compliment_button,
            R.id.update_button,
            R.id.id_footer_loginyn_text,
            R.id.login_info_layout,
            R.id.push_on_off_button,
            R.id.worker_info,
            R.id.use_terms,
            R.id.privacy_policy,
            R.id.responsibility,
            R.id.youth_protection,
            R.id.id_footer_onoff,
    })
    void onClick(View view){
        switch (view.getId()) {
            case R.id.id_footer_loginyn_text:
            case R.id.login_info_layout:

                // Logged in means this tap logs out. The steps run in a fixed order: push opt-out,
                // the server logout calls, clearing cookies and preferences, and then the UI and
                // cart reset.
                if (loggedIn) {
                    com.selmedor.estimate.util.Logger.d("agree=%s, isChecked=%s", com.selmedor.estimate.util.PrefsStore.isPushAgree(this), mPushBtn.isChecked());
                    com.selmedor.estimate.util.AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_setting, R.string.action_logout, -1);

                    // 푸쉬 동의 상태 업데이트
                    if (!com.selmedor.estimate.util.PrefsStore.isInitPushAgree(this)) {
                        // This is reached only when the initial push agreement flag is false. If
                        // the switch is on, the sub-alarm is set to "N" on the server. If it is
                        // off, nothing is sent.
                        boolean checked = mPushBtn.isChecked();
                        if (checked) {
                            estimateService.updatePushSubInfo(pushUserSeq, pushSubInfoSeq,
                                    "N", this, new SettingPushInfoCallback(this));
                        }
                    }

                    // 푸쉬 유저 끄기
                    estimateService.updatePushInfo(pushUserSeq, false);

                    estimateService.requestLogout();

                    estimateService.cleanWishFolder();

                    // Removes the session cookies for that domain. The stored cookie and its
                    // cipher are then emptied in preferences.
                    CookieUtils.deleteCookiesForDomain(this, ".partsmall.example");

                    com.selmedor.estimate.util.PrefsStore.setCookie(this, "");

                    com.selmedor.estimate.util.PrefsStore.setCookieCipher(this, "");

                    // 자동 로그인 정보 삭제
                    com.selmedor.estimate.util.PrefsStore.setAutoLogin(this, false);

                    com.selmedor.estimate.util.PrefsStore.setSocialLogin(this, false);

                    com.selmedor.estimate.util.PrefsStore.setUserNickName(this, "");

                    // Re-read from preferences instead of being set to false, so the labels show
                    // whatever PrefsStore reports after the cleared data.
                    loggedIn = com.selmedor.estimate.util.PrefsStore.isLogin(this);

                    updateLoginState(loggedIn);

                    ((PcEstimateApplication)getApplication()).setLoginSession(false);

                    // Resets the stored cart to index 0 and type 0, then broadcasts a cart count
                    // of "0" so badges elsewhere show an empty cart.
                    com.selmedor.estimate.util.PrefsStore.setCartIndex(this, 0);
                    com.selmedor.estimate.util.PrefsStore.setCartType(this, 0);

                    CartManager2.getInstance().notifyCartCountEvent("0");
                } else {
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    // Request code 100. onActivityResult does not check it, and only RESULT_OK
                    // triggers the reload.
                    startActivityForResult(intent, 100);
                    overridePendingTransition(R.anim.enter_scale, R.anim.hold);

                    com.selmedor.estimate.util.AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_setting, R.string.action_login, -1);
                }
                break;
            case R.id.push_on_off_button:
                // Sends the switch state after the click has already toggled it: checked gives
                // "Y", unchecked gives "N". PushConfirmCallback receives the view.
                estimateService.updatePushSubInfo(pushUserSeq, pushSubInfoSeq,
                        toYnFlag(((SwitchCompat) view).isChecked()), this, new PushConfirmCallback(this, view));

                break;
            case R.id.update_button:
                // 앱 버전 업데이트
                IntentNavigator.startExternalBrowser(this, appUrl);
                break;
            case R.id.user_opinion_button:
                if (loggedIn) {
                    // Logged-out users are sent to login instead, with the same request code 100
                    // as the login button.
                    IntentNavigator.startUserCommentActivity(this, 200);
                    com.selmedor.estimate.util.AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_setting, R.string.action_user_comment, -1);
                } else {
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 100);
                    overridePendingTransition(R.anim.enter_scale, R.anim.hold);
                }
                break;

            case R.id.customer_center_button:
            case R.id.customer_center_txt:
                IntentNavigator.startCustomerCenterActivity(this, 201);
                com.selmedor.estimate.util.AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_setting, R.string.action_customer_center, -1);
                break;

            case R.id.app_recommend_button:
                // The share dialog is only shown while the activity is not finishing, because a
                // dialog shown on a finishing activity can fail to attach its window. The
                // analytics event below is sent in both cases.
                if (! isFinishing()) {
                    String uri = "http://mshop.shop.example/mobile/?controller=boardComponent&methods=appCheck";

                    SnsShareDialog snsShareDialog = new SnsShareDialog(this, null, uri, mRootLayout);
                    snsShareDialog.show();
                }

                com.selmedor.estimate.util.AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_setting, R.string.action_app_recommend, -1);
                break;

            case R.id.app_compliment_button:
                IntentNavigator.startExternalBrowser(this, appUrl);
                com.selmedor.estimate.util.AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_setting, R.string.action_app_compliment, -1);
                break;

            case R.id.youth_protection:
                IntentNavigator.startExternalBrowser(this, getString(R.string.youth_protection_url));

                com.selmedor.estimate.util.AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_setting, R.string.action_youth_protection, -1);

                break;

            case R.id.responsibility:
                IntentNavigator.startExternalBrowser(this, getString(R.string.responsibility_url));

                com.selmedor.estimate.util.AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_setting, R.string.action_responsibility, -1);

                break;

            case R.id.privacy_policy:
                IntentNavigator.startExternalBrowser(this, getString(R.string.privacy_policy_url));

                com.selmedor.estimate.util.AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_setting, R.string.action_privacy_policy, -1);

                break;

            case R.id.use_terms:
                IntentNavigator.startExternalBrowser(this, getString(R.string.use_terms_url));

                com.selmedor.estimate.util.AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_setting, R.string.action_use_terms, -1);

                break;

            case R.id.worker_info:
                IntentNavigator.startExternalBrowser(this, getString(R.string.worker_info_url));

                com.selmedor.estimate.util.AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_setting, R.string.action_worker_info, -1);

                break;
            case R.id.id_footer_onoff:
                // Only GONE counts as collapsed. VISIBLE, or INVISIBLE if it were ever set, falls
                // into the else branch and becomes GONE with the other arrow image.
                if (mFooterTxtInfo.getVisibility() == View.GONE) {
                    mFooterTxtInfo.setVisibility(View.VISIBLE);
                    mImgviewAllow.setImageResource(2131230934);
                } else {
                    mFooterTxtInfo.setVisibility(View.GONE);
                    mImgviewAllow.setImageResource(2131230935);
                }
                break;
        }
    }

    /**
     * The argument is unboxed, so true gives "Y" and false gives "N". The only caller passes
     * SwitchCompat.isChecked, which is never null.
     */
    private String toYnFlag(Boolean yesNo) {
        if (yesNo) {
            return "Y";
        } else {
            return "N";
        }
    }

    /**
     * Rebuilds the related-app rows from four fixed entries in a fixed order. Each row shows an
     * image background, a name and a description, and a tap on its root opens the entry's URL
     * through ExternalLinkClickListener.
     */
    private void buildRelatedAppList() {
        // Clearing first keeps rows from piling up, because initSetting, and so this method, runs
        // again each time push info loads, for example after a login reload.
        mAppListView.removeAllViews();

        List<AppContentModel> appContentModelList = new ArrayList<>();
        appContentModelList.add(new AppContentModel(2131230815, getString(R.string.selmedor),
                getString(R.string.selmedor_description), getString(R.string.selmedor_intent)));
        appContentModelList.add(new AppContentModel(2131230817, getString(R.string.dmall),
                getString(R.string.dmall_description), getString(R.string.dmall_intent)));
        appContentModelList.add(new AppContentModel(2131230816, getString(R.string.event),
                getString(R.string.event_description), getString(R.string.event_intent)));
        appContentModelList.add(new AppContentModel(2131230814, getString(R.string.auto),
                getString(R.string.auto_description), getString(R.string.auto_intent)));

        for (int i = 0; i < appContentModelList.size(); i++) {
            // Inflated with no parent. The MATCH_PARENT width and WRAP_CONTENT height are applied
            // through the params given to addView.
            View appContent = LayoutInflater.from(this).inflate(R.layout.item_app_content, null);
            ((TextView) (appContent.findViewById(R.id.app_name))).setText(appContentModelList.get(i).getName());
            ((TextView) (appContent.findViewById(R.id.app_description))).setText(appContentModelList.get(i).getDescription());
            appContent.findViewById(R.id.app_image).setBackgroundResource(appContentModelList.get(i).getImage());

            // This local appUrl hides the field of the same name, so the field that the update and
            // compliment buttons use is not changed here.
            String appUrl = appContentModelList.get(i).getUrl();
            String appName = appContentModelList.get(i).getName();
            appContent.findViewById(R.id.root_layout).setOnClickListener(new ExternalLinkClickListener(this, appUrl, appName));

            LinearLayout.LayoutParams params
                    = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mAppListView.addView(appContent, params);
        }
    }

    private void showVersion(String appVersion) {
        // Shows the local version at once, then asks the server for version data.
        // VersionCheckCallback receives the same local version string.
        mVersion.setText(appVersion);

        DataManager estimateService = new DataManager(this);
        estimateService.loadVersion(this, new VersionCheckCallback(this, appVersion));
    }

    /**
     * 로그인 상태에 따른, 현재 정보 및 버튼 변경 처리
     */
    void updateLoginState(Boolean bLoggedIn) {
        // The boxed argument is unboxed, so it must not be null. When logged in, the nickname is
        // read again from preferences each time. When logged out, the user info text is cleared to
        // "".
        if (bLoggedIn) {
            userNickName = PrefsStore.getUserNickName(this);
            mLogoutBtn.setText(getString(R.string.logout));
            mFooterLoginYnTxt.setText(getString(R.string.logout));
            mUserInfo.setText(userNickName);
        } else {
            mLogoutBtn.setText(getString(R.string.login));
            mFooterLoginYnTxt.setText(getString(R.string.login));
            mUserInfo.setText("");
        }
    }

    /**
     * Each level of the response is null-checked, and if any is null nothing changes, the switch
     * is not set and initSetting does not run.
     */
    public void onResponseSuccess(PushInfoDataModel pushInfoDataModel) {
        if (pushInfoDataModel != null && pushInfoDataModel.getResultMessage() != null
                && pushInfoDataModel.getResultMessage().getResult() != null) {
            PushInfoModel pushInfoModel = pushInfoDataModel.getResultMessage().getResult();
            pushUserSeq = pushInfoModel.getMobilePushAlarmUserInfoSeq();
            ArrayList<MobilePushSubAlarmInfo> arrSubAlarmInfo = pushInfoModel.getPushSubAlarmInfoList();
            // Only a list with exactly one entry is used. With 0 or 2 entries, pushSubInfoSeq,
            // alarmYn and the switch keep their current values and the screen is not set up.
            if (arrSubAlarmInfo.size() == 1) {
                pushSubInfoSeq = arrSubAlarmInfo.get(0).getMobilePushSubAlarmInfoSeq();
                alarmYn = arrSubAlarmInfo.get(0).getAlarmYN();

                // Only an exact "Y" turns the switch on. "N", null or any other value turns it
                // off. setChecked does not fire the switch's click listener, so this does not send
                // an update.
                if ("Y".equals(alarmYn)) {
                    mPushBtn.setChecked(true);
                } else {
                    mPushBtn.setChecked(false);
                }

                initSetting();

                com.selmedor.estimate.util.Logger.d("app init push=%s, push=%s, api push=%s", com.selmedor.estimate.util.PrefsStore.isInitPushAgree(this), com.selmedor.estimate.util.PrefsStore.isPushAgree(this), alarmYn);
            }
        }
    }
}
