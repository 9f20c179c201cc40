/*
 * Click listener for the assembly link dialog: ButterKnife's debouncing base filters rapid
 * repeated taps, then doClick passes the clicked view to the dialog's onClick handler.
 */
package com.selmedor.estimate.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssemblyLinkClickListener extends DebouncingOnClickListener {
    final AssemblyLinkDialog$$ViewBinder binder;
    final AssemblyLinkDialog dialog;
    
    AssemblyLinkClickListener(AssemblyLinkDialog$$ViewBinder argBinder, AssemblyLinkDialog argDialog) {
        binder=argBinder;
        dialog=argDialog;
    }
    
    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}
