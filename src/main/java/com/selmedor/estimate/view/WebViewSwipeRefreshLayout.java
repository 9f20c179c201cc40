/*
 * Swipe-refresh layout that stops intercepting once a move drifts more than 50 pixels sideways
 * from where the touch went down. Sideways gestures then reach the child instead of starting a
 * refresh.
 */
package com.selmedor.estimate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 스와이프 레트프레시 레이아웃에서 x축의 터치이벤트 변화가 있는경우엔 터치 이벤트를 중지하도록 하는 커스톰 뷰
 */
public class WebViewSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startX;

    public WebViewSwipeRefreshLayout(Context context) {
        super(context);
    }

    public WebViewSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final float xDiff = Math.abs(startX - ev.getX());
                //drag case 넘어가게 하기 위해서
                if (xDiff > 50) {
                    // Returning false leaves the gesture to the child. For example, a touch down
                    // at x=100 that moves to x=160 gives a 60 px difference.
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
