/*
 * Handles a tap on one ad banner page. When the banner item at the stored position has a non-empty
 * info sequence, it opens that banner's event web view and records an analytics event; a null or
 * empty sequence makes the tap do nothing.
 */
package com.selmedor.estimate.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;

class AdBannerClickListener implements View.OnClickListener {
  final AdBannerItemPagerAdapter pagerAdapter;
  final int position;

  AdBannerClickListener(AdBannerItemPagerAdapter pagerAdapter, int position) {
    this.pagerAdapter = pagerAdapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    if(!TextUtils.isEmpty(pagerAdapter.items.get(position).getInfoSeq())){
      String infoSeq = pagerAdapter.items.get(position).getInfoSeq();
      IntentNavigator.startBannerEventNewWebViewActivity(pagerAdapter.context, infoSeq); // 배너 이벤트 웹뷰
      // The adapter's context is cast to Activity to reach the Application for tracking, so the
      // pager adapter must be built with an Activity context or this cast throws
      // ClassCastException.
      AnalyticsTracker.sendEventTracker(((Activity) pagerAdapter.context).getApplication(), R.string.category_list, R.string.action_banner_event, -1);
    }
  }
}
