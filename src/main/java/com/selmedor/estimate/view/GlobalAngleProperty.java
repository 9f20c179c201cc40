/*
 * Property adapter that lets animators read and write a CircularProgressView's current global
 * angle; get and set act on the object passed in, not on the stored progressView.
 */
package com.selmedor.estimate.view;

import android.util.Property;

class GlobalAngleProperty extends Property<CircularProgressView ,Float> {
    final CircularProgressView progressView;

    GlobalAngleProperty(CircularProgressView progressView, Class<Float> type, String name) {
        super(type, name);
        this.progressView = progressView;
    }
    @Override
    public Float get(CircularProgressView object) {
        return object.getCurrentGlobalAngle();
    }

    @Override
    public void set(CircularProgressView object, Float value) {
        object.setCurrentGlobalAngle(value);
    }
}
