/*
 * Tracks the banner pager's scroll state and current page so that a user swipe restarts the
 * auto-advance timer. onPageScrollStateChanged sets the pager's dragging flag on DRAGGING and its
 * attached flag on SETTLING, and clears both on IDLE. onPageSelected stores the position in
 * pendingPage and cancels and restarts the timer only when both flags are set.
 */
package com.selmedor.estimate.view;

import androidx.viewpager.widget.ViewPager;

import com.selmedor.estimate.util.Logger;

/**
 * 광고 배너 ViewPager의 PageChangeListener
 */
class AdBannerPageListener implements ViewPager.OnPageChangeListener{
    /**
     * 대상 ViewPager
     */
    final AdBannerViewPager pager;

    AdBannerPageListener(AdBannerViewPager pager){
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                //이동 및 Drag 플래그 해제
                pager.dragging = false;
                pager.attached = false;
                break;

            case ViewPager.SCROLL_STATE_DRAGGING:
                pager.dragging = true;
                break;

            case ViewPager.SCROLL_STATE_SETTLING:
                pager.attached = true;
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //현재 페이지 변경
        pager.pendingPage = position;

        //드래그 이동이면
        if (pager.dragging && pager.attached) {
            //현재 실행중인 타이머를 취소하고 새로 시작
            Logger.debug("ViewPager changed by user");
            // A finger drag that settles on a new page raises both flags before selection. A
            // programmatic setCurrentItem never enters DRAGGING, so it leaves the countdown alone.
            pager.cancelTimer();
            pager.startTimer();
        }
    }
}
