/*
 * Extends the base dialog binder: after the base class binds its own views, it stores the required
 * name input as mEditText. Unbind clears that field after the base unbind runs.
 */
package com.selmedor.estimate.view.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class WishFolderNameModifyDialog$$ViewBinder<T extends WishFolderNameModifyDialog> extends BaseCustomDialog$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.dialog_wishfolder_name_input, "field \'mEditText\'");
        target.mEditText = finder.castView(view, R.id.dialog_wishfolder_name_input, "field \'mEditText\'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mEditText = null;
    }
}
