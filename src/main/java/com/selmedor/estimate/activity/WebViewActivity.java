/*
 * Hosts a web page in the base web view screen and sets up its toolbar from intent extras.
 * onCreate loads the "url" extra. When "new_window" is true, it hands this screen's WebView to the
 * new-window message held by the application, so the requested popup opens here. initToolBar can
 * hide the bar, then picks either a close-button layout with navigation hidden or a layout that
 * may show the app logo or a plain title. A share menu, on unless "share" is false, opens a share
 * dialog for the current URL.
 */
package com.selmedor.estimate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.selmedor.estimate.PcEstimateApplication;
import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.BaseWebViewActivity;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.view.dialog.SnsShareDialog;

public class WebViewActivity extends BaseWebViewActivity {

    private String shareText = "";
    private String title;
    /**
     * Set by hiddenActionBar; once true, every later toolbar setup hides the bar.
     */
    protected boolean actionBarHidden = false;
    private boolean newWindow = false;

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.fade_out);
    }

    public void hiddenActionBar() {
        actionBarHidden = true;
        // The toolbar is set up again so the new flag takes effect at once.
        initToolBar();
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            if (actionBarHidden) {
                actionbar.hide();
            }
            // Hiding does not return early; the title and navigation setup below still run.
            if (getIntent().hasExtra("non_actionbar")) {
                actionbar.hide();
            }

                // The non_navi layout uses a close icon as the up button and hides the navigation
                // layout and its line.
                if (getIntent().hasExtra("non_navi")) {
                    title = getIntent().getStringExtra("title");
                    actionbar.setDisplayOptions(android.app.ActionBar.DISPLAY_HOME_AS_UP);
                    actionbar.setDisplayHomeAsUpEnabled(true);
                    actionbar.setHomeAsUpIndicator(R.drawable.btn_layer_popup_close);
                    setCenterTitle(TextUtils.isEmpty(title) ? "" : title);
                    mNaviLayout.setVisibility(View.GONE);
                    mNaviLine.setVisibility(View.GONE);
                } else {
                    title = getIntent().getStringExtra("title");
                    actionbar.setDisplayOptions(android.app.ActionBar.DISPLAY_HOME_AS_UP);
                    actionbar.setDisplayHomeAsUpEnabled(false);
                    // Only a title equal to this literal turns the up button back on, with a back
                    // arrow icon; any other title leaves it off.
                    if (!TextUtils.isEmpty(title) && title.equals("신고하기")) {
                        actionbar.setDisplayHomeAsUpEnabled(true);
                        actionbar.setHomeAsUpIndicator(R.drawable.btn_header_back);
                    }
                    setCenterTitleVisible(true);
                    if (!TextUtils.isEmpty(title)) {
                        // A title equal to the app name shows the center image instead of text.
                        if (title.equals(getString(R.string.app_name))) {
                            setToolbarCenterTitleImgShowHide(true);
                            setCenterImgStyle(0);
                        } else {
                            setCenterTitle(title);
                        }
                    } else {
                        setCenterTitle("");
                    }
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug("WebViewActivity :::::: onCreate");
        super.onCreate(savedInstanceState);
        mWebView.setOnPageLoadingListener(this);

        if (getIntent().hasExtra("url")) {
            String url = getIntent().getStringExtra("url");
            Logger.debug("url=" + url);
            mWebView.loadUrl(url);
        }

        if (getIntent().hasExtra("new_window")) {
            newWindow = getIntent().getBooleanExtra("new_window", false);
        }

        // Setting the WebView on the message's WebViewTransport and then sending the message is
        // how WebView delivers a newly created window; any exception here is caught, so the screen
        // still opens.
        if (newWindow) {
            // 새창을 띄울 경우 생성시 전달했던 메시지객체에 WebView를 설정하고 메시지를 전달시킨다
            try {
                Message msg = ((PcEstimateApplication) getApplication()).getNewWindowMessage();
                WebView.WebViewTransport transport = (WebView.WebViewTransport) msg.obj;
                transport.setWebView(mWebView.getWebview());
                msg.sendToTarget();
            } catch (Exception e) {
                e.toString();
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Sharing defaults to on; only an explicit false extra removes the menu.
        boolean share = getIntent().getBooleanExtra("share", true);
        Logger.debug("share=" + share);

        if (share) {
            getMenuInflater().inflate(R.menu.share_menu, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // The shared text is the app name in brackets followed by the title, which is empty
            // if no title was passed. With no loaded URL a toast is shown instead of the dialog.
            shareText = "[" + getString(R.string.app_name) + "] " + (TextUtils.isEmpty(title) ? "" : title);
            // Skipped while finishing, so no dialog or toast appears on a closing screen.
            if (!isFinishing()) {
                if (!TextUtils.isEmpty(mWebView.getUrl())) {
                    new SnsShareDialog(WebViewActivity.this, shareText, mWebView.getUrl(), mLayout).show();
                } else {
                    Toast.makeText(WebViewActivity.this, getString(R.string.webview_share_toast),
                            Toast.LENGTH_SHORT).show();
                }

            }
        }

        // The base handler still runs for every item, including share.
        return super.onOptionsItemSelected(item);
    }

}
