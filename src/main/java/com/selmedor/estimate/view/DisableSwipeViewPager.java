package com.selmedor.estimate.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages cannot be changed by swiping; only setCurrentItem (for example from a
 * TabLayout set up with this pager) changes the page. Touches still reach the pages, so web views
 * and lists inside them scroll as usual. No caller switches swiping back on, so there is no
 * setter.
 */
public class DisableSwipeViewPager extends ViewPager {

    public DisableSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never takes a drag away from the page's children.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that no child consumed do not start a page drag either.
        return false;
    }
}
