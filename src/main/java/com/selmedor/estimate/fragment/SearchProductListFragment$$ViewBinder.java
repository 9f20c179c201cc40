/*
 * Wires click handling for SearchProductListFragment with ButterKnife. The parent binder binds the
 * shared views first. Then three required views are looked up by id, and each routes its debounced
 * clicks to target.onClick. findRequiredView fails when a view is missing and names onClick in its
 * message. Unbind only delegates to the parent, because this class binds no fields.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selmedor.estimate.R;

public class SearchProductListFragment$$ViewBinder<T extends SearchProductListFragment> extends ProductListFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recommend_estimate_button, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks on bound views until the current click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_option_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_option, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
