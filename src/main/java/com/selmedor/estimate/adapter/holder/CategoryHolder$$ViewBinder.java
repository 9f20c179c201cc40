/*
 * ButterKnife binder for CategoryHolder: bind looks up three required views under source and
 * assigns them to the holder's fields, and unbind nulls the same three. A missing id or a wrong
 * type throws, with the quoted field name in the message.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class CategoryHolder$$ViewBinder<T extends CategoryHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // category_name is cast to CheckBox rather than TextView, matching the holder's field
        // type.
        view = (View) finder.findRequiredView(source, R.id.category_name, "field 'categoryName'");
        target.categoryName = finder.castView(view, R.id.category_name, "field 'categoryName'");
        view = (View) finder.findRequiredView(source, R.id.category_cart_item_count, "field 'categoryCartItemCount'");
        target.categoryCartItemCount = finder.castView(view, R.id.category_cart_item_count, "field 'categoryCartItemCount'");
        // underLine is a plain View, so it is stored without a cast.
        view = (View) finder.findRequiredView(source, R.id.under_line, "field 'underLine'");
        target.underLine = view;
    }

    @Override public void unbind(T target) {
        target.categoryName = null;
        target.categoryCartItemCount = null;
        target.underLine = null;
    }
}
