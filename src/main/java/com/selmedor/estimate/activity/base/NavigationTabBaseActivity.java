/*
 * Shows one fragment at a time in the content FrameLayout, picked through a TabLayout. Both addTab
 * forms append a TabInfo to tabs in the order tabs join the TabLayout, so one position indexes
 * both. A selection reaches switchTab, which hides or detaches the previous fragment and shows,
 * attaches or adds the chosen one. selectedPosition is saved with the instance state and
 * reselected in onCreate.
 */
package com.selmedor.estimate.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.tabs.TabInfo;
import com.selmedor.estimate.util.Logger;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public abstract class NavigationTabBaseActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

	/**
	 * Bundle key under which onSaveInstanceState stores selectedPosition and onCreate reads it
	 * back.
	 */
	public static final String KEY_TAB_LAST_POSITION = "tab_last_position";
	protected abstract void setupActionBar(ActionBar actionBar);

	@Bind(R.id.content)
	public FrameLayout mRootActivity;

	@Bind(R.id.tabs) protected TabLayout mTabLayout;

	/**
	 * Index i holds tab i's fragment class, args, transaction type and any created fragment.
	 */
	private ArrayList<TabInfo> tabs = new ArrayList<>();
	/**
	 * TabInfo last switched to; null before the first switch, and compared by reference so
	 * reselecting it skips fragment work.
	 */
	private TabInfo currentTab;
	private int selectedPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout, bindings and tabs must exist before the saved position is reselected below.
		initLayout(savedInstanceState);

		if (savedInstanceState != null) {
			selectedPosition = savedInstanceState.getInt(KEY_TAB_LAST_POSITION);
			selectTab(selectedPosition);
			Logger.debug("savedInstanceState, lastPosition=%d", selectedPosition);
		}
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(KEY_TAB_LAST_POSITION, selectedPosition);
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
		Logger.debug("position=%s", tab.getPosition());
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		Logger.debug("position=%s", tab.getPosition());
		this.switchTab(tab.getPosition());
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
	}

	public void selectTab(int position) {
		if(mTabLayout==null) {return;}
		TabLayout.Tab tab = mTabLayout.getTabAt(position);
		// getTabAt gives null for an out-of-range position, so nothing is selected; otherwise
		// select() notifies onTabSelected.
		if (tab != null) {
			tab.select();
		}
	}

	/**
	 * Tab index 로 탭을 변경.
	 *
	 * @param position
	 */
	private void switchTab(int position) {
		// Throws when position has no TabInfo.
		TabInfo tabInfo = tabs.get(position);

		Logger.debug(">>>>p=%d", position);

		// When the current tab is chosen again no transaction runs, but selectedPosition is still
		// updated below.
		if (currentTab != tabInfo) {
			for (TabInfo tab : tabs) {
				// Each added SHOW_HIDE fragment not sharing the chosen class is hidden: with tabs
				// A, B, C, switching to B hides A and C.
				if (tab.transactionType == TabInfo.TransactionType.SHOW_HIDE) {
					Fragment fragment = getSupportFragmentManager().findFragmentByTag(tab.clss.getName());
					if (fragment != null && !tab.clss.getName().equals(tabInfo.clss.getName())) {
						hideFragment(fragment);
						Logger.debug(">>>>hide p=%d", position);
					}
				}

			}
			// 이전 프래그먼트가 있을 경우 detach 한다.
			if (currentTab != null && currentTab.fragment != null && currentTab.transactionType == TabInfo.TransactionType.ATTACH_DETACH) {
				// Detaching drops the fragment's view but keeps the instance for a later attach.
				detachFragment(currentTab.fragment);
				Logger.debug(">>>>detach p=%d", position);
			}

			// 현재 선택된 탭의 프래그먼트를 attach/show 하거나 새로 add 한다.
			if (tabInfo != null) {
				if (tabInfo.fragment == null) {
					// A fragment already under the class-name tag, such as one restored after
					// recreation, replaces the fresh instance so none is added twice.
					tabInfo.fragment = Fragment.instantiate(this, tabInfo.clss.getName(), tabInfo.args);
					Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabInfo.clss.getName());
					if (fragment != null) {
						tabInfo.fragment = fragment;
						if (tabInfo.transactionType == TabInfo.TransactionType.ATTACH_DETACH) {
							attachFragment(fragment);
							Logger.debug(">>>>newtab attach");
						} else {
							showFragment(fragment);
							Logger.debug(">>>>newtab show");
						}
					} else {
						// The tag is the class name, which the lookups above rely on.
						addFragment(tabInfo.fragment, tabInfo.clss.getName());
						Logger.debug(">>>>newtab add");
					}
				} else {
					if (tabInfo.transactionType == TabInfo.TransactionType.ATTACH_DETACH) {
						attachFragment(tabInfo.fragment);
						Logger.debug(">>>>newtab fragment is not null. attach");
					} else {
						showFragment(tabInfo.fragment);
						Logger.debug(">>>>newtab fragment is not null. show");
					}
				}
			} else {
				Logger.debug(">>>>newtab is null.");
			}
			currentTab = tabInfo;
		}
		selectedPosition = position;
	}

	protected void initLayout(Bundle savedInstanceState) {
		// Order matters: the views must be bound before setupTabs touches mTabLayout.
		setContentView(R.layout.activity_navigation_tab);
		bindViews();
		setupTabs();
		createWindowBackground();
	}

	/**
	 * UI 요소들을 설정한다.
	 */
	protected void bindViews() {
		ButterKnife.bind(this);
	}

	/**
	 * Tab 설정 시작.
	 */
	protected void setupTabs() {
		// Registers the tab listener before the subclass sets up its action bar, so tabs selected
		// from then on reach switchTab.
		finishActionMode();
		setupActionBar(getSupportActionBar());
	}

	public void addTab(int titleID, int iconID, Class<?> fragmentClass, Bundle args, TabInfo.TransactionType transactionType) {
		addTab(titleID, iconID, fragmentClass, args, false, transactionType);
	}

	public void addTab(int titleID, int iconID, Class<?> fragmentClass, Bundle args, boolean useAnimation,
					   TabInfo.TransactionType transactionType) {
		TabLayout.Tab tab = mTabLayout.newTab();

		//아이콘 이미지뷰를 탭의 커스텀 뷰로 사용한다.
		ImageView customView = new ImageView(this);
		customView.setImageResource(iconID);
		tab.setCustomView(customView);

		// The TabInfo is stored before the tab joins the TabLayout, so if adding also selects the
		// tab, switchTab already finds its entry.
		tabs.add(new TabInfo(tab, fragmentClass, args, transactionType));
		// The boolean is TabLayout's select flag: true selects the new tab at once.
		mTabLayout.addTab(tab, useAnimation);
	}


	/**
	 * 탭을 추가한다.
	 *
	 * @param resource   탭내에 보여질 커스텀 뷰
	 * @param args       argument
	 * @param tappedPush 추가하면서 탭을 선택할지 여부
	 */
	public void addTab(View resource, Class<?> fragmentClass, Bundle args, boolean tappedPush, TabInfo.TransactionType transactionType) {
		TabLayout.Tab tab = mTabLayout.newTab();
		tab.setCustomView(resource);
		tabs.add(new TabInfo(tab, fragmentClass, args, transactionType));
		mTabLayout.addTab(tab, tappedPush);
	}
	/**
	 * 탭을 선택하고 Argument를 전달한다.
	 */
	public void selectTab(int index, Bundle args) {

		// 선택할 아규먼트를 넣는다.
		TabInfo tabInfo = tabs.get(index);
		// Stored args are what switchTab passes to a fragment not yet created.
		tabInfo.args = args;
		// A fragment made earlier keeps its own arguments: they get the new ones, and the open tab
		// rebuilds its view, which reads them (e.g. a shared-cart link for the cart tab).
		if (tabInfo.fragment != null && tabInfo.fragment.getArguments() != null) {
			tabInfo.fragment.getArguments().putAll(args);
			if (tabInfo == currentTab) {
				detachFragment(tabInfo.fragment);
				attachFragment(tabInfo.fragment);
			}
		}
		// If index is already the selected tab, TabLayout reports a reselection and no switch
		// occurs.
		selectTab(index);
	}

	protected void finishActionMode() {
		mTabLayout.setOnTabSelectedListener(this);
	}

	protected void addFragment(Fragment fragment, String tag) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.content, fragment, tag);
		// commitAllowingStateLoss does not throw after state is saved, but such a change may be
		// lost on restore.
		transaction.commitAllowingStateLoss();
	}

	protected void detachFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.detach(fragment);
		transaction.commitAllowingStateLoss();
	}

	protected void attachFragment(Fragment fragment) {
		// Null fragments and a finishing activity are skipped, as in show and hide.
		if (fragment != null && !isFinishing()) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.attach(fragment);
			transaction.commitAllowingStateLoss();
		}
	}


	protected void showFragment(Fragment fragment) {
		if (fragment != null && !isFinishing()) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.show(fragment);
			transaction.commitAllowingStateLoss();
		}
	}

	protected void hideFragment(Fragment fragment) {
		if (fragment != null && !isFinishing()) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.hide(fragment);
			transaction.commitAllowingStateLoss();
		}
	}

	/**
	 * Empty hook called last in initLayout for subclasses to override.
	 */
	protected void createWindowBackground() {
	}

	public Fragment getTabFragment(int pTabPosition) {
		TabInfo tabInfo = tabs.get(pTabPosition);
		return tabInfo.getFragment();
	}

	public int getTabSelectedPosition() {
		return selectedPosition;
	}

}
