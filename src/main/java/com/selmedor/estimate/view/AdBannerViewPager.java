/*
 * Pages through banners with a ViewPager that can auto-advance and can have swiping switched off.
 * startTimer installs an AdBannerHandler and sends it message 0 after five seconds, while
 * cancelTimer removes pending message 0 and drops the handler. stopTopBannerSwipe both locks
 * swiping and cancels the timer.
 */
package com.selmedor.estimate.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AdBannerViewPager extends ViewPager {

    int pendingPage = 0;
    Handler timerHandler = null;
    boolean dragging = false;
    boolean attached = false;
    private boolean swipeEnabled = true;

    /**
     * Created in a field initializer, so it exists before either constructor registers it.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new AdBannerPageListener(this);

    public  AdBannerViewPager(Context context) {
        super(context);
        addOnPageChangeListener(pageChangeListener);
    }

    public AdBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(pageChangeListener);
    }

    public void cancelTimer() {
        if (timerHandler != null) {
            timerHandler.removeMessages(0);
        }
        timerHandler = null;
    }

    // 최상단 배너의 시작 인덱스는 전체 Fragment 중 중간쯤, 거기서 부터 확장시킨다.
    public void initCurrentItem(int startIndex) {
        // For example, index 3 selects item 3000.
        setCurrentItem(startIndex * 1000);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if(swipeEnabled){
            return super.onInterceptTouchEvent(e);
        }else{
            // While swiping is off, only non-move events are offered to the pager. When the pager
            // would intercept one, the event is also fed to onTouchEvent so its own touch tracking
            // stays in step, yet false is returned so the child still gets the event.
            if(e.getAction() != MotionEvent.ACTION_MOVE){
                // Request Touch Event.
                if(super.onInterceptTouchEvent(e)){
                    super.onTouchEvent(e);
                }
            }
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if(swipeEnabled){
            return super.onTouchEvent(e);
        }else{
            if(e.getAction() == MotionEvent.ACTION_MOVE){
                return false;
            }else{
                return super.onTouchEvent(e);
            }
        }
    }

    public void setEnable(boolean abool){
        swipeEnabled = abool;
    }

    public void startTimer() {
        setEnable(true);
        // Swiping is re-enabled even when the view is gone, though no timer is started then.
        if (getVisibility() == View.GONE) return;
        if (timerHandler != null) {
            timerHandler.removeMessages(0);
        }
        timerHandler = new AdBannerHandler(this);
        timerHandler.sendEmptyMessageDelayed(0, 5000);
    }

    public void stopTopBannerSwipe() {
        setEnable(false);
        cancelTimer();
    }

}
