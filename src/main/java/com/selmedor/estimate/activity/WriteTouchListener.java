/*
 * Touch guard for seven of WriteActivity's form views: camera, content, delivery, gallery, price,
 * quality and title. A touch on any of them sets the custom toast text to alert_no_item, shows the
 * custom snackbar and consumes the event, while touches on any other view pass through untouched.
 */
package com.selmedor.estimate.activity;

import android.view.MotionEvent;
import android.view.View;

import com.selmedor.estimate.R;

class WriteTouchListener implements View.OnTouchListener {
    final WriteActivity activity;

    WriteTouchListener(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean res=false;
        switch (view.getId()) {
            // Any view id not listed lands here and returns false, so that view handles the touch
            // normally.
            default:
                res=false;
                break;
            // The listener sees every action of a gesture, so one tap runs this case at least
            // twice, on ACTION_DOWN and ACTION_UP, calling showCustomSnackbar each time.
            case R.id.camera:
                this.activity.customToastMsg.setText(R.string.alert_no_item);
                // A visible toast is hidden before the snackbar is shown; either way the call that
                // follows is the same.
                if (this.activity.customToast.getVisibility() == View.VISIBLE) {
                    this.activity.customToast.setVisibility(View.GONE);
                    this.activity.showCustomSnackbar();
                } else {
                    this.activity.showCustomSnackbar();
                }
                // Returning true keeps the event from the view's own touch handling, so the field
                // gets no focus or click from this gesture.
                res=true;
                break;
            // Same steps as camera: set the alert text, hide a visible toast, show the snackbar
            // and consume the touch.
            case R.id.content:
                this.activity.customToastMsg.setText(R.string.alert_no_item);
                if (this.activity.customToast.getVisibility() == View.VISIBLE) {
                    this.activity.customToast.setVisibility(View.GONE);
                    this.activity.showCustomSnackbar();
                } else {
                    this.activity.showCustomSnackbar();
                }
                res=true;
                break;
            // Same handling as the camera case for the delivery rating view.
            case R.id.delivery:
                this.activity.customToastMsg.setText(R.string.alert_no_item);
                if (this.activity.customToast.getVisibility() == View.VISIBLE) {
                    this.activity.customToast.setVisibility(View.GONE);
                    this.activity.showCustomSnackbar();
                } else {
                    this.activity.showCustomSnackbar();
                }
                res=true;
                break;
            // Same handling as the camera case for the gallery button.
            case R.id.gallery:
                this.activity.customToastMsg.setText(R.string.alert_no_item);
                if (this.activity.customToast.getVisibility() == View.VISIBLE) {
                    this.activity.customToast.setVisibility(View.GONE);
                    this.activity.showCustomSnackbar();
                } else {
                    this.activity.showCustomSnackbar();
                }
                res=true;
                break;
            // Same handling as the camera case for the price rating view.
            case R.id.price:
                this.activity.customToastMsg.setText(R.string.alert_no_item);
                if (this.activity.customToast.getVisibility() == View.VISIBLE) {
                    this.activity.customToast.setVisibility(View.GONE);
                    this.activity.showCustomSnackbar();
                } else {
                    this.activity.showCustomSnackbar();
                }
                res=true;
                break;
            // Same handling as the camera case for the quality rating view.
            case R.id.quality:
                this.activity.customToastMsg.setText(R.string.alert_no_item);
                if (this.activity.customToast.getVisibility() == View.VISIBLE) {
                    this.activity.customToast.setVisibility(View.GONE);
                    this.activity.showCustomSnackbar();
                } else {
                    this.activity.showCustomSnackbar();
                }
                res=true;
                break;
            // Same handling as the camera case for the title field, the last listed view.
            case R.id.title:
                this.activity.customToastMsg.setText(R.string.alert_no_item);
                if (this.activity.customToast.getVisibility() == View.VISIBLE) {
                    this.activity.customToast.setVisibility(View.GONE);
                    this.activity.showCustomSnackbar();
                } else {
                    this.activity.showCustomSnackbar();
                }
                res=true;
                break;
        }
        return res;
    }
}
