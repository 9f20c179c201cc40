/*
 * When run, adds a BannerFragment for the given banner to the main activity's root view. The
 * banner slides in from the bottom and fades out downward when removed.
 */
package com.selmedor.estimate.activity;

import androidx.fragment.app.FragmentTransaction;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.BannerModel;
import com.selmedor.estimate.fragment.BannerFragment;

class BannerShowRunnable
  implements Runnable
{
  final MainActivity mainActivity;
  final BannerModel.BannerItemModel bannerItem;

  BannerShowRunnable(MainActivity activity, BannerModel.BannerItemModel item)
  {
    this.mainActivity = activity;
    this.bannerItem = item;
  }

  @Override
  public void run()
  {
    FragmentTransaction transaction = this.mainActivity.getSupportFragmentManager().beginTransaction();
    BannerFragment bannerFragment = BannerFragment.newInstance(this.bannerItem);
    transaction.setCustomAnimations(R.anim.slide_bottom_in_long, R.anim.fade_out_down);
    // The class-name tag lets the fragment be found later with findFragmentByTag.
    transaction.add(R.id.root, bannerFragment, BannerFragment.class.getName());
    // commitAllowingStateLoss does not throw if the activity state has already been saved, but the
    // transaction may then be lost on restore.
    transaction.commitAllowingStateLoss();
  }
}
