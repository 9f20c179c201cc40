/*
 * Looks up the five header views of a search product list by id, assigns them to a HeaderHolder's
 * fields, and nulls all five on unbind.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class SearchProductListAdapter$HeaderHolder$$ViewBinder<T extends SearchProductListAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails, naming the quoted field, if the layout lacks that id.
    // castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.message_layout, "field 'messageLayout'");
    target.messageLayout = finder.castView(view, R.id.message_layout, "field 'messageLayout'");
    view = finder.findRequiredView(source, R.id.conversion_search_message, "field 'conversionMessage'");
    target.conversionMessage = finder.castView(view, R.id.conversion_search_message, "field 'conversionMessage'");
    view = finder.findRequiredView(source, R.id.original_search, "field 'originalSearch'");
    target.originalSearch = finder.castView(view, R.id.original_search, "field 'originalSearch'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so the found view is assigned without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.search_list_value, "field 'searchListValue'");
    target.searchListValue = finder.castView(view, R.id.search_list_value, "field 'searchListValue'");
  }

  @Override
  public void unbind(T target) {
    target.messageLayout = null;
    target.conversionMessage = null;
    target.originalSearch = null;
    target.line = null;
    target.searchListValue = null;
  }
}
