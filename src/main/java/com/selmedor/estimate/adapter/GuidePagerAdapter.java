/*
 * Shows a fixed sequence of onboarding images in a ViewPager, one inflated page per image resource
 * in array order.
 */
package com.selmedor.estimate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.selmedor.estimate.R;

public class GuidePagerAdapter extends PagerAdapter {

    /**
     * The page count is this array's length, so adding or removing an entry changes the number of
     * guide pages.
     */
    private int guideImageIds[] = {R.drawable.onboarding_img_01,R.drawable.onboarding_img_02,R.drawable.onboarding_img_03,R.drawable.onboarding_img_04,R.drawable.onboarding_img_05,R.drawable.onboarding_img_06};

    private Context context;

    public GuidePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return guideImageIds.length;
    }

    /**
     * instantiateItem returns the page view itself as the key, which is why this compares by
     * identity and why destroyItem casts the key back to a View.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent, so layout params on the page layout's root are not applied
        // before addView.
        View view = LayoutInflater.from(context).inflate(R.layout.view_guide_image,null);


        ImageView guideImage = (ImageView)view.findViewById(R.id.guide_image);
        guideImage.setImageResource(guideImageIds[position]);
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
