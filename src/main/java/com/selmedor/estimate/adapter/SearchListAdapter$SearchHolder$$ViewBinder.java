/*
 * Binds the search row's word text view and remove button by id into a SearchHolder, and clears
 * both references on unbind.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class SearchListAdapter$SearchHolder$$ViewBinder<T extends SearchListAdapter.SearchHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the inflated row lacks this id.
    view = finder.findRequiredView(source, R.id.search_word, "field 'word'");
    target.word = finder.castView(view, R.id.search_word, "field 'word'");
    view = finder.findRequiredView(source, R.id.search_word_remove, "field 'removeBtn'");
    target.removeBtn = finder.castView(view, R.id.search_word_remove, "field 'removeBtn'");
  }

  @Override
  public void unbind(T target) {
    target.word = null;
    target.removeBtn = null;
  }
}
