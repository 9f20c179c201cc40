/*
 * Animatable float property for a RoundRectDrawable's corner radius; setValue goes through
 * setCornerRadius, so every animated frame invalidates and redraws the drawable.
 */
package com.selmedor.estimate.view.shape;

import com.selmedor.estimate.util.InterpolatorUtils;

final class CornerRadiusProperty extends InterpolatorUtils.FloatProperty<RoundRectDrawable> {
    CornerRadiusProperty(String name){
        super(name);
    }

    @Override
    public Float get(RoundRectDrawable object) {
        return object.getCornerRadius();
    }

    @Override
    public void setValue(RoundRectDrawable object, float value) {
        object.setCornerRadius(value);
    }
}
