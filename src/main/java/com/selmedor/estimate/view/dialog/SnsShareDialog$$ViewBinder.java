/*
 * Wires SnsShareDialog's eight buttons: seven share targets and the close button. Each button is
 * looked up as a required view, so a layout missing any of these ids fails at bind time. Each
 * button then gets a click listener built from this binder and the dialog.
 */
package com.selmedor.estimate.view.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class SnsShareDialog$$ViewBinder<T extends SnsShareDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each button gets its own SnsShareClickListener instance rather than sharing one.
        view = finder.findRequiredView(source, R.id.kakaotalk, "method \'onClick\'");
        view.setOnClickListener(new SnsShareClickListener(this, target));
        view = finder.findRequiredView(source, R.id.line, "method \'onClick\'");
        view.setOnClickListener(new SnsShareClickListener(this, target));
        view = finder.findRequiredView(source, R.id.facebook, "method \'onClick\'");
        view.setOnClickListener(new SnsShareClickListener(this, target));
        view = finder.findRequiredView(source, R.id.twitter, "method \'onClick\'");
        view.setOnClickListener(new SnsShareClickListener(this, target));
        view = finder.findRequiredView(source, R.id.kakaostory, "method \'onClick\'");
        view.setOnClickListener(new SnsShareClickListener(this, target));
        view = finder.findRequiredView(source, R.id.band, "method \'onClick\'");
        view.setOnClickListener(new SnsShareClickListener(this, target));
        view = finder.findRequiredView(source, R.id.url, "method \'onClick\'");
        view.setOnClickListener(new SnsShareClickListener(this, target));
        view = finder.findRequiredView(source, R.id.share_close, "method \'onClick\'");
        view.setOnClickListener(new SnsShareClickListener(this, target));
    }

    /**
     * There is nothing to clear, because bind stores no views in the dialog's fields and only sets
     * listeners on them.
     */
    @Override
    public void unbind(T target) {
    }
}
