package com.selmedor.estimate.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

/**
 * 광고 배너 ViewPager의 Messgae Handler
 */
@SuppressLint("HandlerLeak")
class AdBannerHandler extends Handler {
    /**
     * 자신을 생성한 ViewPager
     */
    final AdBannerViewPager pager;

    AdBannerHandler(AdBannerViewPager pager){
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        //다음 페이지 부터 시작이므로 +1
        pager.setCurrentItem(pager.pendingPage + 1);

        //계속 반복될 수 있도록 메시지 타이머 갱신
        pager.timerHandler.sendEmptyMessageDelayed(0, 5000L);
    }
}
