package com.selmedor.estimate.view.transitions;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.ViewGroup;

import com.selmedor.estimate.view.shape.RoundRectDrawable;

/**
 * ChangeBounds that also paints the moving view with a RoundRectDrawable whose colour and corner
 * radius go from the "from" values to the "to" values over the same animation.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class MorphTransition extends ChangeBounds {
    private final int fromColor;
    private final int toColor;
    private final int fromCornerRadius;
    private final int toCornerRadius;

    MorphTransition(int fromColor, int toColor, int fromCornerRadius, int toCornerRadius) {
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.fromCornerRadius = fromCornerRadius;
        this.toCornerRadius = toCornerRadius;
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        Animator changeBounds = super.createAnimator(sceneRoot, startValues, endValues);
        if (changeBounds == null || endValues == null) {
            return changeBounds;
        }
        // The view keeps this background after the animation, showing the final colour and radius.
        RoundRectDrawable background = new RoundRectDrawable(fromColor, fromCornerRadius);
        endValues.view.setBackground(background);

        Animator color = ObjectAnimator.ofArgb(background, RoundRectDrawable.COLOR, toColor);
        Animator corners = ObjectAnimator.ofFloat(background, RoundRectDrawable.CORNER_RADIUS, toCornerRadius);
        AnimatorSet morph = new AnimatorSet();
        morph.playTogether(changeBounds, color, corners);
        return morph;
    }
}
