/*
 * Binds the six required views of a PB list row into PBListHolder, casting each one to its field
 * type. The row's line stays a plain View, and unbind nulls all six fields.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class PBListAdapter$PBListHolder$$ViewBinder<T extends PBListAdapter.PBListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb_layout, "field 'pbLayout'");
    target.pbLayout = finder.castView(view, R.id.pb_layout, "field 'pbLayout'");
    view = finder.findRequiredView(source, R.id.pb_txt, "field 'pbTxt'");
    target.pbTxt = finder.castView(view, R.id.pb_txt, "field 'pbTxt'");
    view = finder.findRequiredView(source, R.id.pb_price_txt, "field 'pbPriceTxt'");
    target.pbPriceTxt = finder.castView(view, R.id.pb_price_txt, "field 'pbPriceTxt'");
    view = finder.findRequiredView(source, R.id.pb_info_btn, "field 'pbInfoBtn'");
    target.pbInfoBtn = finder.castView(view, R.id.pb_info_btn, "field 'pbInfoBtn'");
    // The field name differs from its id: pb_cart_img is stored in pbCartBtn, which PBListAdapter
    // treats as a CheckBox.
    view = finder.findRequiredView(source, R.id.pb_cart_img, "field 'pbCartBtn'");
    target.pbCartBtn = finder.castView(view, R.id.pb_cart_img, "field 'pbCartBtn'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    target.pbLayout = null;
    target.pbTxt = null;
    target.pbPriceTxt = null;
    target.pbInfoBtn = null;
    target.pbCartBtn = null;
    target.line = null;
  }
}
