/*
 * Runs once before the app bar is drawn and installs an AppBarDragCallback on its
 * CoordinatorLayout behavior, so app bar dragging follows whether the product list can scroll.
 */
package com.selmedor.estimate.fragment;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout layout listener
 */
class AppBarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    /** 상품목록 화면 fragment */
    final ProductListFragment fragment;


    /**
     * Constructor
     *
     * @param fragment 상품목록 화면 fragment
     */
    AppBarPreDrawListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean onPreDraw() {
        // Unregistering first makes this run only once, because every later draw pass would
        // otherwise install a new callback.
        fragment.mAppBarLayout.getViewTreeObserver().removeOnPreDrawListener( this );

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fragment.mAppBarLayout.getLayoutParams();
        if ( layoutParams != null ) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();

            if ( behavior != null ) {
                behavior.setDragCallback( new AppBarDragCallback(this) );
            }
        }
        // Returning false cancels the current drawing pass; the next pass draws without this
        // listener.
        return false;
    }
}
