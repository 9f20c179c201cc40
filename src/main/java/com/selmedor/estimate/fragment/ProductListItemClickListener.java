/*
 * Sends a bound view's click on to ProductListFragment.onClick. The DebouncingOnClickListener base
 * filters out rapid repeat clicks before doClick runs.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductListItemClickListener extends DebouncingOnClickListener {
  final ProductListFragment$$ViewBinder binder;
  final ProductListFragment fragment;

  ProductListItemClickListener(ProductListFragment$$ViewBinder fragment$$ViewBinder, ProductListFragment fragment) {
    binder = fragment$$ViewBinder;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
