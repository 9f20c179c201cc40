package com.selmedor.estimate.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.AdBannerPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CompanyListBannerTest extends AppTestSupport {

    @Test
    public void bannerOpensAboveSellerList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyListActivity.class);
        intent.putStringArrayListExtra(CompanyListActivity.INTENT_PRODUCT_SEQ_LIST, new ArrayList<>(Arrays.asList("10001", "10025")));
        intent.putStringArrayListExtra(CompanyListActivity.INTENT_PRODUCT_COUNT_LIST, new ArrayList<>(Arrays.asList("1", "1")));
        final CompanyListActivity activity = Robolectric.buildActivity(CompanyListActivity.class, intent).setup().get();
        waitFor(() -> activity.mAdBannerViewPager.getAdapter() instanceof AdBannerPagerAdapter);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, activity.mAdBannerViewPager.getVisibility());
        assertEquals(activity.getResources().getDimensionPixelOffset(R.dimen.adbanner_height),
                ((RelativeLayout.LayoutParams) activity.mListLayout.getLayoutParams()).topMargin);
    }
}
