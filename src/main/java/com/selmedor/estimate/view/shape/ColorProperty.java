/*
 * Animatable property that maps an int value onto a RoundRectDrawable's paint colour; each
 * setValue goes through setColor, which also invalidates the drawable.
 */
package com.selmedor.estimate.view.shape;

import com.selmedor.estimate.util.InterpolatorUtils;

final class ColorProperty extends InterpolatorUtils.IntProperty<RoundRectDrawable>{
    ColorProperty(String name){
        super(name);
    }

    @Override
    public Integer get(RoundRectDrawable object) {
        return object.getColor();
    }

    @Override
    public void setValue(RoundRectDrawable object, int value) {
        object.setColor(value);
    }
}
