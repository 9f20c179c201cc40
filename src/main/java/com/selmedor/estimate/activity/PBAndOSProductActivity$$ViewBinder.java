/*
 * Binds mListView from pb_listview after the base binder binds its fields, failing with the quoted
 * field name if the id is missing. unbind sets the field back to null.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

// Generated code from Butter Knife. Do not modify!
public class PBAndOSProductActivity$$ViewBinder<T extends com.selmedor.estimate.activity.PBAndOSProductActivity> extends com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pb_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.pb_listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mListView = null;
  }
}
