/*
 * Handles the login-session check result for MainActivity. If the server reports the session is no
 * longer valid, it deletes the session cookies, blanks the stored cookie, cipher and nickname,
 * turns off auto and social login, and marks the application as logged out. On success or failure,
 * the flow continues with getPushInfoByPushKey.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.PcEstimateApplication;
import com.selmedor.estimate.data.model.LoginSessionModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.CookieUtils;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

class LoginSessionCallback implements ResultCallback<LoginSessionModel> {
    final MainActivity mainActivity;

    LoginSessionCallback(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override // com.selmedor.estimate.network.ResultCallback
    public void onFailure(final Throwable t) {
        this.mainActivity.getPushInfoByPushKey();
    }

    @Override // com.selmedor.estimate.network.ResultCallback
    public void onSuccess(final LoginSessionModel loginSessionModal) {
        // A null model is treated like a live session and nothing is cleared; a failed request
        // likewise leaves the local login state untouched.
        if (loginSessionModal != null && !loginSessionModal.getLoginSession()) {
            Logger.d("response=%s", Boolean.valueOf(loginSessionModal.getLoginSession()));
            CookieUtils.deleteCookiesForDomain(this.mainActivity, ".partsmall.example");
            PrefsStore.setCookie(this.mainActivity, "");
            PrefsStore.setCookieCipher(this.mainActivity, "");
            PrefsStore.setAutoLogin(this.mainActivity, false);
            PrefsStore.setSocialLogin(this.mainActivity, false);
            PrefsStore.setUserNickName(this.mainActivity, "");
            ((PcEstimateApplication) this.mainActivity.getApplication()).setLoginSession(false);
        }
        this.mainActivity.getPushInfoByPushKey();
    }
}
