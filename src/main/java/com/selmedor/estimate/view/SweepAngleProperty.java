/*
 * Property adapter that lets animators read and write a CircularProgressView's current sweep
 * angle; get and set act on the object passed in, not on the stored progressView.
 */
package com.selmedor.estimate.view;

import android.util.Property;

class SweepAngleProperty extends Property<CircularProgressView, Float> {
    final CircularProgressView progressView;

    SweepAngleProperty(CircularProgressView progressView, Class<Float> type, String name) {
        super(type, name);
        this.progressView = progressView;
    }
    @Override
    public Float get(CircularProgressView object) {
        return object.getCurrentSweepAngle();
    }

    @Override
    public void set(CircularProgressView object, Float value) {
        object.setCurrentSweepAngle(value);
    }
}
