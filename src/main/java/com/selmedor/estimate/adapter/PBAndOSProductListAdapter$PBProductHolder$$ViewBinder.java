/*
 * Connects a PB product row holder to its views. bind finds five required views by id in the
 * source and stores them in layout, title, detail, price and selectBtn, and unbind sets every one
 * of those fields back to null. findRequiredView fails when an id is absent, so a layout without
 * any of these five ids cannot be bound.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class PBAndOSProductListAdapter$PBProductHolder$$ViewBinder<T extends PBAndOSProductListAdapter.PBProductHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb_layout, "field 'layout'");
    // layout is declared as a plain View, so it is stored without going through castView.
    target.layout = view;
    view = finder.findRequiredView(source, R.id.pb_title, "field 'title'");
    target.title = finder.castView(view, R.id.pb_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pb_detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.pb_detail, "field 'detail'");
    view = finder.findRequiredView(source, R.id.pb_product_price, "field 'price'");
    target.price = finder.castView(view, R.id.pb_product_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.pb_select_button, "field 'selectBtn'");
    target.selectBtn = finder.castView(view, R.id.pb_select_button, "field 'selectBtn'");
  }

  @Override
  public void unbind(T target) {
    target.layout = null;
    target.title = null;
    target.detail = null;
    target.price = null;
    target.selectBtn = null;
  }
}
