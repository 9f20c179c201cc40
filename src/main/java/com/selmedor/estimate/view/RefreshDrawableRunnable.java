/*
 * Deferred task that makes the stored CheckableImageButton recompute its drawable state.
 */
package com.selmedor.estimate.view;

class RefreshDrawableRunnable implements Runnable{
    final CheckableImageButton button;

    RefreshDrawableRunnable(CheckableImageButton button){
        this.button = button;
    }
    public void run() {
        this.button.refreshDrawableState();
    }
}
