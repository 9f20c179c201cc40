/*
 * Shows the notice board page in an AdvancedWebView inside a tab of the My page. The page loads
 * when the view is created and again each time the tab becomes visible. A successful login result
 * reloads it. Page loading events go to a NoticeWebViewClient built around this fragment.
 */
package com.selmedor.estimate.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.UrlActionModel;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.AdvancedWebView;
import com.selmedor.estimate.view.ForegroundLinearLayout;

public class NoticeFragment extends Fragment {
    @Bind(R.id.my_tab_webview)
    AdvancedWebView mWebview;

    @Bind(R.id.my_tab_error)
    View mErrorView;

    @Bind(R.id.retry)
    ForegroundLinearLayout mRetryBtn;

    /**
     * Reset to false before each load on a visible tab, so an earlier failure does not carry over.
     */
    boolean loadFailed = false;

    UrlActionModel urlAction;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login reloads the page.
        if(resultCode == Activity.RESULT_OK && requestCode == MyFragment.REQUEST_LOGIN){
            mWebview.getWebview().reload();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(">>");
        return inflater.inflate(R.layout.layout_my_tab_webview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Logger.d(">>");
        urlAction = PrefsStore.getUrlActionList(getContext());
        mWebview.setEnableSwipeRefresh(false);
        mWebview.setCircleProgressBar();
        mWebview.setOnPageLoadingListener(new NoticeWebViewClient(this));
        // Loaded on every view creation, whatever the login state.
        mWebview.loadUrl("http://mshop.store.example/mobile/?controller=boardComponent&methods=notice");
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d("isVisibleToUser=" + isVisibleToUser);
        // This hint can come before onViewCreated binds mWebview; the null check skips the load
        // then, and onViewCreated loads the page anyway.
        if (isVisibleToUser && mWebview != null) {
            loadFailed = false;
            mWebview.loadUrl("http://mshop.store.example/mobile/?controller=boardComponent&methods=notice");
        }
    }
}
