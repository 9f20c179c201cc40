/*
 * Glide bitmap target that puts the loaded bitmap into the ImageView passed to its constructor
 * once loading finishes. It ignores the transition argument, and the WriteActivity reference is
 * only stored.
 */
package com.selmedor.estimate.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

class BitmapImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final WriteActivity activity;

    final ImageView imageView;

    BitmapImageTarget(final WriteActivity writeActivity, final ImageView imageView2) {
        super();
        this.activity = writeActivity;
        this.imageView = imageView2;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> animation) {
        this.imageView.setImageBitmap(bitmap);
    }
}
