package com.selmedor.estimate.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.LoginActivity;
import com.selmedor.estimate.activity.WebViewActivity;
import com.selmedor.estimate.fragment.base.CenterTitleToolBarBaseFragment;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.view.AdvancedWebView;
import com.selmedor.estimate.view.ForegroundLinearLayout;

public class ReviewFragment extends CenterTitleToolBarBaseFragment implements AdvancedWebView.PageLoadingListener {

    @Bind(R.id.review_webview)
    AdvancedWebView mWebView;

    @Bind(R.id.error)
    View mErrorView;

    @Bind(R.id.retry)
    ForegroundLinearLayout mRetryBtn;

    @Bind(R.id.root_layout)
    View mRootLayout;

    /**
     * Set by onReceivedError; while true, onPageFinished does not bring the WebView back.
     */
    boolean loadFailed = false;

    @Override
    public View getContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_review, null, false);
    }

    @Override
    public void initToolBar() {
        setHasOptionsMenu(true);
        ((AppCompatActivity)getActivity()).setSupportActionBar(mToolbar);
        setCenterTitle(getString(R.string.review));

        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if(actionBar != null) {
            // setDisplayOptions replaces all display flags with home-as-up alone, then home-as-up
            // is turned off and the default title cleared, so only the centered title shows.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setTitle(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads, whatever the requestCode, so a login started with request 1000
        // that returns OK also refreshes the board.
        if (resultCode == Activity.RESULT_OK) {
            mWebView.reload();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The toolbar menu is cleared before inflating so that repeated menu creation does not add
        // the write item twice.
        mToolbar.getMenu().clear();
        inflater.inflate(R.menu.write_menu, mToolbar.getMenu());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_write) {
            // Logged-in users get an order-list request whose callback goes on with writing;
            // others are sent to login first.
            if (PrefsStore.isLogin(getContext())) {
                new DataManager(getContext()).requestOrderListForReview(this, new ReviewWriteCallback(this));
            } else {
                startActivityForResult(new Intent(getContext(), LoginActivity.class), 1000);
                getActivity().overridePendingTransition(R.anim.enter_scale, R.anim.fade_out);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebView.setOnPageLoadingListener(this);
        mWebView.loadUrl("http://mobile.shop.example/mobile/?controller=boardComponent&methods=review");
    }

    /**
     * WebView 웹페이지 로딩 처리
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Acts only when the WebView is hidden and no error has occurred, so a finish callback
        // after a failure leaves the error view showing.
        if(mWebView.getVisibility() == View.GONE && !loadFailed) {
            mWebView.setVisibility(View.VISIBLE);
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onReceivedError(String errorStr) {
        loadFailed = true;
        mWebView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mRetryBtn.setOnClickListener(new ReviewRetryClickListener(this));
        return true;
    }

    /**
     * WebView 웹 페이지 링크 클릭 처리
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (url.startsWith("estimate://openWindow")) {
            String loadUrl = uri.getQueryParameter("url");
            String title = uri.getQueryParameter("title");
            String shareYn = uri.getQueryParameter("share");
            boolean share = !"false".equals(shareYn);

            Logger.debug("url=%s, loadUrl=%s, title=%s, share=%s", url, loadUrl, title, share);
            Intent browser = new Intent(getContext(), WebViewActivity.class);
            browser.putExtra("url", loadUrl);
            browser.putExtra("title", title);
            browser.putExtra("share", share);
            // Started from the activity rather than the fragment, so the result for code 300 is
            // delivered to the activity's onActivityResult, not to this fragment's.
            getActivity().startActivityForResult(browser, 300);
            return true;
        }
        // Any other URL returns false and is not handled here.
        return false;
    }

}
