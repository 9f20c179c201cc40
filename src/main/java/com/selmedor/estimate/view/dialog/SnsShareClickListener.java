package com.selmedor.estimate.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced bridge from each of the eight share-sheet buttons to SnsShareDialog.onClick, which
 * tells the buttons apart by view id.
 */
class SnsShareClickListener extends DebouncingOnClickListener {
    final SnsShareDialog$$ViewBinder binder;
    final SnsShareDialog dialog;

    SnsShareClickListener(SnsShareDialog$$ViewBinder argBinder, SnsShareDialog argDialog) {
        binder = argBinder;
        dialog = argDialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}
