/*
 * Shows the user's order list in an AdvancedWebView only when PrefsStore reports a login;
 * otherwise a login prompt covers the tab. The page loads on view creation and each time the tab
 * becomes visible. A successful login result hides the prompt and loads the page.
 * OrderListPageListener sets loadFailed on error and checks it on finish to decide whether to show
 * the web view. Login can start from the prompt button or from a login link inside the page.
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
import butterknife.OnClick;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.LoginActivity;
import com.selmedor.estimate.data.model.UrlActionModel;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.AdvancedWebView;

public class OrderListFragment extends Fragment {
    @Bind(R.id.my_tab_webview)
    AdvancedWebView mWebview;

    @Bind(R.id.my_tab_error)
    View mErrorView;

    @Bind(R.id.no_login_layout)
    View mNoLoginView;

    UrlActionModel urlAction;

    /**
     * True after a load error. It keeps onPageFinished from showing the web view until a retry or
     * a new visible-tab load resets it.
     */
    boolean loadFailed = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login result hides the prompt and loads the order list.
        if(resultCode == Activity.RESULT_OK && requestCode == MyFragment.REQUEST_LOGIN){
            mNoLoginView.setVisibility(View.GONE);
            mWebview.loadUrl("https://m-buyer.store.example/order/Order/orderList/marketPlaceSeqList/30");
        }
    }

    @OnClick({R.id.login_btn, R.id.retry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.retry:
                // The flag is cleared after the reload is requested; onPageFinished shows the page
                // again if no new error arrives first.
                mWebview.reload();
                loadFailed = false;
                break;
            case R.id.login_btn:
                Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                // Uses MyFragment's login code so that onActivityResult here recognizes the
                // result.
                startActivityForResult(loginIntent, MyFragment.REQUEST_LOGIN);
                getActivity().overridePendingTransition(R.anim.enter_scale, R.anim.hold);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_my_tab_webview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        urlAction = PrefsStore.getUrlActionList(getContext());
        mWebview.setEnableSwipeRefresh(false);
        mWebview.setCircleProgressBar();
        mWebview.setOnPageLoadingListener(new OrderListPageListener(this));

        // The login state picks the first screen: logged in loads the orders, logged out shows
        // only the prompt and loads nothing.
        if (PrefsStore.isLogin(getContext())) {
            mNoLoginView.setVisibility(View.GONE);
            mWebview.loadUrl("https://m-buyer.store.example/order/Order/orderList/marketPlaceSeqList/30");
        } else {
            mNoLoginView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d("isVisibleToUser=" + isVisibleToUser);
        if (isVisibleToUser) {
            // Both views stay null until onViewCreated binds them, and this hint can arrive first,
            // so the load is skipped in that case.
            if (mWebview != null && mNoLoginView != null) {
                if (PrefsStore.isLogin(getContext())) {
                    mNoLoginView.setVisibility(View.GONE);
                    loadFailed = false;
                    mWebview.loadUrl("https://m-buyer.store.example/order/Order/orderList/marketPlaceSeqList/30");
                    AnalyticsTracker.sendEventTracker(getActivity().getApplication(),
                            R.string.new_category_my,
                            R.string.action_tab,
                            R.string.label_my_orderlist);
                } else {
                    mNoLoginView.setVisibility(View.VISIBLE);
                }
            }
            // The screen view is sent whenever the tab becomes visible, even before the views are
            // bound, as long as an activity is attached.
            if (getActivity() != null) {
                AnalyticsTracker.sendScreenView(getActivity().getApplication(), getString(R.string.action_order_page));
            }
        }
    }
}
