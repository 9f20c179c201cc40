/*
 * Binds the header holder's search-value field. bind requires the view with id
 * product_list_search_value in the source, failing with a message naming the field if it is
 * absent, and casts it to TextView. unbind sets the field back to null.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class ProductListAdapter$HeaderHolder$$ViewBinder<T extends ProductListAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_list_search_value, "field 'productListSearchValue'");
    target.productListSearchValue = (TextView) finder.castView(view, R.id.product_list_search_value, "field 'productListSearchValue'");
  }

  @Override
  public void unbind(T target) {
    target.productListSearchValue = null;
  }
}
