/*
 * An image button that keeps a checked flag, flips it on each click and exposes it as the checked
 * drawable state, so state-list drawables can reflect it.
 */
package com.selmedor.estimate.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageButton;

public class CheckableImageButton extends AppCompatImageButton implements Checkable {
    private boolean checked = false;
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private static final int[] EMPTY_STATE = {android.R.attr.state_empty};

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so the checked state fits in the array merged below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        // The flag is toggled before listeners run, so a click listener reading isChecked sees the
        // new value.
        toggle();
        final boolean handled = super.performClick();
        if (!handled) {
            // View.performClick plays the click sound only when a listener handles the click, so
            // the sound is played here for clicks without one.
            playSoundEffect(android.view.SoundEffectConstants.CLICK);
        }
        return handled;
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            // Only a real change queues RefreshDrawableRunnable, which runs later from the view's
            // message queue.
            post(new RefreshDrawableRunnable(this));
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    public void toggle() {
        setChecked(!checked);
    }
}
