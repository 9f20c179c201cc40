/*
 * Glide target that puts a loaded bitmap into an ImageView and, when a layout is given, paints
 * that layout with a color taken from the bitmap so the surroundings match the image.
 */
package com.selmedor.estimate.util;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

final class ColorBitmapTarget extends SimpleTarget<Bitmap> {
    final ImageView imageView;
    final LinearLayout layout;

    ColorBitmapTarget(ImageView imageView, LinearLayout layout) {
        this.imageView = imageView;
        this.layout = layout;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
        imageView.setImageBitmap(bitmap);

        if (layout != null) {
            // Samples the pixel at (1, 1), just inside the top-left corner.
            int color = bitmap.getPixel(1, 1);
            layout.setBackgroundColor(color);
        }
    }
}
