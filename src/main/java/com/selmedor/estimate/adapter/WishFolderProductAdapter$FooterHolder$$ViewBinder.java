/*
 * Binds the wish folder footer's three views into FooterHolder for ButterKnife and clears them on
 * unbind. Each lookup is required, so a layout missing any of these ids fails at bind time instead
 * of leaving a null field.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class WishFolderProductAdapter$FooterHolder$$ViewBinder<T extends WishFolderProductAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_wish_product, "field 'noWishProduct'");
    // noWishProduct is declared as a plain View, so it needs no cast, unlike the two ImageView
    // fields.
    target.noWishProduct = view;
    view = finder.findRequiredView(source, R.id.move_cafe, "field 'moveCafe'");
    target.moveCafe = finder.castView(view, R.id.move_cafe, "field 'moveCafe'");
    view = finder.findRequiredView(source, R.id.move_facebook, "field 'moveFacebook'");
    target.moveFacebook = finder.castView(view, R.id.move_facebook, "field 'moveFacebook'");
  }

  @Override public void unbind(T target) {
    target.noWishProduct = null;
    target.moveCafe = null;
    target.moveFacebook = null;
  }
}
