/*
 * Selects the second tab, index 1, of MyFragment's tab layout; getTabAt returns null for an index
 * outside the tabs, so with fewer than two tabs nothing happens.
 */
package com.selmedor.estimate.fragment;

import com.selmedor.estimate.util.Logger;
import com.google.android.material.tabs.TabLayout;

class SelectMypageTabRunnable implements Runnable {
    final MyFragment fragment;
    SelectMypageTabRunnable(MyFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        TabLayout.Tab tab = fragment.mTabLayout.getTabAt(1);
        if (tab != null) {
            Logger.d("handleArgument:move mypage tab.");
            tab.select();
        }
    }
}
