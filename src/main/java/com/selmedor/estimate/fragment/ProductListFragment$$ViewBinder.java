/*
 * Binds ProductListFragment's views for ButterKnife: bind looks up each required view by id in the
 * source, casts it and stores it in the matching field after the base class binder has bound its
 * own fields. The views declared by @OnClick also get click listeners that carry the binder and
 * the fragment, and the search option button is bound only for clicks. unbind clears every field
 * this binder set. A missing required view makes findRequiredView fail with the given description,
 * which names the field, the method or both.
 */
package com.selmedor.estimate.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.fragment.base.CenterTitleToolBarBaseFragment$$ViewBinder;
import com.selmedor.estimate.view.AdBannerViewPager;
import com.selmedor.estimate.view.TopScrollButton;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The type bound lets this binder serve ProductListFragment and any subclass of it.
 */
public class ProductListFragment$$ViewBinder<T extends ProductListFragment>
        extends CenterTitleToolBarBaseFragment$$ViewBinder<T> {
  /**
   * The base class binder runs first so its fields are set before these lookups.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.mRootLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'"), R.id.root_layout, "field 'mRootLayout'");
    target.mCoordinatorLayout = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.product_list_coordinatorLayout, "field 'mCoordinatorLayout'"), R.id.product_list_coordinatorLayout, "field 'mCoordinatorLayout'");
    target.mProductListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.product_listview, "field 'mProductListView'"), R.id.product_listview, "field 'mProductListView'");
    target.mCategoryListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.category_listview, "field 'mCategoryListView'"), R.id.category_listview, "field 'mCategoryListView'");
    target.mAppBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'"), R.id.appBarLayout, "field 'mAppBarLayout'");
    target.mTopScrollButton = (TopScrollButton) finder.castView((View) finder.findRequiredView(source, R.id.top_scroll_button, "field 'mTopScrollButton'"), R.id.top_scroll_button, "field 'mTopScrollButton'");
    target.mProductOrderbySpinner = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.product_orderby_spinner, "field 'mProductOrderbySpinner'"), R.id.product_orderby_spinner, "field 'mProductOrderbySpinner'");
    target.mAdToolBar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.ad_toolbar, "field 'mAdToolBar'"), R.id.ad_toolbar, "field 'mAdToolBar'");
    target.mAdBannerViewPager = (AdBannerViewPager) finder.castView((View) finder.findRequiredView(source, R.id.ad_viewpager, "field 'mAdBannerViewPager'"), R.id.ad_viewpager, "field 'mAdBannerViewPager'");
    target.mCompareLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.product_compare_layout, "field 'mCompareLayout'"), R.id.product_compare_layout, "field 'mCompareLayout'");
    target.mCompareItemLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.compare_item_layout, "field 'mCompareItemLayout'"), R.id.compare_item_layout, "field 'mCompareItemLayout'");
    // These two are stored as plain views, so no cast is needed.
    target.mCompareBtn = (View) finder.findRequiredView(source, R.id.compare, "field 'mCompareBtn'");
    target.mCompareCancelBtn = (View) finder.findRequiredView(source, R.id.compare_cancel, "field 'mCompareCancelBtn'");
    target.mCompareUpDownBtn = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.compare_up_down, "field 'mCompareUpDownBtn'"), R.id.compare_up_down, "field 'mCompareUpDownBtn'");
    target.mCompareAllLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.compare_layout, "field 'mCompareAllLayout'"), R.id.compare_layout, "field 'mCompareAllLayout'");
    // One local is reused for the views that need both a field and a click listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.search_option, "field 'mSearchOption' and method 'onClick'");
    target.mSearchOption = (TextView) finder.castView(view, R.id.search_option, "field 'mSearchOption'");
    view.setOnClickListener(new ProductListClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.recommend_estimate_button, "field 'mRecommendEstimateButton' and method 'onClick'");
    target.mRecommendEstimateButton = (LinearLayout) finder.castView(view, R.id.recommend_estimate_button, "field 'mRecommendEstimateButton'");
    view.setOnClickListener(new ProductListItemClickListener(this, target));
    target.mFabText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.chat_fab_text, "field 'mFabText'"), R.id.chat_fab_text, "field 'mFabText'");
    target.mFabText2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.chat_fab_text_2, "field 'mFabText2'"), R.id.chat_fab_text_2, "field 'mFabText2'");
    view = (View) finder.findRequiredView(source, R.id.fab_full_btn, "field 'mFabButton' and method 'onClick'");
    target.mFabButton = (LinearLayout) finder.castView(view, R.id.fab_full_btn, "field 'mFabButton'");
    view.setOnClickListener(new ProductListButtonClickListener(this, target));
    // This button has no field; only its click listener is attached, so unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.search_option_button, "method 'onClick'");
    view.setOnClickListener(new ProductListSearchOptionButtonClickListener(this, target));
  }

  /**
   * Every field set by bind is cleared so views from a destroyed layout are no longer held; the
   * click listeners stay on those views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.mRootLayout = null;
    target.mCoordinatorLayout = null;
    target.mProductListView = null;
    target.mCategoryListView = null;
    target.mAppBarLayout = null;
    target.mTopScrollButton = null;
    target.mProductOrderbySpinner = null;
    target.mAdToolBar = null;
    target.mAdBannerViewPager = null;
    target.mCompareLayout = null;
    target.mCompareItemLayout = null;
    target.mCompareBtn = null;
    target.mCompareCancelBtn = null;
    target.mCompareUpDownBtn = null;
    target.mCompareAllLayout = null;
    target.mSearchOption = null;
    target.mRecommendEstimateButton = null;
    target.mFabText = null;
    target.mFabText2 = null;
    target.mFabButton = null;
  }
}
