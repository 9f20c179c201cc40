/*
 * Decodes photos downsampled and turned upright for a target width, saves them as JPEG and builds
 * time-based file names. scaledBitmapFromWidth reads only the image bounds and picks a
 * power-of-two sample size with calculateInSampleSize. It then decodes through decodeRotated,
 * which applies the EXIF rotation, and scales down to exactly the target width. resizedFile writes
 * that bitmap at quality 100 and recycles it.
 */
package com.selmedor.estimate.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils2 {
    /**
     * 지정된 파일의 비트맵 디코딩 후 회전된 상태로 사용하려면 회전시킴
     * @param resultPath
     * @param decodeOptions
     * @return
     */
    private static Bitmap decodeRotated(String resultPath, BitmapFactory.Options decodeOptions) {
        Bitmap bitmap = null;
        int degree = 0;

        // Decoding comes first, so an unreadable EXIF block still returns the unrotated bitmap,
        // and a null decode is passed through.
        bitmap = BitmapFactory.decodeFile(resultPath, decodeOptions);
        try {
            ExifInterface exif = new ExifInterface(resultPath);
            // The tag defaults to 1 (normal); mirrored and transposed orientations fall outside
            // the switch and leave the image unrotated.
            int ori = exif.getAttributeInt("Orientation", 1);

            switch (ori){
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }

            if (degree != 0 && bitmap != null) {
                Matrix m = new Matrix();
                m.setRotate(degree, bitmap.getWidth() / 2, bitmap.getHeight() / 2);

                try {
                    Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                    // createBitmap can return the source itself, so only a distinct result lets
                    // the source be recycled without destroying what is returned.
                    if (bitmap != rotated) {
                        bitmap.recycle();
                        bitmap = rotated;
                    }
                } catch (OutOfMemoryError exe) {
                    Logger.e(exe.getMessage());
                }
            }
        } catch (IOException e) {
            Logger.e(e.getMessage());
        }
        return bitmap;
    }

    /**
     * Doubles the sample size while half the width divided by it stays at or above reqWidth, so
     * the decoded width ends near or above reqWidth. Example: width 4000 with reqWidth 1000 goes
     * 1, 2, 4, then stops at 2000/4 = 500, decoding 1000 wide. Width 3000 stops at 2 and decodes
     * 1500 wide. Height is ignored, and a width not above reqWidth returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
        int inSampleSize = 1;
        int width = options.outWidth;

        if (width > reqWidth) {
            int halfWidth = width / 2;

            while ((halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 확장자 리턴
     * @param path
     * @return
     */
    public static String getExtension(String path) {
        // With no dot, lastIndexOf gives -1, so the whole path is returned; "photo." yields an
        // empty string and so null.
        int nPos = path.lastIndexOf(".") + 1;
        String ext = path.substring(nPos, path.length());

        if (TextUtils.isEmpty(ext)) {
            ext = null;
        }
        return ext;
    }

    /**
     * 파일 이름 생성
     * @return
     */
    public static String makeFileName(String type) {
        // type is a SimpleDateFormat pattern applied to the current time, so two calls within the
        // same pattern unit produce the same name.
        long dateTaken = System.currentTimeMillis();
        Date d = new Date(dateTaken);
        SimpleDateFormat s = new SimpleDateFormat(type);
        String fileName;
        String size;

        fileName = s.format(d);
        size = fileName + ".jpg";
        return size;
    }

    /**
     * 사진을 지정된 사이즈로 리사이징함
     * @param orgFilePath
     * @param destFilePath
     * @param maxWidth
     * @return
     */
    public static boolean resizedFile(String orgFilePath, String destFilePath, int maxWidth) {
        Bitmap bitmap = scaledBitmapFromWidth(orgFilePath, maxWidth);
        if (bitmap == null) {
            Logger.e("photo bitmap is null.");
            return false;
        }

        try {
            File destfile = new File(destFilePath);
            // In either branch, the FileOutputStream below opens the file empty before the JPEG is
            // written.
            if (destfile.exists()) {
                destfile.delete();
            } else {
                destfile.createNewFile();
            }

            FileOutputStream out = new FileOutputStream(destfile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            bitmap.recycle();

            Logger.d("photo resize resizedSize=" + destfile.length() + "byte");
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.e("photo error=" + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Logger.e("photo error=" + e.getMessage());
        }
        return false;
    }

    /**
     * 지정된 width 로 파일을 읽어서 bitmap으로 반환한다.
     * @param filePath
     * @param targetWidth
     * @return
     */
    public static Bitmap scaledBitmapFromWidth(String filePath, int targetWidth) {
        Bitmap resultBitmap = null;
        BitmapFactory.Options option = new BitmapFactory.Options();

        // The bounds-only pass fills outWidth and outHeight without allocating pixels, which is
        // all calculateInSampleSize needs.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, option);

        option.inSampleSize = calculateInSampleSize(option, targetWidth);
        option.inJustDecodeBounds = false;

        resultBitmap = decodeRotated(filePath, option);
        if (resultBitmap == null) {
            return null;
        }

        int nHeight = resultBitmap.getHeight();
        int nWidth = resultBitmap.getWidth();

        Logger.d("width=%d, height=%d, rotate width=%d, height=%d", option.outWidth, option.outHeight, nWidth, nHeight);

        // Sampling used the raw width, but this check uses the rotated one. A 4000x3000 photo
        // tagged 90 degrees at target 1000 decodes to 1000x750 and rotates to 750x1000. It is then
        // returned narrower than the target, without scaling.
        if (nWidth > targetWidth) {
            float scale = (float) targetWidth / (float) nWidth;
            int targetHeight = (int) ((float) nHeight * scale);

            Logger.d("scale=%f, reqWidth=%d, reqHeight=%d", scale, targetWidth, targetHeight);
            resultBitmap = Bitmap.createScaledBitmap(resultBitmap, targetWidth, targetHeight, true);
        }

        return resultBitmap;
    }

    /**
     * 파일 이름 생성
     * @return
     */
    public static String makeFileName(int index, String ext, String type) {
        long dateTaken = System.currentTimeMillis();
        Date d = new Date(dateTaken);
        SimpleDateFormat s = new SimpleDateFormat(type);
        String fileName;
        String size;

        // The index suffix keeps names distinct when several files are named within the same time
        // unit; pattern output P, index 2 and ext png give P_2.png.
        fileName = s.format(d) + "_" + index;
        size = fileName + "." + ext;
        return size;
    }
}
