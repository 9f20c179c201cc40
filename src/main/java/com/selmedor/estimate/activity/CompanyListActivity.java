/*
 * Lists sellers for a set of products in three tabs that sort by payment type: all, cash, and
 * card-and-cash. Each tab is a CompanyListFragment in a ViewPager, given the same product and
 * count lists plus a sort code. The tab row uses checkboxes kept in step by selectTab, with click
 * and page-change listeners calling back into the activity. tabPosition and the two lists survive
 * recreation through saved state. An ad banner pager stays hidden, and its timer is started on
 * resume and cancelled on stop.
 */
package com.selmedor.estimate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity;
import com.selmedor.estimate.adapter.TabFragmentAdapter;
import com.selmedor.estimate.fragment.CompanyListFragment;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.AdBannerViewPager;

import java.util.ArrayList;

public class CompanyListActivity extends CenterTitleToolBarBaseActivity {
    public static final String INTENT_PRODUCT_SEQ_LIST = "product_seq_list";
    public static final String INTENT_PRODUCT_COUNT_LIST = "product_count_list";
    /**
     * Tab indices used by selectTab and as the pager's starting page.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_CASH = 1;
    public static final int TAB_CARD_AND_CASH = 2;
    public static final String KEY_TAB_POSITION = "tab_position";

    @Bind(R.id.ad_viewpager)
    AdBannerViewPager mAdBannerViewPager;
    @Bind(R.id.enterprise_tab_all)
    CheckBox mTabAll;
    @Bind(R.id.enterprise_tab_cash)
    CheckBox mTabCash;
    @Bind(R.id.enterprise_tab_card_cash)
    CheckBox mTabCardCash;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    @Bind(R.id.list_layout)
    View mListLayout;

    /**
     * Sort codes passed to CompanyListFragment, one per page.
     */
    public static final String COMPANY_LIST_SORT_ALL = "3";
    public static final String COMPANY_LIST_SORT_CASH = "1";
    public static final String COMPANY_LIST_SORT_CARD_AND_CASH = "2";

    ArrayList<String> productSeqList;
    ArrayList<String> productCountList;
    private DataManager estimateLoader;

    TabFragmentAdapter pagerAdapter;
    /**
     * Set to true when a banner request starts, so loadAdBanner sends at most one request.
     */
    private boolean adBannerLoading;
    /**
     * Current tab. It starts at TAB_ALL and is restored from saved state.
     */
    int tabPosition = TAB_ALL;

    /**
     * Checks exactly one of the three checkboxes; any other position leaves all three as they are.
     */
    final void selectTab(int position) {
        Logger.debug("tabPosition=%d", position);
        if (position == TAB_ALL) {
            mTabAll.setChecked(true);
            mTabCash.setChecked(false);
            mTabCardCash.setChecked(false);
        } else if (position == TAB_CASH) {
            mTabAll.setChecked(false);
            mTabCash.setChecked(true);
            mTabCardCash.setChecked(false);
        } else if (position == TAB_CARD_AND_CASH) {
            mTabAll.setChecked(false);
            mTabCash.setChecked(false);
            mTabCardCash.setChecked(true);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.start_enter_left, R.anim.end_exit_left);
    }

    @Override
    public View getContentView() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        return layoutInflater.inflate(R.layout.layout_company_list, null, false);
    }

    @Override
    protected void initToolBar() {
        setSupportActionBar(mToolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(2131230838);
            setCenterTitle(getString(R.string.pay));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Logger.debug(">>>111");
            // The restored tab is applied to the checkboxes right away; the pager page is set
            // later in onCreate.
            tabPosition =  savedInstanceState.getInt(KEY_TAB_POSITION);
            productSeqList = savedInstanceState.getStringArrayList(INTENT_PRODUCT_SEQ_LIST);
            productCountList = savedInstanceState.getStringArrayList(INTENT_PRODUCT_COUNT_LIST);
            selectTab(tabPosition);
        } else {
            // First launch: the caller supplies the product and count lists, index-aligned.
            Intent intent = getIntent();
            productSeqList = intent.getStringArrayListExtra(INTENT_PRODUCT_SEQ_LIST);
            productCountList = intent.getStringArrayListExtra(INTENT_PRODUCT_COUNT_LIST);
        }

        estimateLoader = new DataManager(this);
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        // Pages are added in the order all, cash, card-and-cash, so pager indices 0, 1 and 2 carry
        // sort codes 3, 1 and 2 respectively.
        pagerAdapter.addFragment(
                CompanyListFragment.newInstance(productSeqList, productCountList,
                        COMPANY_LIST_SORT_ALL));
        pagerAdapter.addFragment(
                CompanyListFragment.newInstance(productSeqList, productCountList,
                        COMPANY_LIST_SORT_CASH));
        pagerAdapter.addFragment(
                CompanyListFragment
                        .newInstance(productSeqList, productCountList,
                                COMPANY_LIST_SORT_CARD_AND_CASH));
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(0);
        // The gap between pages comes from a dimension resource.
        mViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.viewpager_margin));
        mViewPager.addOnPageChangeListener(new TabPageChangeListener(this));

        // The banner pager is hidden from the start.
        mAdBannerViewPager.setVisibility(View.GONE);

        // tab
        View allTab = (View) mTabAll.getParent();
        // Listeners go on each checkbox's parent, so a tap anywhere in the tab area counts, not
        // only on the box.
        allTab.setOnClickListener(new AllTabClickListener(this));

        View cashTab = (View) mTabCash.getParent();
        cashTab.setOnClickListener(new CashTabClickListener(this));

        View cardCashTab = (View) mTabCardCash.getParent();
        cardCashTab.setOnClickListener(new CardCashTabClickListener(this));
    }

    /**
     * The synchronized method and the flag together mean concurrent calls make at most one
     * request. The flag is set before the request, so a quick second call returns early.
     */
    public synchronized void loadAdBanner() {
        if (adBannerLoading) {
            return;
        }

        adBannerLoading = true;
        estimateLoader.loadAdBanner(new AdBannerCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs mViewPager bound with its adapter set; it jumps to tabPosition without a scroll
        // animation.
        mViewPager.setCurrentItem(tabPosition, false);

        AnalyticsTracker.sendScreenView(getApplication(), getString(R.string.action_buy));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu를 생성한다.
        getMenuInflater().inflate(R.menu.card_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // Up arrow: close with the left-slide animation from finish, then log the event.
        if (id == android.R.id.home) {
            finish();
            AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_buy,
                    R.string.action_goback, -1);
            return true;
        } else if (id == R.id.action_card) {
            // The card item opens the card-benefit web page, titled with the card_benefit string.
            IntentNavigator.startCardBenefitWebViewActivity(this, getString(R.string.card_benefit));
            AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_buy,
                    R.string.action_card_benefit, -1);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A single top banner is not rotated; otherwise auto-rotation starts. onStop cancels the
        // timer, so it doesn't keep running while the screen is stopped.
        if (PrefsStore.getTopBannerCount(this) == 1) {
            mAdBannerViewPager.stopTopBannerSwipe();
        } else {
            mAdBannerViewPager.startTimer();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Writes exactly the keys that initView reads back.
        outState.putInt(KEY_TAB_POSITION, tabPosition);
        outState.putStringArrayList(INTENT_PRODUCT_SEQ_LIST, productSeqList);
        outState.putStringArrayList(INTENT_PRODUCT_COUNT_LIST, productCountList);
    }

    @Override
    public void onStop() {
        super.onStop();
        mAdBannerViewPager.cancelTimer();
    }


}
