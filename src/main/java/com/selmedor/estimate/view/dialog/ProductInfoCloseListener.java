/*
 * Hands each click on the close view to the dialog it was built with; the butterknife base class
 * drops repeat clicks that arrive before the next frame.
 */
package com.selmedor.estimate.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced close-button click forwarded to ProductInfoDialog.onClick, which dismisses on
 * dialog_close.
 */
class ProductInfoCloseListener extends DebouncingOnClickListener {
    final ProductInfoDialog$$ViewBinder binder;
    final ProductInfoDialog dialog;

    ProductInfoCloseListener(ProductInfoDialog$$ViewBinder argBinder, ProductInfoDialog argDialog) {
        binder = argBinder;
        dialog = argDialog;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged so the dialog can tell which view was tapped.
        dialog.onClick(view);
    }
}
