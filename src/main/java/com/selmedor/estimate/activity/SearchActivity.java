/*
 * Keyword search screen, started by ProductListFragment (request 200) with the extras "category",
 * "compare_map", "compare_key_list" and "visible". The toolbar holds the search field; below it
 * one of three areas shows at a time: the recent searches, the autocomplete suggestions, or the
 * results, which SearchProductListFragment shows in search_list_layout.
 *
 * The result given back carries "compare_map" and "compare_key_list": the ones received, until
 * the results fragment replaces them with its own selection when it is destroyed (see finish). A
 * "share_cart" code that comes back to this activity is handed on to the caller instead.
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
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends BaseActivity {
    /** Tag of the results fragment in search_list_layout. */
    private static final String TAG_SEARCH_RESULT = "search_product_list";
    private static final String STATE_KEYWORD = "search_keyword";
    private static final String STATE_RESULT_VISIBLE = "search_result_visible";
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

    /** The keyword the results fragment shows, or null before the first search. */
    private String currentKeyword;
    /** A share-cart code returned to this activity, handed on to the caller in finish. */
    private String shareCartCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        dataManager = new DataManager(this);
        readIntent(getIntent());

        // Until a results fragment replaces it, the caller gets back what it sent.
        Intent resultData = new Intent();
        resultData.putExtra("compare_map", compareMap);
        resultData.putExtra("compare_key_list", compareKeyList);
        setResult(RESULT_OK, resultData);

        initToolBar();
        initView();

        boolean resultVisible = false;
        if (savedInstanceState != null) {
            currentKeyword = savedInstanceState.getString(STATE_KEYWORD);
            resultVisible = savedInstanceState.getBoolean(STATE_RESULT_VISIBLE)
                    && getSupportFragmentManager().findFragmentByTag(TAG_SEARCH_RESULT) != null;
        }

        if (resultVisible) {
            showSearchResultLayout();
        } else {
            refreshRecentList();
            if (savedInstanceState == null) {
                mSearchLayout.postDelayed(new SearchFocusTask(this), FOCUS_DELAY_MS);
            }
        }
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
     * Asks for the suggestions for the typed text; AutoKeywordCallback shows them. A response is
     * dropped when the field no longer holds that text or the results are showing, so a late
     * answer cannot cover a search already made.
     */
    void requestAPI(final String keyword) {
        Logger.debug("keyword=%s", keyword);
        final AutoKeywordCallback callback = new AutoKeywordCallback(this, keyword);
        dataManager.loadAutoCompleteKeyword(keyword, new Callback<AutoCompleteKeywordModel>() {
            @Override
            public void onResponse(Call<AutoCompleteKeywordModel> call, Response<AutoCompleteKeywordModel> response) {
                if (!isCurrentQuery(keyword)) {
                    Logger.debug("stale keyword=%s", keyword);
                    return;
                }
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<AutoCompleteKeywordModel> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    private boolean isCurrentQuery(String keyword) {
        return !isFinishing()
                && searchView != null
                && mSearchListLayout.getVisibility() != View.VISIBLE
                && keyword.equals(searchView.getQuery().toString());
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
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        saveRecentSearch(keyword);
        KeyboardHelper.hideIme(mSearchLayout);
        showSearchResultLayout();
        showSearchResult(keyword);
    }

    private void saveRecentSearch(String keyword) {
        recentSearches.remove(keyword);
        recentSearches.add(0, keyword);
        PrefsStore.setSearchList(this, recentSearches);
        // The date shown next to the keyword in the autocomplete list.
        PrefsStore.setDateStr(this, keyword);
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
        currentKeyword = keyword;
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

    /**
     * With results behind the recent or autocomplete area, back returns to them; otherwise the
     * screen closes.
     */
    @Override
    public void onBackPressed() {
        if (currentKeyword != null
                && mSearchListLayout.getVisibility() != View.VISIBLE
                && getSupportFragmentManager().findFragmentByTag(TAG_SEARCH_RESULT) != null) {
            // The layout changes first, so setting the query does not ask for suggestions.
            showSearchResultLayout();
            searchView.setQuery(currentKeyword, false);
            searchView.clearFocus();
            KeyboardHelper.hideIme(mSearchLayout);
            return;
        }
        super.onBackPressed();
    }

    /**
     * A share-cart code (for example from a page opened from the results) closes the search and
     * goes back to the caller, which opens the cart with it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("share_cart") != null) {
            shareCartCode = data.getStringExtra("share_cart");
            Logger.debug("requestCode=%d, share_cart=%s", requestCode, shareCartCode);
            finish();
        }
    }

    /**
     * SearchProductListFragment sets the compare result in its onDestroy, which would come after
     * finish and be lost; it is removed here first so that its result is the one delivered.
     */
    @Override
    public void finish() {
        releaseSearchResult();
        if (shareCartCode != null) {
            Intent resultData = new Intent();
            resultData.putExtra("share_cart", shareCartCode);
            setResult(RESULT_OK, resultData);
        }
        KeyboardHelper.hideIme(mSearchLayout);
        super.finish();
        overridePendingTransition(R.anim.start_enter_left, R.anim.end_exit_left);
    }

    private void releaseSearchResult() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG_SEARCH_RESULT);
        if (fragment == null || fm.isDestroyed()) {
            return;
        }
        try {
            fm.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        } catch (IllegalStateException e) {
            Logger.error(e, "could not remove the result fragment: %s", e.getMessage());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_KEYWORD, currentKeyword);
        outState.putBoolean(STATE_RESULT_VISIBLE, mSearchListLayout.getVisibility() == View.VISIBLE);
    }
}
