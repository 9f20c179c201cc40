/*
 * Binds SearchActivity's view fields to activity_search and sends clicks on the two autocomplete
 * switches (off in the suggestion list, on in the switched-off notice) to SearchActivity.onClick.
 * Each lookup is required, so a missing id fails the bind instead of leaving a null field.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

/**
 * Binder for SearchActivity or a subclass; ButterKnife.bind in onCreate runs bind, and unbind
 * drops the view references.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the object passed to ButterKnife.bind, and finder looks views up in it. Each field
   * is found and then cast; the description string only names the field in the error raised when
   * an id is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused and reassigned before each cast or listener call.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // castView casts to the field's declared type and fails, naming the field, if the layout holds
    // another view class.
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
    target.mSearchLayout = finder.castView(view, R.id.search_layout, "field 'mSearchLayout'");
    // initToolBar attaches the query and focus listeners to this view, so the binding has to
    // succeed before onCreate goes on.
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.search_list_layout, "field 'mSearchListLayout'");
    target.mSearchListLayout = finder.castView(view, R.id.search_list_layout, "field 'mSearchListLayout'");
    view = finder.findRequiredView(source, R.id.recent_search_layout, "field 'mRecentSearchLayout'");
    target.mRecentSearchLayout = finder.castView(view, R.id.recent_search_layout, "field 'mRecentSearchLayout'");
    view = finder.findRequiredView(source, R.id.recent_title_bar, "field 'mRecentTitleBar'");
    target.mRecentTitleBar = finder.castView(view, R.id.recent_title_bar, "field 'mRecentTitleBar'");
    // Recent-search clear button; initView gives it its click listener in code, not here.
    view = finder.findRequiredView(source, R.id.recent_search_clear, "field 'mRecentClearButton'");
    target.mRecentClearButton = finder.castView(view, R.id.recent_search_clear, "field 'mRecentClearButton'");
    view = finder.findRequiredView(source, R.id.recent_search_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.recent_search_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.no_recent_list, "field 'mNoRecentList'");
    target.mNoRecentList = finder.castView(view, R.id.no_recent_list, "field 'mNoRecentList'");
    view = finder.findRequiredView(source, R.id.no_search_list, "field 'mNoSearchList'");
    target.mNoSearchList = finder.castView(view, R.id.no_search_list, "field 'mNoSearchList'");
    // Container of the autocomplete area; initKeywordSearch and the switch handlers toggle its
    // visibility.
    view = finder.findRequiredView(source, R.id.auto_keyword_list_layout, "field 'mAutoKeywordList'");
    target.mAutoKeywordList = finder.castView(view, R.id.auto_keyword_list_layout, "field 'mAutoKeywordList'");
    // Suggestion list that setVisibleAutoKeywordLayout shows or hides together with the switch
    // bars.
    view = finder.findRequiredView(source, R.id.auto_keyword_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.auto_keyword_recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.auto_keyword_on_layout, "field 'mAutoKeywordOnLayout'");
    target.mAutoKeywordOnLayout = finder.castView(view, R.id.auto_keyword_on_layout, "field 'mAutoKeywordOnLayout'");
    view = finder.findRequiredView(source, R.id.auto_keyword_off_layout, "field 'mAutoKeywordOffLayout'");
    target.mAutoKeywordOffLayout = finder.castView(view, R.id.auto_keyword_off_layout, "field 'mAutoKeywordOffLayout'");
    // The two switches have no field; only their click listeners are attached.
    view = finder.findRequiredView(source, R.id.auto_keyword_off, "method 'onClick'");
    // Off switch: through SearchActivity.onClick it stores autocomplete as off and shows the
    // switched-off notice.
    view.setOnClickListener(new SearchAutoKeywordOffClickListener(this, target));
    view = finder.findRequiredView(source, R.id.auto_keyword_on, "method 'onClick'");
    // On switch: it stores autocomplete as on, then asks for suggestions for the current query, or
    // shows the recent searches when the field is empty.
    view.setOnClickListener(new SearchAutoKeywordOnClickListener(this, target));
  }

  /**
   * Nulls the fourteen fields set in bind, in the same order, so the target must not use them
   * afterwards.
   */
  @Override public void unbind(T target) {
    // The click listeners set in bind are not cleared here.
    target.mToolbar = null;
    target.mSearchLayout = null;
    target.searchView = null;
    target.mSearchListLayout = null;
    target.mRecentSearchLayout = null;
    target.mRecentTitleBar = null;
    target.mRecentClearButton = null;
    target.mListView = null;
    target.mNoRecentList = null;
    target.mNoSearchList = null;
    target.mAutoKeywordList = null;
    target.mRecyclerView = null;
    target.mAutoKeywordOnLayout = null;
    target.mAutoKeywordOffLayout = null;
  }
}
