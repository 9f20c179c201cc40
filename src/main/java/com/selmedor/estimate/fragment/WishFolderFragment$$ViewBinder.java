/*
 * Binds WishFolderFragment's view fields and click handlers to views found by id in the given
 * source, and clears those fields in unbind. Each lookup is required, and its description text
 * names the field or method in the error ButterKnife raises when the view is absent.
 */
package com.selmedor.estimate.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class WishFolderFragment$$ViewBinder<T extends WishFolderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView converts the found view to the field's declared type, here RelativeLayout;
        // plain View fields skip the cast.
        target.mRootLayout = finder.castView(finder.findRequiredView(source, R.id.wish_folder_layout, "field 'mRootLayout'"), R.id.wish_folder_layout, "field 'mRootLayout'");
        target.mContentLayout = finder.findRequiredView(source, R.id.wish_folder_content_layout, "field 'mContentLayout'");
        target.mWishFolderListView = finder.castView(finder.findRequiredView(source, R.id.wish_folder_listview, "field 'mWishFolderListView'"), R.id.wish_folder_listview, "field 'mWishFolderListView'");
        target.mNetworkErrorLayout = finder.findRequiredView(source, R.id.wish_folder_network_error, "field 'mNetworkErrorLayout'");
        target.mNoDataView = finder.findRequiredView(source, R.id.wish_folder_no_data, "field 'mNoDataView'");
        target.mMoveCafe = finder.castView(finder.findRequiredView(source, R.id.move_cafe, "field 'mMoveCafe'"), R.id.move_cafe, "field 'mMoveCafe'");
        target.mMoveFacebook = finder.castView(finder.findRequiredView(source, R.id.move_facebook, "field 'mMoveFacebook'"), R.id.move_facebook, "field 'mMoveFacebook'");
        target.mNoLoginView = finder.findRequiredView(source, R.id.wish_folder_no_login, "field 'mNoLoginView'");

        // The retry and login buttons get listeners that hold this binder and the target; these
        // two views are not kept in fields.
        View errView = (View) finder.findRequiredView(source, R.id.retry, "method 'onClick'");
        errView.setOnClickListener(new WishFolderRetryClickListener(this, target));

        View loginView = (View) finder.findRequiredView(source, R.id.login_btn, "method 'onClick'");
        loginView.setOnClickListener(new WishFolderTapListener(this, target));
    }

    /**
     * Nulls the eight view fields so the fragment holds no views after unbinding; the click
     * listeners set in bind are not touched here.
     */
    @Override
    public void unbind(T target) {
        target.mRootLayout = null;
        target.mContentLayout = null;
        target.mWishFolderListView = null;
        target.mNetworkErrorLayout = null;
        target.mNoDataView = null;
        target.mMoveCafe = null;
        target.mMoveFacebook = null;
        target.mNoLoginView = null;
    }
}
