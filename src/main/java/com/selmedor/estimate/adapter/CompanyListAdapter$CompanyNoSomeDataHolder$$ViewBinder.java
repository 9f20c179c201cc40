/*
 * Binds the seven views of the reduced company row into a CompanyNoSomeDataHolder and clears them
 * on unbind. It uses the same lookup and cast steps as the full row's binder, but the option, card
 * payment, price and pay views are absent, because this layout is not expected to contain them.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class CompanyListAdapter$CompanyNoSomeDataHolder$$ViewBinder<T extends CompanyListAdapter.CompanyNoSomeDataHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_top_margin, "field 'topMargin'");
    // Plain View fields such as topMargin, perfectCare and event take the found view as is; only
    // typed fields go through castView.
    target.topMargin = view;
    view = finder.findRequiredView(source, R.id.powerdealer, "field 'powerdealer'");
    target.powerdealer = finder.castView(view, R.id.powerdealer, "field 'powerdealer'");
    view = finder.findRequiredView(source, R.id.review_count, "field 'reviewCount'");
    target.reviewCount = finder.castView(view, R.id.review_count, "field 'reviewCount'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.perfect_care, "field 'perfectCare'");
    target.perfectCare = view;
    view = finder.findRequiredView(source, R.id.company_event, "field 'event'");
    target.event = view;
    view = finder.findRequiredView(source, R.id.event_title, "field 'eventTitle'");
    target.eventTitle = finder.castView(view, R.id.event_title, "field 'eventTitle'");
  }

  /**
   * Nulls the same seven fields that bind set, so none of them keeps a view after unbind.
   */
  @Override public void unbind(T target) {
    target.topMargin = null;
    target.powerdealer = null;
    target.reviewCount = null;
    target.companyName = null;
    target.perfectCare = null;
    target.event = null;
    target.eventTitle = null;
  }
}
