/*
 * Drawable that fills its bounds with a rounded rectangle in a single paint colour. The colour and
 * corner radius can be animated through the two static properties, and each setter invalidates the
 * drawable so the next draw uses the new value.
 */
package com.selmedor.estimate.view.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.Property;

public class RoundRectDrawable extends Drawable {
    /**
     * Shared property instances, usable with ObjectAnimator on any instance.
     */
    public static final Property<RoundRectDrawable, Float> CORNER_RADIUS =
            new CornerRadiusProperty( /* name= */ "cornerRadius");
    public static final Property<RoundRectDrawable, Integer> COLOR =
            new ColorProperty( /* name= */ "color");
    private float cornerRadius;
    private Paint paint;
    public RoundRectDrawable(int color, float cornerRadius) {
        this.cornerRadius = cornerRadius;

        // Anti-aliasing smooths the curved corners.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
    }
    public float getCornerRadius(){
        return cornerRadius;
    }
    public int getColor(){
        return paint.getColor();
    }

    public void setColor(int color){
        paint.setColor(color);
        invalidateSelf();
    }
    public void setCornerRadius(float cornerRadius){
        this.cornerRadius = cornerRadius;
        invalidateSelf();
    }
    @Override
    public void draw(Canvas canvas) {
        // The same radius is used on both axes, and the shape follows whatever bounds are set at
        // draw time.
        canvas.drawRoundRect(
                getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The rounded corners leave parts of the bounds uncovered, so the shape is never opaque.
        return paint.getAlpha() == 0 ? PixelFormat.TRANSPARENT : PixelFormat.TRANSLUCENT;
    }
    @Override
    public void getOutline(Outline outline) {
        // The outline matches the drawn shape, so shadows and clipping follow the rounded corners.
        outline.setRoundRect(getBounds(), cornerRadius);
    }
}
