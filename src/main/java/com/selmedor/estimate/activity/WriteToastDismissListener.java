/*
 * Click handler that hides WriteActivity's custom toast with the fade_out2 animation and sets it
 * GONE; when the toast is not visible, a click does nothing.
 */
package com.selmedor.estimate.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selmedor.estimate.R;

class WriteToastDismissListener implements View.OnClickListener {
    final WriteActivity activity;

    WriteToastDismissListener(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Animation animation;
        if (this.activity.customToast.getVisibility() == View.VISIBLE) {
            animation = AnimationUtils.loadAnimation(this.activity, R.anim.fade_out2);
            this.activity.customToast.startAnimation(animation);
            this.activity.customToast.setVisibility(View.GONE);
        }
    }
}
