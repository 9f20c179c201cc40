/*
 * ButterKnife binder for CartGroupHeaderHolder: bind sets cartCategoryName from the source view,
 * and unbind clears it so the holder drops the reference.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class CartGroupHeaderHolder$$ViewBinder<T extends CartGroupHeaderHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws if the id is missing, naming the quoted field in the message. castView throws if
        // the view is not a TextView.
        view = (View) finder.findRequiredView(source, R.id.cart_category_name, "field 'cartCategoryName'");
        target.cartCategoryName = finder.castView(view, R.id.cart_category_name, "field 'cartCategoryName'");
    }

    @Override public void unbind(T target) {
        target.cartCategoryName = null;
    }
}
