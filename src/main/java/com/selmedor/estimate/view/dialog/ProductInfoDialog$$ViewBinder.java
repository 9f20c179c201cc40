/*
 * Binds ProductInfoDialog's views: the product name and description text views are looked up as
 * required views and stored in the dialog's fields. The close button gets a
 * ProductInfoCloseListener built from this binder and the dialog. Unbind clears both text fields.
 */
package com.selmedor.estimate.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class ProductInfoDialog$$ViewBinder<T extends ProductInfoDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.product_name, "field \'productNameTxt\'");
        target.productNameTxt = finder.castView(view, R.id.product_name, "field \'productNameTxt\'");
        view = finder.findRequiredView(source, R.id.product_description, "field \'productDescriptionTxt\'");
        target.productDescriptionTxt = finder.castView(view, R.id.product_description, "field \'productDescriptionTxt\'");
        // The close button is looked up only to attach the listener and is not kept in a field.
        view = finder.findRequiredView(source, R.id.dialog_close, "method \'onClick\'");
        view.setOnClickListener(new ProductInfoCloseListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.productNameTxt = null;
        target.productDescriptionTxt = null;
    }
}
