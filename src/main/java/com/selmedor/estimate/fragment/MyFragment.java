/*
 * Hosts the My page: a toolbar with a centered title and a settings menu, over a tab layout and a
 * view pager holding wish folder, order list and notice pages. The pager is rebuilt in initView,
 * after any activity result, and each time the fragment is shown again, reading the login flag
 * from PrefsStore each time. The login button starts LoginActivity for a result and the settings
 * item starts SettingActivity; both send an analytics event. Arguments that carry mypage_url
 * trigger a posted tab selection and are then cleared so it does not repeat.
 */
package com.selmedor.estimate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.LoginActivity;
import com.selmedor.estimate.activity.SettingActivity;
import com.selmedor.estimate.adapter.FragmentListPagerAdapter;
import com.selmedor.estimate.fragment.base.CenterTitleToolBarBaseFragment;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.DisableSwipeViewPager;
import com.google.android.material.tabs.TabLayout;

public class MyFragment extends CenterTitleToolBarBaseFragment {
    /**
     * Request codes for startActivityForResult. onActivityResult here rebuilds the pager for
     * either code, and the child tab fragments compare results against REQUEST_LOGIN.
     */
    public final static int REQUEST_SETTING = 200;
    public final static int REQUEST_LOGIN = 100;

    @Bind(R.id.my_page_layout)
    RelativeLayout mMyLayout;

    @Bind(R.id.tabs)
    TabLayout mTabLayout;

    @Bind(R.id.my_viewpager)
    DisableSwipeViewPager mViewPager;

    @Bind(R.id.login_guide_layout)
    LinearLayout mLoginLayout;

    boolean viewReady = false;
    private Bundle savedState;

    private void setupViewPager(Boolean isLogin) {
        // Each call makes a new adapter with three new fragment instances. The add order (wish
        // folders, orders, notices) fixes the page indices.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager());

        adapter.addFragment(new WishFolderFragment(), getString(R.string.wish_product_title));
        adapter.addFragment(new OrderListFragment(), getString(R.string.order_list_title));
        adapter.addFragment(new NoticeFragment(), getString(R.string.notice_title));
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(adapter);
        // Links the tabs to the pager so that selecting a tab switches the page.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public View getContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_my_page, null, false);
    }

    public void handleArgument(Bundle args) {
        // Precondition: args must be non-null, since containsKey is called on it directly.
        if (args.containsKey("mypage_url")) {
            // Posted to run later on this thread's looper, not inside the current view setup call.
            new Handler().post(new SelectMypageTabRunnable(this));
            // arguments is clear for reload
            getArguments().clear();
        }

    }

    @Override
    public void initToolBar() {
        // Without this flag, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        setCenterTitle(getString(R.string.my));
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            // setDisplayOptions replaces all display flags with only home-as-up, and the next line
            // turns that flag off, so no flag stays set and the title shows only through
            // setCenterTitle.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setTitle(null);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewReady = true;
        setupViewPager(PrefsStore.isLogin(getContext()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code and result, so coming back from login or settings rebuilds the
        // tabs with the current login state.
        setupViewPager(PrefsStore.isLogin(getContext()));
    }

    @OnClick({R.id.login_btn})
    void onClick(View v){
        switch (v.getId()) {
            case R.id.login_btn:
                Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                // The result comes back to this fragment's onActivityResult, which rebuilds the
                // pager.
                startActivityForResult(loginIntent, REQUEST_LOGIN);
                getActivity().overridePendingTransition(R.anim.enter_scale, R.anim.hold);

                AnalyticsTracker.sendEventTracker(getActivity().getApplication(),
                        R.string.category_my,
                        R.string.action_login,
                        -1);
                break;

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps the settings item from being added twice when the menu is created
        // again.
        mToolbar.getMenu().clear();
        // Inflates into the toolbar's own menu, not into the menu passed in.
        inflater.inflate(R.menu.setting_menu, mToolbar.getMenu());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again rebuilds the pager, so it reflects a login or logout done
        // while it was hidden.
        if(!hidden){
            Logger.d("hidden false");
            setupViewPager(PrefsStore.isLogin(getActivity()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings opens with a slide transition; any other item falls through to the base class.
        if (item.getItemId() == R.id.action_setting) {
            Intent setIntent = new Intent(getContext(), SettingActivity.class);
            startActivityForResult(setIntent, REQUEST_SETTING);
            getActivity().overridePendingTransition(R.anim.start_enter_right, R.anim.start_exit_left);
            AnalyticsTracker.sendEventTracker(getActivity().getApplication(),
                    R.string.new_category_my,
                    R.string.action_setting,
                    -1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the last non-null state; a null bundle on first creation leaves the field
        // unchanged.
        if (savedInstanceState != null) {
            savedState = savedInstanceState;
        }
        // Runs on every view creation, but matched arguments are cleared, so the tab selection
        // happens only once per arguments bundle.
        handleArgument(getArguments());
        Logger.d(">>>>>");

    }
}
