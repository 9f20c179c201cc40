/*
 * Click listener whose onClick does nothing; the layout it keeps is never read here.
 */
package com.selmedor.estimate.view;

import android.view.View;

class EmptyClickListener implements View.OnClickListener{
    final DispatchTouchEventDirectOneChildLayout layout;
    EmptyClickListener (DispatchTouchEventDirectOneChildLayout layout){
        this.layout = layout;
    }
    @Override
    public void onClick(View v) {

    }
}
