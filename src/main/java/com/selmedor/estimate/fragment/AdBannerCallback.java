/*
 * Handles the answer to the top banner request for the product list screen. On failure, or when no
 * banner with an image URL is left, it hides the ad toolbar and cancels the banner pager's timer.
 * Otherwise it removes entries without an image URL from the result list in place and wraps the
 * rest in a pager adapter. It then shows the toolbar and pager, stores the banner count in
 * preferences, and starts automatic paging only when more than one banner remains.
 */
package com.selmedor.estimate.fragment;

import android.text.TextUtils;
import android.view.View;

import com.selmedor.estimate.adapter.AdBannerPagerAdapter;
import com.selmedor.estimate.adapter.AdBannerItemPagerAdapter;
import com.selmedor.estimate.data.model.AdBannerModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import java.util.Iterator;
import java.util.List;

/**
 * 상단 배너 조회 callback function
 */
class AdBannerCallback implements ResultCallback<AdBannerModel> {

    /* 상품목록 화면 fragment */
    private final ProductListFragment fragment;


    /**
     * Constructor
     *
     * @param fragment 상품목록 화면 fragment
     */
    AdBannerCallback(ProductListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFailure(Throwable error) {
        // A failed request takes the same hiding path as an empty response, so a toolbar without
        // content is never left on screen.
        Logger.debug( "fail = " + error.getMessage() );
        fragment.mAdToolBar.setVisibility( View.GONE );
        fragment.mAdBannerViewPager.cancelTimer();
    }

    @Override
    public void onSuccess(AdBannerModel item) {
        // A null model, a null result list and an empty result list all take the hide branch.
        if (item == null
                || item.getResult() == null
                || item.getResult().size() == 0 ) {
            fragment.mAdToolBar.setVisibility( View.GONE );
            fragment.mAdBannerViewPager.cancelTimer();
        }
        else {
            List<AdBannerModel.AdBannerItemModel> models = item.getResult();
            // Removing through the iterator drops entries while walking the list without a
            // ConcurrentModificationException. For example, three banners with one blank image URL
            // leave two.
            Iterator<AdBannerModel.AdBannerItemModel> itr = models.iterator();
            while ( itr.hasNext() ) {
                AdBannerModel.AdBannerItemModel bannerItem = itr.next();
                if ( TextUtils.isEmpty(bannerItem.getImageUrl()) ) {
                    itr.remove();
                }
            }

            // Every entry had an empty image URL, so this is handled like an empty response.
            if ( models.size() == 0 ) {
                fragment.mAdToolBar.setVisibility( View.GONE );
                fragment.mAdBannerViewPager.cancelTimer();
            }
            else {
                AdBannerPagerAdapter pagerAdapter =
                        new AdBannerPagerAdapter( new AdBannerItemPagerAdapter(fragment.getContext(), models) );
                fragment.mAdBannerViewPager.setAdapter( pagerAdapter );
                fragment.mAdBannerViewPager.initCurrentItem( item.getResult().size() );

                fragment.mAdToolBar.setVisibility( View.VISIBLE );
                // Zero content insets let the banner pager span the full width of the toolbar.
                fragment.mAdToolBar.setContentInsetsRelative( 0, 0 );
                fragment.mAdBannerViewPager.setVisibility( View.VISIBLE );
                if (models != null && models.size() > 0) {
                    try {
                        // A NullPointerException while storing the count is logged, not thrown, so
                        // the timer setup below still runs.
                        PrefsStore.setTopBannerCount(fragment.getContext(), models.size());
                    } catch (NullPointerException e) {
                        Logger.error(e, "error:%s", e.getMessage());
                    }
                }

                // With two or more banners the timer rotates them. With exactly one, swiping is
                // stopped instead.
                if ( models.size() > 1 ) {
                    fragment.mAdBannerViewPager.startTimer();
                }
                else if ( models.size() == 1 ) {
                    fragment.mAdBannerViewPager.stopTopBannerSwipe();
                }
            }
        }
    }
}
