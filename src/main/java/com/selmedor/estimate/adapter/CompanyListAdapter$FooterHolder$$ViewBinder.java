/*
 * Binds the single message TextView of the company list footer by resource id, and clears it on
 * unbind.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class CompanyListAdapter$FooterHolder$$ViewBinder<T extends CompanyListAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.as_message, "field 'message'");
    target.message = finder.castView(view, R.id.as_message, "field 'message'");
  }

  @Override public void unbind(T target) {
    target.message = null;
  }
}
