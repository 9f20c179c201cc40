/*
 * Glide-based image helpers plus color math. The loadImage overloads lead to one of two
 * asynchronous loads: one into ColorBitmapTarget with a caller-chosen disk cache strategy, or one
 * straight into the ImageView with cropping and an optional placeholder. getBitmap loads
 * synchronously instead. Every load turns a null or empty URL into an empty string and falls back
 * to the same light gray error drawable.
 */
package com.selmedor.estimate.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.selmedor.estimate.R;

import java.util.concurrent.ExecutionException;

public class ImageUtils {
    /**
     * Clamps v into [min, max]; for example constrain(0, 1, 1.2f) returns 1.
     */
    public static float constrain(float min, float max, float v) {
        return Math.max(min, Math.min(max, v));
    }

    public static Bitmap getBitmap(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        // Stays null when the load is interrupted or fails, so callers must handle a null result.
        Bitmap bitmap = null;
        try {
            // get() blocks until the load finishes, so this must not run on the main thread.
            bitmap = Glide
                    .with(context)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(R.drawable.light_gray_empty_image)
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        // Delegates with inSampling true, which ends in the ColorBitmapTarget path with no layout
        // and no disk caching.
        loadImage(context, imageView, url, true);
    }

    /**
     * Scales the HSL lightness: leaveBlack darkens by the multiplier, otherwise it brightens, then
     * the result is clamped to [0, 1]. Example: lightness 0.6 with multiplier 0.5 becomes 0.3 when
     * darkening or 0.9 when brightening; 0.8 brightened by 0.5 gives 1.2, clamped to 1.
     */
    public static int scrimify(int color, boolean leaveBlack, float lightnessMultiplier) {
        float[] hslColors = new float[3];
        ColorUtils.colorToHSL(color, hslColors);
        if (leaveBlack) {
            hslColors[2] *= 1f - lightnessMultiplier;
        } else {
            hslColors[2] *= 1f + lightnessMultiplier;
        }
        hslColors[2] = constrain(0, 1, hslColors[2]);
        return ColorUtils.HSLToColor(hslColors);
    }

    public static void loadImage(Context context, ImageView imageView, String url, boolean inSampling) {
        // Passes a null layout, so ColorBitmapTarget only sets the image, and turns disk caching
        // off.
        loadImage(context, imageView, null, url, inSampling, DiskCacheStrategy.NONE);

    }

    public static void loadImage(Context context, ImageView imageView, LinearLayout linearLayout, String url, boolean inSampling, DiskCacheStrategy diskCacheStrategy) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        Glide
                .with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(diskCacheStrategy)
                .error(R.drawable.light_gray_empty_image)
                .into(new ColorBitmapTarget(imageView, linearLayout));

    }

    public static void loadImage(Context context, ImageView imageView, String url, boolean inSampling, boolean setPlaceHolder) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        RequestBuilder<Bitmap> rm =
                Glide
                        .with(context)
                        .asBitmap()
                        .load(url)
                        .fitCenter()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .error(R.drawable.light_gray_empty_image);

        // Uses the same drawable as the error image, so a pending load and a failed load look
        // alike.
        if (setPlaceHolder)
            rm.placeholder(R.drawable.light_gray_empty_image);

        rm.into(imageView);
    }
}
