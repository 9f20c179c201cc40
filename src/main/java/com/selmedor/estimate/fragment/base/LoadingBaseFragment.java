/*
 * Base fragment that puts a full-size loading overlay into a content layout and opens at most one
 * network error dialog at a time. showLoadingDialog and dismissLoadingDialog flip mIsLoading and
 * add or remove the overlay view tagged "loading". onResume re-adds the overlay while the flag is
 * set. onDestroyView drops the overlay, and onViewCreated builds a fresh one for each new view.
 * Subclasses choose the overlay's parent by overriding getLoadingDialogContentLayout, which
 * defaults to the root view.
 */
package com.selmedor.estimate.fragment.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selmedor.estimate.R;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.network.DialogController;
import com.selmedor.estimate.util.DialogHelper;

public class LoadingBaseFragment extends Fragment implements DialogController {
    /**
     * Outlives the view: if loading was on when the view was destroyed, onResume shows the overlay
     * again in the new view.
     */
    private boolean mIsLoading;
    private View mLoadingView;
    private ViewGroup.LayoutParams loadingLayoutParam;
    private AlertDialog mNetworkErrorDialog;

    @Override
    public void onResume() {
        super.onResume();
        if (this.isLoading()) {
            visibleLoading();
        }
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public void onDestroyView() {
        // The old overlay belonged to the destroyed view tree; clearing it forces initLoadingView
        // to build a new one for the next view.
        mLoadingView = null;
        loadingLayoutParam = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLoadingView();
    }

    public void visibleLoading() {
        // The content layout must be a ViewGroup; when it is null, as before onCreateView, nothing
        // is added.
        ViewGroup contentLayout = (ViewGroup) getLoadingDialogContentLayout();
        if(contentLayout != null) {
            // The tag lookup stops a second overlay from being added, e.g. when onResume runs
            // after showLoadingDialog has already added one.
            if (contentLayout.findViewWithTag("loading") == null) {
                if(mLoadingView == null) {
                    try {
                        initLoadingView();
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                    }
                }
                ((ViewGroup) getLoadingDialogContentLayout()).addView(mLoadingView, loadingLayoutParam);
            }
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (mIsLoading) {
            ViewGroup contentLayout = (ViewGroup) getLoadingDialogContentLayout();
            if(contentLayout != null) {
                contentLayout.removeView(mLoadingView);
            }
            // The flag is cleared even when there is no content layout, so a later
            // showLoadingDialog can show the overlay again.
            mIsLoading = false;
        }
    }

    @Override
    public void showLoadingDialog() {
        // Calls made while loading is already on do nothing, so a single dismissLoadingDialog ends
        // loading.
        if (!mIsLoading) {
            visibleLoading();
            mIsLoading = true;
        }
    }

    /**
     * Default is the fragment's root view; subclasses can narrow it to a frame so the overlay
     * covers less.
     */
    public View getLoadingDialogContentLayout() {
        return getView();
    }

    public void initLoadingView() {
        Context context = getContext();
        // Inflated without a parent, so the layout's own root params are not applied;
        // loadingLayoutParam supplies MATCH_PARENT in both directions when the view is added. The
        // "loading" tag is what visibleLoading searches for.
        mLoadingView = LayoutInflater.from(context).inflate(R.layout.view_loading, null, false);
        loadingLayoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLoadingView.setTag("loading");
    }

    /**
     * Returns early when the fragment is detached or its activity is gone or finishing.
     * While a previous error dialog is still showing, no second one is opened.
     */
    public void showNetworkErrorDialog(DialogInterface.OnClickListener positiveClickMarketListener, DialogInterface.OnClickListener negativeClickListener, DataManager.ApiCall mApiCall) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;

        }
        if (mNetworkErrorDialog != null && mNetworkErrorDialog.isShowing()) {
            return;
        }

        // The returned dialog is kept so the isShowing check above can see it on the next call.
        mNetworkErrorDialog = DialogHelper.showNetworkErrorDialog(getContext(), positiveClickMarketListener, negativeClickListener);
    }
}
