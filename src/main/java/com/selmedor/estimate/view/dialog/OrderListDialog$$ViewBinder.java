/*
 * Binds OrderListDialog's views: it looks up the required recycler view and close button in the
 * source, stores the recycler in the dialog's field, and wires the close button to an
 * OrderListClickListener. Unbind clears the stored field.
 */
package com.selmedor.estimate.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

/**
 * 발주목록 다이얼로그
 */

public class OrderListDialog$$ViewBinder<T extends OrderListDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout; the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.order_list_view, "field \'mRecyclerView\'");
        target.mRecyclerView = finder.castView(view, R.id.order_list_view, "field \'mRecyclerView\'");
        view = finder.findRequiredView(source, R.id.dialog_close, "method \'onClick\'");
        view.setOnClickListener(new OrderListClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
