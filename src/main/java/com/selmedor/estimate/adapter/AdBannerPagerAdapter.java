package com.selmedor.estimate.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps a banner PagerAdapter so the pages repeat without end: AdBannerViewPager starts at
 * (banner count * 1000) and AdBannerHandler keeps moving to the next page, and every position
 * is mapped to the inner page at (position % inner count).
 */
public class AdBannerPagerAdapter extends PagerAdapter {
    final PagerAdapter adapter;

    public AdBannerPagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return adapter.instantiateItem(container, position % adapter.getCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, position % adapter.getCount(), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }
}
