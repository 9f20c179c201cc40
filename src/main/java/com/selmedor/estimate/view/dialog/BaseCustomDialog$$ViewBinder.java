/*
 * Binds BaseCustomDialog's title text and its cancel and confirm views by id, throwing when any of
 * them is missing; only the title is cast, and unbind nulls all three.
 */
package com.selmedor.estimate.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class BaseCustomDialog$$ViewBinder<T extends com.selmedor.estimate.view.dialog.BaseCustomDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dialog_title, "field 'mTitleView'");
        target.mTitleView = finder.castView(view, R.id.dialog_title, "field 'mTitleView'");
        view = finder.findRequiredView(source, R.id.dialog_action_cancel, "field 'mCancelButton'");
        // The buttons are kept as plain View, so no cast is needed for them.
        target.mCancelButton = view;
        view = finder.findRequiredView(source, R.id.dialog_action_confirm, "field 'mConfirmButton'");
        target.mConfirmButton = view;
    }

    @Override
    public void unbind(T target) {
        target.mTitleView = null;
        target.mCancelButton = null;
        target.mConfirmButton = null;
    }
}
