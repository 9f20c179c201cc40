/*
 * Fills and clears the @Bind fields of a WishFolderHolder. Each id is looked up in the item view
 * passed as source and cast to the field's declared type. ButterKnife.bind in the holder's
 * constructor reaches bind, and unbind drops the references again.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class WishFolderHolder$$ViewBinder<T extends WishFolderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required; a missing view or a view of the wrong class throws, with the quoted field
   * name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cart_product_checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.cart_product_checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.cart_product_name, "field 'cartProductName'");
    target.cartProductName = finder.castView(view, R.id.cart_product_name, "field 'cartProductName'");
    view = finder.findRequiredView(source, R.id.cart_date, "field 'cartDate'");
    target.cartDate = finder.castView(view, R.id.cart_date, "field 'cartDate'");
    view = finder.findRequiredView(source, R.id.product_count, "field 'productCount'");
    target.productCount = finder.castView(view, R.id.product_count, "field 'productCount'");
    view = finder.findRequiredView(source, R.id.cart_product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.cart_product_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line and itemLayout are plain View fields, so they are stored uncast and only their presence
    // is checked.
    target.line = view;
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = view;
  }

  @Override public void unbind(T target) {
    target.checkBox = null;
    target.cartProductName = null;
    target.cartDate = null;
    target.productCount = null;
    target.productPrice = null;
    target.line = null;
    target.itemLayout = null;
  }
}
