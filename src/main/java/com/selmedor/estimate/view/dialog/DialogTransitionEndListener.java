/*
 * Transition listener that reacts only at the end of a transition, where it tells the dialog to
 * set up its views, so view setup waits until the animation has finished.
 */
package com.selmedor.estimate.view.dialog;

import android.transition.Transition;

import com.selmedor.estimate.util.InterpolatorUtils;

class DialogTransitionEndListener extends InterpolatorUtils.EmptyTransitionListener {
    final BaseCustomDialog dialog;
    
    DialogTransitionEndListener(BaseCustomDialog argDialog) {
        dialog=argDialog;
    }
    
    @Override
    public void onTransitionEnd(Transition transition) {
        dialog.setupViews();
    }
}
