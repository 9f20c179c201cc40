/*
 * Decides whether the user may drag the product list's app bar: dragging is allowed only while the
 * product layout manager reports that it can scroll vertically.
 */
package com.selmedor.estimate.fragment;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout drag callback function
 */
class AppBarDragCallback extends AppBarLayout.Behavior.DragCallback {

    private final AppBarPreDrawListener owner;


    AppBarDragCallback(AppBarPreDrawListener owner) {
        this.owner = owner;
    }


    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return owner.fragment.productLayoutManager.canScrollVertically();
    }
}
