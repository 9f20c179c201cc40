/*
 * Binds the network-error holder's retry view. bind requires the view with id retry in the source
 * and stores it as a plain View, and unbind nulls the field again.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class ProductListAdapter$NetworkErrorHolder$$ViewBinder<T extends ProductListAdapter.NetworkErrorHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.retry, "field 'retryButton'");
    target.retryButton = view;
  }

  @Override
  public void unbind(T target) {
    target.retryButton = null;
  }
}
