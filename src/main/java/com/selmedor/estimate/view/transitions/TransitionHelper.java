package com.selmedor.estimate.view.transitions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.transition.ArcMotion;
import android.transition.Transition;
import android.view.ViewGroup;

import com.selmedor.estimate.util.InterpolatorUtils;

/**
 * Shared-element transitions for activities shown as dialogs (BaseCustomDialog): the launching
 * view morphs into the dialog, moving along an arc while its colour and corner radius change.
 */
public class TransitionHelper {
    /** The launching view's colour (int extra); transparent when missing. */
    private static final String EXTRA_START_COLOR = "EXTRA_SHARED_ELEMENT_START_COLOR";
    /** The launching view's corner radius in px (int extra); 0 when missing. */
    private static final String EXTRA_START_CORNER_RADIUS = "EXTRA_SHARED_ELEMENT_START_CORNER_RADIUS";

    private TransitionHelper() {
    }

    /**
     * Sets the window's shared-element enter and return transitions from the intent's start
     * colour and corner radius. The dialog side uses the target's background colour (white unless
     * it is a plain colour) and dialogCornerRadius (px). A null target lets the transitions apply
     * to every shared element.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setupSharedEelementTransitions(Activity activity, ViewGroup target, int dialogCornerRadius) {
        Intent intent = activity.getIntent();
        int startColor = intent.getIntExtra(EXTRA_START_COLOR, Color.TRANSPARENT);
        int startCornerRadius = intent.getIntExtra(EXTRA_START_CORNER_RADIUS, 0);
        int dialogColor = Color.WHITE;
        if (target != null) {
            Drawable background = target.getBackground();
            if (background instanceof ColorDrawable) {
                dialogColor = ((ColorDrawable) background).getColor();
            }
        }

        Transition enter = createMorph(activity, target, startColor, dialogColor, startCornerRadius, dialogCornerRadius);
        Transition back = createMorph(activity, target, dialogColor, startColor, dialogCornerRadius, startCornerRadius);
        activity.getWindow().setSharedElementEnterTransition(enter);
        activity.getWindow().setSharedElementReturnTransition(back);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Transition createMorph(Activity activity, ViewGroup target, int fromColor, int toColor,
                                          int fromCornerRadius, int toCornerRadius) {
        MorphTransition morph = new MorphTransition(fromColor, toColor, fromCornerRadius, toCornerRadius);
        ArcMotion arcMotion = new ArcMotion();
        arcMotion.setMinimumHorizontalAngle(50f);
        arcMotion.setMinimumVerticalAngle(50f);
        morph.setPathMotion(arcMotion);
        morph.setInterpolator(InterpolatorUtils.getFastOutSlowInInterpolator(activity));
        if (target != null) {
            morph.addTarget(target);
        }
        return morph;
    }
}
