/*
 * Binds the order_item TextView of an order row to OrderItemHolder.item, failing when that id is
 * absent, and clears the field on unbind.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class OrderListAdapter$OrderItemHolder$$ViewBinder<T extends OrderListAdapter.OrderItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_item, "field 'item'");
    target.item = finder.castView(view, R.id.order_item, "field 'item'");
  }

  @Override public void unbind(T target) {
    target.item = null;
  }
}
