/*
 * ButterKnife binder for CategoryGroupHeaderHolder: bind sets groupName from source, and unbind
 * nulls it.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class CategoryGroupHeaderHolder$$ViewBinder<T extends CategoryGroupHeaderHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws with the quoted field name if group_name is absent, or if the view is not a
        // TextView.
        view = (View) finder.findRequiredView(source, R.id.group_name, "field 'groupName'");
        target.groupName = finder.castView(view, R.id.group_name, "field 'groupName'");
    }

    @Override public void unbind(T target) {
        target.groupName = null;
    }
}
