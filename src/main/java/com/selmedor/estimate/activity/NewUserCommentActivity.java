/*
 * Shows a web page in an AdvancedWebView under a centred-title toolbar, loading the "url" extra at
 * creation and sending every navigation through shouldOverrideUrlLoading. Close-scheme URLs end
 * the screen. Login URLs start LoginActivity with request code 100. A successful login reloads the
 * page and sets reloadRequired, so every exit path (back, toolbar home, close URL) hands RESULT_OK
 * to the caller. onActivityResult also answers the pending filePathCallback with the chosen file's
 * Uri for request code 1001, or with null for any other result.
 */
package com.selmedor.estimate.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import butterknife.Bind;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.KeyboardHelper;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.view.AdvancedWebView;

/**
 * 사용자 의견 웹뷰 액티비티.
 */
public class NewUserCommentActivity extends CenterTitleToolBarBaseActivity implements AdvancedWebView.PageLoadingListener {

    @Bind(R.id.advancedWebview) protected AdvancedWebView mWebView;
    @Bind(R.id.webview_layout) protected RelativeLayout mLayout;
    /**
     * Set only after a login returns RESULT_OK. The back, home and close-URL exits all check it to
     * report RESULT_OK, which tells the caller that a sign-in happened on this screen.
     */
    private boolean reloadRequired = false;

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void finish() {
        super.finish();
        // Asks KeyboardHelper to hide the keyboard through mLayout, then replaces the default
        // transition with the left-slide exit animation.
        KeyboardHelper.hideIme(mLayout);
        overridePendingTransition(R.anim.start_enter_left, R.anim.end_exit_left);
    }

    @Override
    public View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_new_user_comment, null);
    }

    @Override
    protected void initToolBar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_arrow_back);
            setCenterTitle(getString(R.string.user_opinion));
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 100 matches the LoginActivity launch in shouldOverrideUrlLoading. A cancelled login
        // closes this screen instead of staying on the page that asked for the login.
        if(requestCode == 100) {// login result, in App refresh
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == android.app.Activity.RESULT_OK) {
                reloadRequired = true;
                mWebView.reload();
            } else {
                finish();
            }
        }

        if (requestCode == 1001 && resultCode == RESULT_OK) {// file chooser result
            if (filePathCallback == null) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            // Only the single Uri from data.getData() is passed. The callback is cleared after
            // answering, so it receives one answer.
            Uri[] results = new Uri[]{data.getData()};
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        } else {
            // This branch runs for every result other than a successful 1001, including request
            // 100. Any pending callback is answered with null and cleared before the base class
            // handles the result.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = null;
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Pressing back reports RESULT_OK only if a login succeeded here; otherwise the result is
        // left unset.
        if (reloadRequired) setResult(RESULT_OK);
        finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView.setOnPageLoadingListener(this);
        // Without a "url" extra nothing is loaded and the WebView stays empty.
        if (getIntent().hasExtra("url")) {
            Logger.d("url=" + getIntent().getStringExtra("url"));
            mWebView.loadUrl(getIntent().getStringExtra("url"));
        }
        mWebView.getWebview().setWebChromeClient(new CustomWebChromeClient(this) );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (reloadRequired) setResult(RESULT_OK);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.d("url=" + url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.d("url=" + url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.d("url=" + url);
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        // Returning true keeps the WebView from loading these close URLs itself. Either the close
        // scheme or any URL starting with the action=close query ends the screen.
        if (url.equals("shopapp://shopAppClose") || url.startsWith("estimate://webView?action=close")) {
            if (reloadRequired) setResult(RESULT_OK);
            finish();
            return true;
        } else if (url.startsWith("https://auth.shop.example/login") || "/login".equals(path)) {
            startActivityForResult(new Intent(this,LoginActivity.class), 100);
            overridePendingTransition(R.anim.enter_scale,R.anim.hold);
            return true;
        } else if (IntentNavigator.checkUrlActionExternalBrowser(this, urlActionModel, url)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onReceivedError(String error) {
        return false;
    }

    // Pending file chooser callback, answered in onActivityResult.
    ValueCallback filePathCallback;
}
