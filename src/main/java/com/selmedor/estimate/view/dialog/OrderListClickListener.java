/*
 * Click listener for the order list dialog: ButterKnife's debouncing base filters rapid repeated
 * taps, then doClick passes the clicked view to OrderListDialog.onClick.
 */
package com.selmedor.estimate.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListClickListener extends DebouncingOnClickListener {
    final OrderListDialog$$ViewBinder binder;
    final OrderListDialog dialog;
    
    OrderListClickListener(OrderListDialog$$ViewBinder argBinder, OrderListDialog argDialog) {
        binder=argBinder;
        dialog=argDialog;
    }
    
    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}
