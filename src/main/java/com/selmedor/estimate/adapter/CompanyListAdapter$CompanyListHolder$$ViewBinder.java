/*
 * Looks up each view of a full company row by resource id and stores it in the matching field of a
 * CompanyListHolder. It clears those fields again on unbind. bind asks the Finder for every id in
 * turn. If an id is missing, findRequiredView throws, and the quoted field name appears in the
 * error message. castView converts each found view to the type the field declares.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.view.CompanyOptionView;

public class CompanyListAdapter$CompanyListHolder$$ViewBinder<T extends CompanyListAdapter.CompanyListHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Receives the holder as target and its item view as source. It fills eleven fields, and unbind
   * clears the same eleven.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_top_margin, "field 'topMargin'");
    // topMargin, perfectCare and event are declared as plain View, so the found view is assigned
    // directly with no castView step.
    target.topMargin = view;
    view = finder.findRequiredView(source, R.id.powerdealer, "field 'powerdealer'");
    target.powerdealer = finder.castView(view, R.id.powerdealer, "field 'powerdealer'");
    view = finder.findRequiredView(source, R.id.delivery_option, "field 'option'");
    target.option = finder.castView(view, R.id.delivery_option, "field 'option'");
    view = finder.findRequiredView(source, R.id.review_count, "field 'reviewCount'");
    target.reviewCount = finder.castView(view, R.id.review_count, "field 'reviewCount'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.card_pay, "field 'cardPay'");
    target.cardPay = finder.castView(view, R.id.card_pay, "field 'cardPay'");
    view = finder.findRequiredView(source, R.id.company_price, "field 'price'");
    target.price = finder.castView(view, R.id.company_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.perfect_care, "field 'perfectCare'");
    target.perfectCare = view;
    view = finder.findRequiredView(source, R.id.company_event, "field 'event'");
    target.event = view;
    view = finder.findRequiredView(source, R.id.event_title, "field 'eventTitle'");
    target.eventTitle = finder.castView(view, R.id.event_title, "field 'eventTitle'");
    view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
  }

  /**
   * Drops every bound view reference so the holder no longer holds the row's views. Any field read
   * after this yields null.
   */
  @Override public void unbind(T target) {
    target.topMargin = null;
    target.powerdealer = null;
    target.option = null;
    target.reviewCount = null;
    target.companyName = null;
    target.cardPay = null;
    target.price = null;
    target.perfectCare = null;
    target.event = null;
    target.eventTitle = null;
    target.pay = null;
  }
}
