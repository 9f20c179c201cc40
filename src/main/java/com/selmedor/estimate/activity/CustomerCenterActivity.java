/*
 * Loads the "url" extra into an AdvancedWebView for the customer center and watches its
 * navigation. shouldOverrideUrlLoading catches three kinds of link: close links end the screen,
 * login links start LoginActivity with request code 100, and other links may be handed to
 * IntentNavigator. onActivityResult reloads the page after a successful login, or closes the
 * screen on any other result. reloadAfterLogin carries that success so that every close path
 * reports RESULT_OK to the caller. Back first walks the web history before it closes the screen.
 */
package com.selmedor.estimate.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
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

public class CustomerCenterActivity extends CenterTitleToolBarBaseActivity implements AdvancedWebView.PageLoadingListener
{
    // set once a login started from this page succeeded; reported back as RESULT_OK on close
    private boolean reloadAfterLogin = false;
    @Bind(R.id.advancedWebview)
    protected AdvancedWebView mWebView;
    @Bind(R.id.webview_layout)
    protected RelativeLayout mLayout;

    @Override
    public void finish()
    {
        super.finish();

        // Hides the soft keyboard through the layout so it is dismissed as the screen closes.
        KeyboardHelper.hideIme(mLayout);

        overridePendingTransition(R.anim.start_enter_left, R.anim.end_exit_left);
    }

    @Override
    public View getContentView()
    {
        return LayoutInflater.from(this).inflate(R.layout.activity_customer_center, null);
    }

    @Override
    protected void initToolBar()
    {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(2131230838);
            setCenterTitle(getString(R.string.customer_center));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: login screen started from shouldOverrideUrlLoading
        if (requestCode == 100)
        {
            if (resultCode == RESULT_OK)
            {
                // Set before the reload so that any later close, even after browsing away, returns
                // RESULT_OK.
                this.reloadAfterLogin = true;
                mWebView.reload();
            } else
            {
                // Any result other than RESULT_OK, such as backing out of the login screen, closes
                // this page as well.
                if (this.reloadAfterLogin) setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // The null check covers a back press when the web view is not bound.
        if ((mWebView != null) && (mWebView.canGoBack()))
        {
            mWebView.goBack();
            return;
        }
        // Without the flag the result stays at the default, RESULT_CANCELED.
        if (this.reloadAfterLogin) setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The listener is attached before loading so the first page's start and finish callbacks
        // reach this activity.
        mWebView.setOnPageLoadingListener(this);
        if (getIntent().hasExtra("url"))
        {
            Logger.debug("url=" + getIntent().getStringExtra("url"));
            // Without a url extra the web view loads nothing.
            mWebView.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                if (this.reloadAfterLogin) setResult(RESULT_OK);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        Logger.debug("url=" + url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        Logger.debug("url=" + url);
    }

    @Override
    public boolean onReceivedError(String errorCode)
    {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        Logger.debug("url=" + url);
        String path = Uri.parse(url).getPath();

        // Matches either the exact shopapp close link or any estimate close link, including ones
        // with further parameters after the prefix.
        if (url.equals("shopapp://shopAppClose") || url.startsWith("estimate://webView?action=close"))
        {
            if (this.reloadAfterLogin) setResult(RESULT_OK);
            finish();
            return true;
        }

        // Matches either the fixed login address prefix or any URL on any host whose path is
        // exactly /login. For example, a link to /login on the page's own site is caught by the
        // path test.
        if (url.startsWith("https://auth.shop.example/login") || "/login".equals(path))
        {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            // onActivityResult checks request code 100 to decide whether to reload or close.
            startActivityForResult(loginIntent, 100);
            overridePendingTransition(R.anim.enter_scale, R.anim.hold);
            return true;
        }

        // True means IntentNavigator handled the link, so the web view must not load it.
        if (IntentNavigator.checkUrlActionExternalBrowser(this, urlActionModel, url))
        {
            return true;
        }

        // False lets the web view load the URL itself.
        return false;
    }
}
