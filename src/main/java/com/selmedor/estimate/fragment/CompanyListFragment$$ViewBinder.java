/*
 * Binds the company list fragment's views by resource id in bind and clears them again in unbind.
 * Each lookup is required, so a missing id fails with the quoted field description. The retry view
 * also gets a click listener that forwards to the fragment's onRetryClick.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.view.TopScrollButton;

public class CompanyListFragment$$ViewBinder<T extends CompanyListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
        target.mContentLayout = view;
        view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        // castView checks the found view against the field type and reports the id and field name
        // if the view is not a RecyclerView.
        target.mListView = (RecyclerView) finder.castView(view, R.id.listview, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'mNoDataView'");
        target.mNoDataView = view;
        view = finder.findRequiredView(source, R.id.company_list_network_error, "field 'mNetworkErrorLayout'");
        target.mNetworkErrorLayout = view;
        view = finder.findRequiredView(source, R.id.retry, "field 'mRetryButton' and method 'onRetryClick'");
        target.mRetryButton = view;
        // The retry click is wired here rather than in the fragment, through a listener that holds
        // both this binder and the target.
        view.setOnClickListener(new RetryClickListener(this, target));
        view = finder.findRequiredView(source, R.id.top_scroll_button, "field 'mTopScrollButton'");
        target.mTopScrollButton = (TopScrollButton) finder.castView(view, R.id.top_scroll_button, "field 'mTopScrollButton'");
    }

    @Override public void unbind(T target) {
        // Nulls every field bound above so the fragment keeps no references to a destroyed view
        // hierarchy.
        target.mContentLayout = null;
        target.mListView = null;
        target.mNoDataView = null;
        target.mNetworkErrorLayout = null;
        target.mRetryButton = null;
        target.mTopScrollButton = null;
    }
}
