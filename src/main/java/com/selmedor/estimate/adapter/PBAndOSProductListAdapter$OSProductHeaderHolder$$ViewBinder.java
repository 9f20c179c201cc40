/*
 * Finds the required view with id os_header in the source and casts it into the holder's header
 * field; unbind later sets that field back to null so the holder no longer references it.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class PBAndOSProductListAdapter$OSProductHeaderHolder$$ViewBinder<T extends PBAndOSProductListAdapter.OSProductHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.os_header, "field 'header'");
    target.header = finder.castView(view, R.id.os_header, "field 'header'");
  }

  @Override
  public void unbind(T target) {
    target.header = null;
  }
}
