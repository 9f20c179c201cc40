package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 배너 오늘하루보지않기 버튼 onClick listener
 */
class BannerNoTodayListener extends DebouncingOnClickListener {

    /**
     * The binder is kept but not used by the click handling.
     */
    private final BannerFragment$$ViewBinder binder;
    private final BannerFragment fragment;


    /**
     * Constructor
     *
     * @param binder 배너 view bind class
     * @param fragment 배너 화면 fragment
     */
    BannerNoTodayListener(BannerFragment$$ViewBinder binder, BannerFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }


    /**
     * 해당 배너를 오늘하루 보지 않는다.
     *
     * @param view view
     */
    @Override
    public void doClick(View view) {
        fragment.onBannerNoToday(view);
    }
}
