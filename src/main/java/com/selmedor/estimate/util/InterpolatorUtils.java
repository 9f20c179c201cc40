/*
 * Supplies animation interpolators loaded from platform resources and cached in static fields,
 * plus small animation helpers. Each getter loads its interpolator with the given Context on the
 * first call and returns that same instance afterwards. getCompatInterpolaotr picks an
 * interpolator by API level. The nested Property classes let subclasses set primitive float or int
 * values. EmptyTransitionListener is a no-op base for transition listeners.
 */
package com.selmedor.estimate.util;

import android.content.Context;
import android.os.Build;
import android.transition.Transition;
import android.util.Property;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class InterpolatorUtils {
    /**
     * Null until the matching getter first runs; later calls ignore their Context.
     */
    private static Interpolator fastOutSlowInInterpolator;
    private static Interpolator fastOutLinearInInterpolator;
    private static Interpolator linearOutSlowInInterpolator;
    private static Interpolator accelerateInterpolator;

    public static Interpolator getAccelerateInterpolator(Context context) {
        if (accelerateInterpolator == null) {
            accelerateInterpolator = AnimationUtils.loadInterpolator(context,
                    android.R.anim.accelerate_interpolator);
        }
        return accelerateInterpolator;
    }


    public static Interpolator getCompatInterpolaotr(Context context) {
        // API 21 and above get linear-out-slow-in, and older versions fall back to the accelerate
        // interpolator.
        if (Build.VERSION.SDK_INT >= 21) {
            return getLinearOutSlowInInterpolator(context);
        } else {
            return getAccelerateInterpolator(context);
        }
    }


    public static Interpolator getFastOutLinearInInterpolator(Context context){
        if (fastOutLinearInInterpolator == null) {
            fastOutLinearInInterpolator = AnimationUtils.loadInterpolator(context,
                    android.R.interpolator.fast_out_linear_in);
        }
        return fastOutLinearInInterpolator;
    }


    public static Interpolator getFastOutSlowInInterpolator(Context context) {
        if (fastOutSlowInInterpolator == null) {
            fastOutSlowInInterpolator = AnimationUtils.loadInterpolator(context,
                    android.R.interpolator.fast_out_slow_in);
        }
        return fastOutSlowInInterpolator;
    }

    public static Interpolator getLinearOutSlowInInterpolator(Context context) {
        if (linearOutSlowInInterpolator == null) {
            linearOutSlowInInterpolator = AnimationUtils.loadInterpolator(context,
                    android.R.interpolator.linear_out_slow_in);
        }
        return linearOutSlowInInterpolator;
    }


    /**
     * Animators call set with a boxed Float, and the final override forwards it, so subclasses
     * write only setValue.
     */
    public static abstract class FloatProperty<T> extends Property<T, Float> {
        public FloatProperty(String name) {
            super(Float.class, name);
        }

        /**
         * A type-specific variant of {@link #set(Object, Object)} for fields of type <code>float</code>.
         */
        public abstract void setValue(T object, float value);

        @Override
        final public void set(T object, Float value) {
            // Unboxing here means a null value throws NullPointerException.
            setValue(object, value);
        }
    }

    /**
     * Linear interpolation: lerp(10, 20, 0.25) = 10 + 0.25 * 10 = 12.5, and a fraction outside 0
     * to 1 extrapolates past the ends.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + (fraction * (endValue - startValue));
    }

    /**
     * Integer counterpart of FloatProperty, with a final set that forwards to setValue.
     */
    public static abstract class IntProperty<T> extends Property<T, Integer> {
        public IntProperty(String name) {
            super(Integer.class, name);
        }

        /**
         * A type-specific variant of {@link #set(Object, Object)} for fields of type <code>int</code>.
         */
        public abstract void setValue(T object, int value);

        @Override
        final public void set(T object, Integer value) {
            setValue(object, value);
        }
    }

    /**
     * Every callback is empty, so subclasses override only the ones they need.
     */
    public static class EmptyTransitionListener implements Transition.TransitionListener {

        @Override
        public void onTransitionStart(Transition transition) {

        }

        @Override
        public void onTransitionEnd(Transition transition) {

        }

        @Override
        public void onTransitionCancel(Transition transition) {

        }

        @Override
        public void onTransitionPause(Transition transition) {

        }

        @Override
        public void onTransitionResume(Transition transition) {

        }
    }

}
