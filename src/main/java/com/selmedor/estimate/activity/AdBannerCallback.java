/*
 * Handles the banner request for the company list screen. A null, empty or failed result hides the
 * banner pager and cancels its timer; otherwise items with no image URL are removed and the pager
 * shows the rest. After that it stores the banner count, starts rotation when there is more than
 * one banner, and animates the list's top margin through ListMarginAnimatorListener and
 * BannerShowAnimatorListener.
 */
package com.selmedor.estimate.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.AdBannerPagerAdapter;
import com.selmedor.estimate.adapter.AdBannerItemPagerAdapter;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.data.model.AdBannerModel;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import java.util.Iterator;
import java.util.List;

class AdBannerCallback implements ResultCallback<AdBannerModel> {
    /**
     * Screen whose pager and list layout are changed; the animator listeners reach it through this
     * field.
     */
    final CompanyListActivity activity;

    AdBannerCallback(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AdBannerModel response) {
        // A null response, a null list and an empty list all take this hide path before any
        // filtering.
        if (response == null || response.getResult() == null || response.getResult().size() == 0) {
            this.activity.mAdBannerViewPager.cancelTimer();
            this.activity.mAdBannerViewPager.setVisibility(View.GONE);
            return;
        }
        List<AdBannerModel.AdBannerItemModel> itemList = response.getResult();
        // Banners without an image are dropped
        Iterator<AdBannerModel.AdBannerItemModel> iterator = itemList.iterator();
        // Items are removed through the iterator so the list can shrink while it is walked; for
        // example, three banners with one blank URL leave two.
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next().getImageUrl())) {
                iterator.remove();
            }
        }
        // If every banner lacked an image, the pager is hidden just as for an empty response.
        if (itemList.size() == 0) {
            this.activity.mAdBannerViewPager.setVisibility(View.GONE);
            this.activity.mAdBannerViewPager.cancelTimer();
            return;
        }
        CompanyListActivity companyListActivity = this.activity;
        AdBannerPagerAdapter adapter = new AdBannerPagerAdapter(new AdBannerItemPagerAdapter(this.activity, response.getResult()));
        companyListActivity.mAdBannerViewPager.setAdapter(adapter);
        this.activity.mAdBannerViewPager.initCurrentItem(response.getResult().size());
        this.activity.mAdBannerViewPager.setVisibility(View.VISIBLE);
        try {
            if (itemList != null) {
                if (itemList.size() > 0) {
                    PrefsStore.setTopBannerCount(this.activity, itemList.size());
                }
            }
        } catch (NullPointerException e) {
            Logger.error(e, "error:%s", e.getMessage());
        }
        // Two or more banners rotate on the timer, while a single banner has swiping stopped so it
        // stays fixed.
        if (itemList.size() > 1) {
            this.activity.mAdBannerViewPager.startTimer();
        } else if (itemList.size() == 1) {
            this.activity.mAdBannerViewPager.stopTopBannerSwipe();
        }
        // After a 100 ms delay, the list's top margin grows from 0 to the banner height in pixels
        // over 300 ms, pushing the list down to make room.
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{0, this.activity.getResources().getDimensionPixelOffset(R.dimen.adbanner_height)});
        animator.addUpdateListener(new ListMarginAnimatorListener(this));
        animator.addListener(new BannerShowAnimatorListener(this));
        animator.setStartDelay(100);
        animator.setDuration(300);
        animator.start();
        ObjectAnimator.ofFloat(this.activity.mListLayout, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(1000);
    }

    @Override
    public void onFailure(Throwable t) {
        // Any failure hides the banner the same way an empty result does.
        Logger.debug("fail = " + t.getMessage());
        this.activity.mAdBannerViewPager.cancelTimer();
        this.activity.mAdBannerViewPager.setVisibility(View.GONE);
    }
}
