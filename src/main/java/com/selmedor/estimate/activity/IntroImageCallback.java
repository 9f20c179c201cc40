/*
 * Picks one intro image to download from a server response that maps resolution keys to image
 * URLs. onSuccess fills the IntroActivity's lists in stages: the URLs found under four fixed keys,
 * a copy without duplicates, the resolution text cut from each file name, then its width and
 * height parts. It takes the width and the height nearest the screen size given at construction,
 * each on its own, and picks a URL containing both numbers. That URL goes to the activity's
 * apiClient for download. The lists belong to the activity, so their contents outlive this call.
 */
package com.selmedor.estimate.activity;

import android.text.TextUtils;

import java.util.Collections;

import com.selmedor.estimate.data.model.IntroImageModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

class IntroImageCallback implements ResultCallback<IntroImageModel> {
    final IntroActivity activity;
    final int screenWidth;
    final int screenHeight;

    IntroImageCallback(IntroActivity activity, int screenWidth, int screenHeight) {
        this.activity = activity;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.error(t.getMessage());
    }

    @Override
    public void onSuccess(IntroImageModel result) {
        // A null result ends here without touching the activity's lists.
        if (result == null) return;

        // Runs before any add, since every later step appends to the activity's lists and reads
        // them back by index.
        activity.initIntroImageArray();

        // The loop runs once per map entry but looks up the same four keys each time, so with 3
        // entries every URL is added 3 times, and a missing key adds null.
        for (int idx = 0; idx < result.getResult().size(); idx++) {
            activity.introImageUrlsLow.add(result.getResult().get("480x800"));
            activity.introImageUrlsLow.add(result.getResult().get("720x1280"));
            activity.introImageUrlsLow.add(result.getResult().get("1080x1920"));
            activity.introImageUrlsLow.add(result.getResult().get("1440x2560"));

        }
        // Removes the nulls from keys the map lacks; duplicates are left for the next loop.
        activity.introImageUrlsLow.removeAll(Collections.singleton(null));
        if (activity.introImageUrlsLow != null) {
            Logger.debug("IntroActivity :::::: getIntroImageList :::::: introImgUrl_strArr : " + String.valueOf(activity.introImageUrlsLow));
            for (int idg = 0; idg < activity.introImageUrlsLow.size(); idg++) {
                // Medium keeps first-seen order without duplicates, and the High, XHigh and Extra
                // lists are filled parallel to it, index by index.
                if (!activity.introImageUrlsMedium.contains(activity.introImageUrlsLow.get(idg))) {
                    activity.introImageUrlsMedium.add(activity.introImageUrlsLow.get(idg));
                }
            }
            // The resolution is a "_"-separated part of the file name; test images carry one extra part
            for (int idr = 0; idr < activity.introImageUrlsMedium.size(); idr++) {
                if (activity.introImageUrlsMedium.get(idr).contains("test")) {
                    // A name with too few "_" parts throws ArrayIndexOutOfBoundsException, which
                    // nothing in this method catches.
                    String[] introImgResult = activity.introImageUrlsMedium.get(idr).split("_");
                    activity.introImageUrlsHigh.add(introImgResult[3]);
                    Logger.debug("IntroActivity :::::: getIntroImageList :::::: introImgResolution_strArr : " + activity.introImageUrlsHigh.get(idr));
                } else {
                    String[] introImgResult = activity.introImageUrlsMedium.get(idr).split("_");
                    activity.introImageUrlsHigh.add(introImgResult[2]);
                    Logger.debug("IntroActivity :::::: getIntroImageList :::::: introImgResolution_strArr : " + activity.introImageUrlsHigh.get(idr));
                }

                // Splits a value such as "720x1280" into "720" and "1280"; a part that is not a
                // number later makes Integer.parseInt throw.
                String[] introImgWidHeiSize = activity.introImageUrlsHigh.get(idr).split("x");
                activity.introImageUrlsXHigh.add(introImgWidHeiSize[0]);
                activity.introImageUrlsExtra.add(introImgWidHeiSize[1]);

                Logger.debug("IntroActivity :::::: getIntroImageList :::::: introImgWidSize_strArr : " + activity.introImageUrlsXHigh.get(idr));
                Logger.debug("IntroActivity :::::: getIntroImageList :::::: introImgHeiSize_strArr : " + activity.introImageUrlsExtra.get(idr));
            }

            // Pick the width and height closest to the screen size
            int minWidth = Integer.MAX_VALUE;
            int nearWidth = -1;
            int nearHeight = -1;
            int minHeight = Integer.MAX_VALUE;

            // Width and height are matched separately. For a 1080x2340 screen and images 720x1280,
            // 1080x1920 and 1440x2560, width gaps 360, 0, 360 give 1080 and height gaps 1060, 420,
            // 220 give 2560. The strict > keeps the first of equally close values.
            for (int iW = 0; iW < activity.introImageUrlsXHigh.size(); iW++) {
                int diffWidth = Math.abs(Integer.parseInt(activity.introImageUrlsXHigh.get(iW)) - screenWidth);
                if (minWidth > diffWidth) {
                    minWidth = diffWidth;
                    nearWidth = Integer.parseInt(activity.introImageUrlsXHigh.get(iW));
                }
            }
            Logger.debug("IntroActivity :::::: getIntroImageList :::::: nearWidth : " + nearWidth);

            for (int iH = 0; iH < activity.introImageUrlsExtra.size(); iH++) {
                int diffHeight = Math.abs(Integer.parseInt(activity.introImageUrlsExtra.get(iH)) - screenHeight);
                if (minHeight > diffHeight) {
                    minHeight = diffHeight;
                    nearHeight = Integer.parseInt(activity.introImageUrlsExtra.get(iH));
                }
            }
            Logger.debug("IntroActivity :::::: getIntroImageList :::::: nearHeight : " + nearHeight);

            // Stays empty when no URL holds both chosen numbers, as in the example above with no
            // 1080 by 2560 file, and then nothing is downloaded.
            String resultImgUrl = "";

            for (int result_url = 0; result_url < activity.introImageUrlsMedium.size(); result_url++) {
                // Matching is by substring anywhere in the URL and the loop never breaks, so the
                // last URL containing both numbers wins.
                if ((activity.introImageUrlsMedium.get(result_url).contains(Integer.toString(nearWidth))) && (activity.introImageUrlsMedium.get(result_url).contains(Integer.toString(nearHeight)))) {
                    resultImgUrl = activity.introImageUrlsMedium.get(result_url);
                }
            }

            Logger.debug("IntroActivity :::::: getIntroImageList :::::: resultImgUrl : " + resultImgUrl);

            if (!(resultImgUrl == null)) {
                if (!TextUtils.isEmpty(resultImgUrl)) {

                    try {
                        // Only the scheme is prepended, so the stored URL must already start with
                        // // and the host; any exception from the call is logged, not rethrown.
                        activity.apiClient.downloadFile("http:" + resultImgUrl);
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }
                    Logger.debug("IntroActivity :::::: getIntroImageList :::::: savedIntroURL : " + PrefsStore.getIntroSavedURL(activity.getApplicationContext()));
                }
            }
        }
    }
}
