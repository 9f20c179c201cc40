/*
 * Finds the required view with id pb_header in the source and casts it into the holder's header
 * field; unbind later sets that field back to null so the holder no longer references it.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class PBAndOSProductListAdapter$PBProductHeaderHolder$$ViewBinder<T extends PBAndOSProductListAdapter.PBProductHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb_header, "field 'header'");
    target.header = finder.castView(view, R.id.pb_header, "field 'header'");
  }

  @Override
  public void unbind(T target) {
    target.header = null;
  }
}
