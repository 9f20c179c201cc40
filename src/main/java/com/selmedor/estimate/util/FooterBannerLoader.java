package com.selmedor.estimate.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selmedor.estimate.data.model.AdBannerModel;
import com.selmedor.estimate.network.DataManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads the first ad banner's image for the capture footer into bitmaps[0]; without a loaded
 * banner the slot stays null and the footer is drawn without an image.
 */
final class FooterBannerLoader extends Thread {
    final Bitmap[] bitmaps;

    FooterBannerLoader(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override
    public void run() {
        AdBannerModel banner = DataManager.cachedAdBanner;
        if (banner == null || banner.getResult() == null || banner.getResult().isEmpty()) {
            return;
        }
        try (InputStream in = new URL(banner.getResult().get(0).getImageUrl()).openStream()) {
            bitmaps[0] = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Logger.e(e, "footer banner error:%s", e.getMessage());
        }
    }
}
