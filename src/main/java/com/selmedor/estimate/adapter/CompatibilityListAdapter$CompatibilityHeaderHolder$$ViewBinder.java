/*
 * Binds the three TextViews of the compatibility list header into a CompatibilityHeaderHolder by
 * resource id, and clears them on unbind. Each lookup uses findRequiredView, so a layout lacking
 * any of the three ids makes bind throw with that field's name in the message. castView then
 * converts the found view to TextView.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class CompatibilityListAdapter$CompatibilityHeaderHolder$$ViewBinder<T extends CompatibilityListAdapter.CompatibilityHeaderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills guide, guide_text1 and guide_text2 in the same order that unbind clears them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_header, "field 'guide'");
    target.guide = finder.castView(view, R.id.guide_header, "field 'guide'");
    view = finder.findRequiredView(source, R.id.guide_text1, "field 'guide_text1'");
    target.guide_text1 = finder.castView(view, R.id.guide_text1, "field 'guide_text1'");
    view = finder.findRequiredView(source, R.id.guide_text2, "field 'guide_text2'");
    target.guide_text2 = finder.castView(view, R.id.guide_text2, "field 'guide_text2'");
  }

  /**
   * Nulls all three fields, so the holder keeps no view reference after unbind.
   */
  @Override public void unbind(T target) {
    target.guide = null;
    target.guide_text1 = null;
    target.guide_text2 = null;
  }
}
