/*
 * Keyword search screen, started by ProductListFragment (request 200) with the extras "category",
 * "compare_map", "compare_key_list" and "visible". The toolbar holds the search field; below it
 * one of three areas shows at a time: the recent searches, the autocomplete suggestions, or the
 * results, which SearchProductListFragment shows in search_list_layout.
 */
package com.selmedor.estimate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.BaseActivity;
import com.selmedor.estimate.adapter.AutoCompleteKeywordAdapter;
import com.selmedor.estimate.adapter.SearchListAdapter;
import com.selmedor.estimate.data.model.AutoCompleteKeywordModel;
import com.selmedor.estimate.data.model.AutoCompleteKeywordValuesMedel;
import com.selmedor.estimate.fragment.SearchProductListFragment;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.KeyboardHelper;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SearchActivity extends BaseActivity {
    /** Tag of the results fragment in search_list_layout. */
    private static final String TAG_SEARCH_RESULT = "search_product_list";
    /** Delay before the search field takes focus and opens the keyboard on a fresh start. */
    private static final long FOCUS_DELAY_MS = 300;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    /** The layout around the search field; SearchFocusTask opens the keyboard against it. */
    @Bind(R.id.search_layout)
    LinearLayout mSearchLayout;
    @Bind(R.id.search_view)
    SearchView searchView;

    /** Results container hosting SearchProductListFragment. */
    @Bind(R.id.search_list_layout)
    FrameLayout mSearchListLayout;

    /** Recent searches: title bar, list, and the notices for no recent search / no suggestion. */
    @Bind(R.id.recent_search_layout)
    LinearLayout mRecentSearchLayout;
    @Bind(R.id.recent_title_bar)
    LinearLayout mRecentTitleBar;
    @Bind(R.id.recent_search_clear)
    TextView mRecentClearButton;
    @Bind(R.id.recent_search_list)
    RecyclerView mListView;
    @Bind(R.id.no_recent_list)
    TextView mNoRecentList;
    @Bind(R.id.no_search_list)
    TextView mNoSearchList;

    /** Autocomplete: the suggestion list with its switch-off bar, or the switched-off notice. */
    @Bind(R.id.auto_keyword_list_layout)
    LinearLayout mAutoKeywordList;
    @Bind(R.id.auto_keyword_recycler)
    RecyclerView mRecyclerView;
    @Bind(R.id.auto_keyword_on_layout)
    LinearLayout mAutoKeywordOnLayout;
    @Bind(R.id.auto_keyword_off_layout)
    LinearLayout mAutoKeywordOffLayout;

    AutoCompleteKeywordAdapter autoKeywordAdapter;
    ArrayList<AutoCompleteKeywordValuesMedel> autoKeywords;

    /**
     * Newest first. The adapter holds this same list, so it is only ever changed in place.
     */
    ArrayList<String> recentSearches;
    SearchListAdapter searchListAdapter;

    private DataManager dataManager;

    // Arguments for SearchProductListFragment, from the launching intent.
    private String category;
    private boolean visible;
    private HashMap<String, CartItem> compareMap;
    private ArrayList<String> compareKeyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        dataManager = new DataManager(this);
        readIntent(getIntent());

        initToolBar();
        initView();
        refreshRecentList();
        mSearchLayout.postDelayed(new SearchFocusTask(this), FOCUS_DELAY_MS);
    }

    private void readIntent(Intent intent) {
        category = intent.getStringExtra("category");
        // "visible" is only sent when products are being compared.
        visible = intent.getBooleanExtra("visible", false);
        compareMap = (HashMap<String, CartItem>) intent.getSerializableExtra("compare_map");
        compareKeyList = intent.getStringArrayListExtra("compare_key_list");
        Logger.debug("category=%s, visible=%b, compareMap=%s, compareKeyList=%s", category, visible, compareMap, compareKeyList);
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        searchView.setIconifiedByDefault(false);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchQueryTextListener(this));
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusChangeListener(this));
    }

    private void initView() {
        // recent searches
        recentSearches = PrefsStore.getSearchList(this);
        searchListAdapter = new SearchListAdapter(this, recentSearches);
        searchListAdapter.setOnItemClickListener(new SearchWordCallback(this));
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(searchListAdapter);
        mRecentClearButton.setOnClickListener(new ClearSearchClickListener(this));

        // autocomplete
        autoKeywords = new ArrayList<>();
        autoKeywordAdapter = new AutoCompleteKeywordAdapter(this, autoKeywords);
        autoKeywordAdapter.setOnItemClickListener(new SearchKeywordClickListener(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(autoKeywordAdapter);
        setVisibleAutoKeywordLayout(PrefsStore.getAutoKeywordOnOff(this));
    }

    /**
     * Shows the recent-search area: the title bar and list when there are recent searches, the
     * no-recent notice when there are none. The no-suggestion notice is hidden.
     */
    void refreshRecentList() {
        Logger.debug("recentSearches=%s", recentSearches);
        mRecentSearchLayout.setVisibility(View.VISIBLE);
        mNoSearchList.setVisibility(View.GONE);
        showRecentGroup();
    }

    private void showRecentGroup() {
        boolean empty = recentSearches == null || recentSearches.isEmpty();
        mRecentTitleBar.setVisibility(empty ? View.GONE : View.VISIBLE);
        mListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mNoRecentList.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * true: the suggestion list (with its switch-off bar) shows in the autocomplete area, and the
     * recent-search group and its empty notice are set back by the list; false: the autocomplete
     * area shows only the switched-off notice with its switch-on button.
     */
    void setVisibleAutoKeywordLayout(boolean visible) {
        mRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mAutoKeywordOnLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        mAutoKeywordOffLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        if (visible) {
            showRecentGroup();
        }
    }

    /**
     * Asks for the suggestions for the typed text; AutoKeywordCallback shows them, unless the
     * results already show, so that a late answer cannot cover a search already made.
     */
    void requestAPI(String keyword) {
        Logger.debug("keyword=%s", keyword);
        dataManager.loadAutoCompleteKeyword(keyword, new AutoKeywordCallback(this, keyword) {
            @Override
            public void onResponse(Call<AutoCompleteKeywordModel> call, Response<AutoCompleteKeywordModel> response) {
                if (mSearchListLayout.getVisibility() != View.VISIBLE) {
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * The search field's submit (SearchView submits only text that is not blank).
     */
    void submitSearch(String query) {
        String keyword = query.trim();
        Logger.debug("query=%s", keyword);
        initKeywordSearch(keyword);
    }

    /**
     * A search for a chosen autocomplete keyword or a submitted text: the suggestion area closes
     * and the search runs.
     */
    void initKeywordSearch(String keyword) {
        Logger.debug("keyword=%s", keyword);
        mAutoKeywordList.setVisibility(View.GONE);
        searchKeyword(keyword);
    }

    /**
     * Puts the keyword at the top of the recent searches, hides the keyboard and shows the
     * results for it.
     */
    void searchKeyword(String keyword) {
        Logger.debug("keyword=%s", keyword);
        saveRecentSearch(keyword);
        KeyboardHelper.hideIme(mSearchLayout);
        showSearchResultLayout();
        showSearchResult(keyword);
    }

    private void saveRecentSearch(String keyword) {
        recentSearches.remove(keyword);
        recentSearches.add(0, keyword);
        PrefsStore.setSearchList(this, recentSearches);
        searchListAdapter.notifyDataSetChanged();
    }

    private void showSearchResultLayout() {
        mRecentSearchLayout.setVisibility(View.GONE);
        mAutoKeywordList.setVisibility(View.GONE);
        mSearchListLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The first search adds SearchProductListFragment; later ones reuse it, so the compare
     * selection made in it carries over.
     */
    private void showSearchResult(String keyword) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment current = fm.findFragmentByTag(TAG_SEARCH_RESULT);
        if (current instanceof SearchProductListFragment && current.getView() != null) {
            ((SearchProductListFragment) current).search(keyword);
            return;
        }

        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putString("category", category);
        args.putBoolean("visible", visible);
        args.putSerializable("compare_map", compareMap);
        args.putStringArrayList("compare_key_list", compareKeyList);

        SearchProductListFragment fragment = new SearchProductListFragment();
        fragment.setArguments(args);
        fm.beginTransaction()
                .replace(R.id.search_list_layout, fragment, TAG_SEARCH_RESULT)
                .commitNowAllowingStateLoss();
    }

    /**
     * For the binder: the autocomplete switch-off and switch-on buttons.
     */
    @OnClick({R.id.auto_keyword_off, R.id.auto_keyword_on})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auto_keyword_off:
                PrefsStore.setAutoKeywordOnOff(getApplicationContext(), false);
                mAutoKeywordList.setVisibility(View.VISIBLE);
                setVisibleAutoKeywordLayout(false);
                break;
            case R.id.auto_keyword_on:
                PrefsStore.setAutoKeywordOnOff(getApplicationContext(), true);
                setVisibleAutoKeywordLayout(true);
                String query = searchView.getQuery().toString();
                if (TextUtils.isEmpty(query)) {
                    mAutoKeywordList.setVisibility(View.GONE);
                    refreshRecentList();
                } else {
                    requestAPI(query);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        KeyboardHelper.hideIme(mSearchLayout);
        super.finish();
        overridePendingTransition(R.anim.start_enter_left, R.anim.end_exit_left);
    }
}
