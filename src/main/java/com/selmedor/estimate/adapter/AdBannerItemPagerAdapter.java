/*
 * Supplies ViewPager pages for a list of ad banners. Each page inflates the banner layout, loads
 * the banner image through ImageUtils and gets an AdBannerClickListener, which reads this
 * adapter's context and items back at tap time. Pages are added to the container when created and
 * removed when destroyed, and the inflated view itself serves as the page key.
 */
package com.selmedor.estimate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.AdBannerModel;
import com.selmedor.estimate.util.ImageUtils;

import java.util.List;

public class AdBannerItemPagerAdapter extends PagerAdapter {
  Context context;
  List<AdBannerModel.AdBannerItemModel> items;

  /**
   * This constructor leaves items null, so getCount and instantiateItem throw NullPointerException
   * until items is assigned.
   */
  public AdBannerItemPagerAdapter(Context context) {
    this.context = context;
  }

  public AdBannerItemPagerAdapter(Context context, List<AdBannerModel.AdBannerItemModel> items) {
    this.context = context;
    this.items = items;
  }

  /**
   * 아이템을 제거하는 작업
   */
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  /**
   * 아이템을 만들어 놓는 작업
   */
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = LayoutInflater.from(context).inflate(R.layout.view_ad_banner, null);
    ImageView imageView = (ImageView) view.findViewById(R.id.ad_banner);
    LinearLayout background = (LinearLayout) view.findViewById(R.id.ad_banner_background);

    // DiskCacheStrategy.NONE keeps banner images out of Glide's disk cache.
    ImageUtils.loadImage(context, imageView, background, items.get(position).getImageUrl(), false, com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
    imageView.setOnClickListener(new AdBannerClickListener(this, position));
    container.addView(view);
    return view;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // This identity check works because instantiateItem returns the inflated page view as its key
    // object.
    return view == object;
  }
}
