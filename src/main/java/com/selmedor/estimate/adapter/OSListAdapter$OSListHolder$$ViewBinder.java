/*
 * Binds OSListHolder's fields to views in the row layout. Each id is looked up as required and
 * cast to the field's type, and unbind sets the same five fields back to null.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class OSListAdapter$OSListHolder$$ViewBinder<T extends OSListAdapter.OSListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent, so the row layout
    // must contain all five ids.
    view = finder.findRequiredView(source, R.id.os_layout, "field 'osLayout'");
    target.osLayout = finder.castView(view, R.id.os_layout, "field 'osLayout'");
    view = finder.findRequiredView(source, R.id.os_txt, "field 'osTxt'");
    target.osTxt = finder.castView(view, R.id.os_txt, "field 'osTxt'");
    view = finder.findRequiredView(source, R.id.os_price_txt, "field 'osPriceTxt'");
    target.osPriceTxt = finder.castView(view, R.id.os_price_txt, "field 'osPriceTxt'");
    view = finder.findRequiredView(source, R.id.os_cart_img, "field 'osCartBtn'");
    target.osCartBtn = finder.castView(view, R.id.os_cart_img, "field 'osCartBtn'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line stays a plain View, so no cast is needed.
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.osLayout = null;
    target.osTxt = null;
    target.osPriceTxt = null;
    target.osCartBtn = null;
    target.line = null;
  }
}
