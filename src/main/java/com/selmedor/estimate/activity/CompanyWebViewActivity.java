/*
 * Shows a web page whose URL, title and options come from the launching intent. onCreate registers
 * the activity for page-loading events and loads the "url" extra. The toolbar and menu read the
 * "non_navi", "title" and "share" extras, and the share item opens a share dialog for the page
 * currently shown. A result from request 300 that carries "share_cart" is forwarded to
 * MainActivity.
 */
package com.selmedor.estimate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.BaseWebViewActivity;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.view.dialog.SnsShareDialog;

public class CompanyWebViewActivity extends BaseWebViewActivity {
    private String title;
    private String shareTitle = "";

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // With "non_navi", the up indicator shows and the navigation layout and its line are
            // hidden. Without it, the up arrow is off and the navigation stays.
            if (getIntent().hasExtra("non_navi")) {
                title = getIntent().getStringExtra("title");
                actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(2131230848);
                // A missing title shows as an empty string rather than null.
                setCenterTitle(TextUtils.isEmpty(title) ? "" : title);
                mNaviLayout.setVisibility(View.GONE);
                mNaviLine.setVisibility(View.GONE);
            } else {
                title = getIntent().getStringExtra("title");
                actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
                actionBar.setDisplayHomeAsUpEnabled(false);
                setCenterTitle(TextUtils.isEmpty(title) ? "" : title);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 300 with RESULT_OK and non-null data is handled. MainActivity is brought
        // forward with CLEAR_TOP, which removes the activities above it, and this screen then
        // closes.
        if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("share_cart", data.getStringExtra("share_cart"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } catch (NullPointerException e) {
                    }

                }
            }
        }
    }

    /**
     * Does nothing; setup happens in initToolBar and onCreate.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener is set before loadUrl, so the first page load is reported too.
        mWebView.setOnPageLoadingListener(this);

        // Without a "url" extra, nothing is loaded.
        if (getIntent().hasExtra("url")) {
            Logger.debug("url=" + getIntent().getStringExtra("url"));
            mWebView.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Logger.debug("share=" + getIntent().getBooleanExtra("share", true));
        // The share menu appears unless the caller passes share=false; true is the default.
        if (getIntent().getBooleanExtra("share", true)) {
            // menu를 생성한다.
            getMenuInflater().inflate(R.menu.share_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_share) {
            // Example: an app name of A and a title of B give "[A] B".
            shareTitle = "[" + getString(R.string.app_name) + "] " + (TextUtils.isEmpty(title) ? "" : title);

            // The dialog is never shown on a finishing activity. When there is no current URL, a
            // toast is shown instead.
            if (!isFinishing()) {
                if (!TextUtils.isEmpty(mWebView.getUrl())) {
                    new SnsShareDialog(this, shareTitle, mWebView.getUrl(), mLayout).show();
                } else {
                    Toast.makeText(this, getString(R.string.webview_share_toast),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Every item, share included, still goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
