package com.selmedor.estimate.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

class BitmapImageTarget extends com.bumptech.glide.f.a.k<Bitmap> {
    final WriteActivity activity;

    final ImageView imageView;

    BitmapImageTarget(final WriteActivity writeActivity, final ImageView imageView2) {
        super();
        this.activity = writeActivity;
        this.imageView = imageView2;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.f.b.b_2<? super Bitmap> animation) {
        this.imageView.setImageBitmap(bitmap);
    }
}
