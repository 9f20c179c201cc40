/*
 * Hides a CenterTitleToolBarBaseFragment's tooltip layout when run; showToolTip posts it with a
 * five-second delay.
 */
package com.selmedor.estimate.fragment.base;

import android.view.View;

class ToolTipHider implements Runnable {
    final CenterTitleToolBarBaseFragment fragment;

    ToolTipHider(CenterTitleToolBarBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mToolTipLayout.setVisibility(View.GONE);
    }
}
