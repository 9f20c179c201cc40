/*
 * Forwards a click to MyFragment.onClick through ButterKnife's DebouncingOnClickListener, which
 * calls doClick and drops further clicks that arrive before its debounce resets.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentClickListener extends DebouncingOnClickListener {
    final MyFragment$$ViewBinder binder;
    final MyFragment fragment;
    MyFragmentClickListener(MyFragment$$ViewBinder b, MyFragment mf) {
        binder = b;
        fragment = mf;
    }
    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
