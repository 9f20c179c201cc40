/*
 * ButterKnife binder for CompatibilityFailHolder: bind assigns firstCategory, secondCategory and
 * message from required TextViews under source, and unbind nulls them. It uses the same three ids
 * as the other two compatibility binders, and only the target type differs.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class CompatibilityFailHolder$$ViewBinder<T extends CompatibilityFailHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id throws with the quoted field name. castView throws if the view is not a
        // TextView.
        view = (View) finder.findRequiredView(source, R.id.first_category, "field 'firstCategory'");
        target.firstCategory = finder.castView(view, R.id.first_category, "field 'firstCategory'");
        view = (View) finder.findRequiredView(source, R.id.second_category, "field 'secondCategory'");
        target.secondCategory = finder.castView(view, R.id.second_category, "field 'secondCategory'");
        view = (View) finder.findRequiredView(source, R.id.message, "field 'message'");
        target.message = finder.castView(view, R.id.message, "field 'message'");
    }

    @Override public void unbind(T target) {
        target.firstCategory = null;
        target.secondCategory = null;
        target.message = null;
    }
}
