package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 배너 close 버튼 onClick listener
 */
class BannerCloseListener extends DebouncingOnClickListener {

    /**
     * The binder is kept but not used by the click handling.
     */
    private final BannerFragment$$ViewBinder binder;
    private final BannerFragment fragment;


    /**
     * Constructor
     *
     * @param binder   배너 view bind class
     * @param fragment 배너 화면 fragment
     */
    BannerCloseListener(BannerFragment$$ViewBinder binder, BannerFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }


    /**
     * 배너를 close 한다.
     *
     * @param view view
     */
    @Override
    public void doClick(View view) {
        fragment.onBannerClose(view);
    }
}
