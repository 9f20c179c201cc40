/*
 * Base activity that draws the window edge to edge, wipes stored login data when no session should
 * survive, and keeps the URL action model used by subclasses across recreation. It implements the
 * loading and network-error dialog contract. Each dialog call is guarded by the resumed flag,
 * which onResume sets and onStop clears, so dialogs are not touched while the activity is stopped
 * or finishing.
 */
package com.selmedor.estimate.activity.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.selmedor.estimate.PcEstimateApplication;
import com.selmedor.estimate.R;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.network.DialogController;
import com.selmedor.estimate.util.CookieUtils;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.data.model.UrlActionModel;
import com.selmedor.estimate.view.dialog.LoadingDialogFragment;

public class BaseActivity extends AppCompatActivity implements DialogController, LoadingDialogFragment.ProgressDialogCancelListener {
    public static final String TAG_PROGRESS_DIALOG = "loading";
    public static final String BROADCAST_CHANGE_CATEGORY = "changeCagegory";
    public static final String BROADCAST_GCM_REGISTRATION_COMPLETE = "gcmRegistrationComplete";
    /**
     * True from onResume until onStop, so it stays true while the activity is only paused; the
     * dialog methods rely on it.
     */
    protected boolean resumed;
    protected boolean stopped;
    /**
     * Restored from saved state or preferences in onCreate and written back in
     * onSaveInstanceState; subclasses pass it to the URL rule checks.
     */
    protected UrlActionModel urlActionModel;
    /**
     * Null whenever no loading dialog is tracked; showLoadingDialog relies on this so it never
     * stacks a second dialog.
     */
    protected LoadingDialogFragment loadingDialog;
    /**
     * Set and cleared by the action mode callbacks so that onPause can end any open action mode.
     */
    private ActionMode actionMode;

    public BaseActivity() {
    }

    /**
     * On API 21 and above, lets the window draw behind transparent status and navigation bars and
     * paints its own background in their place.
     */
    @TargetApi(21)
    private void applyWindowStyle(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(this.createWindowBackground());
        }

    }

    /**
     * Stacks three layers: the navi drawable fills the window, black starts below the status bar,
     * and white sits between the two bars. With a 72 px status bar and a 144 px navigation bar on
     * a 1920 px window, rows 0 to 72 show the drawable, 72 to 1776 show white and 1776 to 1920
     * show black.
     */
    private LayerDrawable createWindowBackground() {
        Drawable windowBackground = this.getResources().getDrawable(R.drawable.bg_navi);
        GradientDrawable b = new GradientDrawable();
        b.setShape(GradientDrawable.RECTANGLE);
        b.setColor(Color.BLACK);
        GradientDrawable w = new GradientDrawable();
        w.setShape(GradientDrawable.RECTANGLE);
        w.setColor(Color.WHITE);
        Drawable layers[] = new Drawable[]{windowBackground, b, w};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(1, 0, this.getStatusBarHeight(this), 0, 0);
        layerDrawable.setLayerInset(2, 0, this.getStatusBarHeight(this), 0, this.getNavigationBarHeight(this));
        return layerDrawable;
    }

    private void finishActionMode() {
        if (this.actionMode != null) {
            this.actionMode.finish();
        }

    }

    /**
     * Looks up the platform dimension by name. If it is not found the identifier is 0 and the
     * height stays 0, so the matching inset disappears.
     */
    private int getNavigationBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    private int getStatusBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Cookies for the shop domain and all stored identity values are wiped only when auto login is
     * off and the application holds no live session, so an app started without auto login begins
     * logged out.
     */
    protected void checkLoginSession() {
        boolean isAutoLogin = PrefsStore.getAutoLogin(this);
        boolean isLoginSession = ((PcEstimateApplication) this.getApplication()).isLoginSession();
        Logger.debug("logincheck:isAutoLogin=%b, globalLogined=%b", isAutoLogin, isLoginSession);
        if (!isAutoLogin && !isLoginSession) {
            CookieUtils.deleteCookiesForDomain(this, ".partsmall.example");
            PrefsStore.setCookie(this, "");
            PrefsStore.setCookieCipher(this, "");
            PrefsStore.setSocialLogin(this, false);
            PrefsStore.setUserNickName(this, "");
        }

        Logger.debug("logincheck:cookie=%s", PrefsStore.getCookie(this));
    }

    @Override
    public void dismissLoadingDialog() {
        // Skipped while finishing or not resumed; the reference is then kept, so a call made after
        // onResume can still dismiss the dialog.
        if (!this.isFinishing() && this.resumed) {
            try {
                if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                    this.loadingDialog.dismiss();
                }
            } catch (NullPointerException | IllegalArgumentException e) {
                Logger.error(e, "error:%s", e.getMessage());
            }
            this.loadingDialog = null;
        }

    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
        this.actionMode = null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        this.actionMode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.checkLoginSession();
        this.applyWindowStyle(this);
        if (savedInstanceState != null) {
            // The class-name key matches the one written in onSaveInstanceState, so on recreation
            // the model comes from the bundle instead of preferences.
            this.urlActionModel = savedInstanceState.getParcelable(UrlActionModel.class.getName());
            Logger.debug("savedInstanceState not null. getParcelable=" + savedInstanceState.getParcelable(UrlActionModel.class.getName()));
        } else {
            this.urlActionModel = PrefsStore.getUrlActionList(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends any floating action mode so it does not outlive the visible activity.
        this.finishActionMode();
    }

    @Override
    public void onProgressDialogCancel(DialogInterface dialog) {
        // Cancelling the loading dialog closes the whole activity.
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
        this.stopped = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(UrlActionModel.class.getName(), this.urlActionModel);
        Logger.debug("mUrlActionList=" + this.urlActionModel);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.resumed = false;
        this.stopped = true;
    }

    @Override
    public void showLoadingDialog() {
        // A call while a dialog is tracked does nothing. If showing throws, the field is reset so
        // the next call can try again.
        if (this.loadingDialog == null) {
            try {
                this.loadingDialog = new LoadingDialogFragment();
                if (!this.loadingDialog.isAdded()) {
                    this.loadingDialog.show(this.getSupportFragmentManager(), "loading");
                }
            } catch (Exception e) {
                Logger.error(e, "error:%s", e.getMessage());
                this.loadingDialog = null;
            }
        }

    }

    @Override
    public void showNetworkErrorDialog(DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, DataManager.ApiCall apiCall) {
        // Uses the same finishing and resumed guard as dismissLoadingDialog; when the guard fails,
        // the request is dropped and no dialog appears.
        if (!this.isFinishing() && this.resumed) {
            DialogHelper.showNetworkErrorDialog(this, positiveListener, negativeListener);
        }

    }
}
