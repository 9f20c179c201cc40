/*
 * Dialog button handler that collects the review form from WriteActivity and sends it through
 * requestPostReview with postReviewData and a list of image files.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.ImageUtils2;

import java.util.ArrayList;
import java.util.List;

class ReviewSubmitListener implements DialogInterface.OnClickListener {
    final WriteActivity activity;

    ReviewSubmitListener(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The (int) casts truncate, so a 3.5 star rating is sent as "3"; postReviewData must
        // already exist, as it does once an order has been selected.
        this.activity.postReviewData.setScore(String.valueOf((int)this.activity.mQuality.getRating()), String.valueOf((int)this.activity.mDelivery.getRating()), String.valueOf((int)this.activity.mPrice.getRating()));
        this.activity.postReviewData.setMessage(this.activity.mTitle.getText().toString().trim(), this.activity.mContent.getText().toString());
        List files = new ArrayList<>();
        // GIFs are sent as they are, other images are resized into the cache directory first
        for (int index = 0; index < this.activity.thumbnailPaths.size(); index++) {
            String str = ImageUtils2.getExtension(this.activity.thumbnailPaths.get(index));
            if ("gif".equalsIgnoreCase(str)) {
                files.add(this.activity.thumbnailPaths.get(index));
            } else {
                str = this.activity.getExternalCacheDir() + "/" + ImageUtils2.makeFileName(index, str, this.activity.getString(R.string.temp_file_name));
                // Each image is resized with the limit 1182 into a numbered file in the external
                // cache; when resizedFile returns false that image is left out of the upload.
                if (ImageUtils2.resizedFile(this.activity.thumbnailPaths.get(index), str, 1182)) {
                    files.add(str);
                }
            }
        }
        this.activity.requestPostReview(this.activity.postReviewData, files);
    }
}
