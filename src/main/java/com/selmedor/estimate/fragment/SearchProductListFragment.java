/*
 * Shows keyword search results as a category column beside a paged product list, with sort, option
 * filtering, cart and compare controls. Categories come from CategoryListLoadTask on first
 * creation, or are rebuilt from saved state, and makeCategoryGroupList flattens them into
 * categoryItems. selectCategory resets paging and filters, then loadData asks productRepository
 * for a page using searchKeyword, the category's section, makerCode and the sort code. Responses
 * reach onProductsLoaded, which replaces or appends rows and decides when paging stops. Options
 * chosen in TotalSearchOptionActivity return through onActivityResult as makerCode and
 * optionValue. Compare changes are both broadcast and written as the host activity's result.
 */
package com.selmedor.estimate.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.TotalSearchOptionActivity;
import com.selmedor.estimate.adapter.CategoryAdapter;
import com.selmedor.estimate.adapter.SearchProductListAdapter;
import com.selmedor.estimate.adapter.items.KeywordSearchItem;
import com.selmedor.estimate.data.model.ProductListItemModel;
import com.selmedor.estimate.data.model.SearchCategoryModel;
import com.selmedor.estimate.data.model.SearchProductItemModel;
import com.selmedor.estimate.data.model.SearchProductListModel;
import com.selmedor.estimate.data.model.SecondCategoryModel;
import com.selmedor.estimate.data.model.TotalSearchOptionValuesModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.network.CategoryInfo;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.network.ProductSortOrder;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.EndlessScrollListener;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.threadpoolbackgroundservice.BackgroundExecutorService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SearchProductListFragment extends ProductListFragment {
    /**
     * Bundle keys written in onSaveInstanceState and read back in onViewCreated; the selected
     * category and the spinner position use literal keys instead.
     */
    public static final String KEY_SEARCH_KEYWORD = "search_keyword";
    public static final String KEY_CATEGORY_LIST = "category_list";
    public static final String KEY_TOTAL_COUNT = "total_count";


    /**
     * Text from the arguments or search(); onClickReSearchButton copies it into searchKeyword,
     * which is the value the load calls send.
     */
    String keyword;
    String category;
    /**
     * Read from the "visible" argument; on a fresh start it decides whether the compare layout
     * opens, and a restore resets it to false.
     */
    private boolean visible;
    String searchKeyword;
    /**
     * Raw first-level categories, saved whole in onSaveInstanceState so categoryItems can be
     * rebuilt after recreation.
     */
    ArrayList<SearchCategoryModel> categoryList;
    /**
     * Pipe-joined value seqs of chosen options whose attribute seq is "-1", sent with each load;
     * cleared on every category change.
     */
    private String makerCode = "";
    /**
     * Display text of all chosen option names; when it is non-empty, updateHeader puts it in the
     * header and the option button shows a count.
     */
    private String optionValue = "";
    /**
     * Count string given to the "전체" entry and saved with the instance state.
     */
    String searchTotalCount;
    /**
     * Options returned by the option screen; sent back to it on the next open, read for the button
     * count, and set to null on category change.
     */
    private ArrayList<TotalSearchOptionValuesModel> attributes;
    String conversion;

    /**
     * One callback instance serves both the first-page and the load-more requests;
     * onProductsLoaded tells them apart through isLoadingMore.
     */
    ResultCallback<SearchProductListModel> productListCallback = new SearchProductListCallback(this);

    /**
     * Runs CategoryListLoadTask on the shared background executor with the current activity;
     * called on first view creation, on retry and from search().
     */
    private void loadCategoryList() {
        BackgroundExecutorService.getInstance().execute(new CategoryListLoadTask(this, getActivity()));
    }

    private void clearOptionValues() {
        makerCode = "";
        optionValue = "";
    }

    /**
     * Replaces the categories with a lone "전체" entry of count "0" and selects it; with one item
     * selectCategory sets totalCount to 0 and refreshes the header without a request.
     */
    final void resetCategories() {
        makeCategoryGroupList(new ArrayList<SearchCategoryModel>(), "0");
        selectCategory(0);
        // Must run after makeCategoryGroupList, which enables the option button again when it
        // finishes.
        mSearchOption.setClickable(false);
    }

    @Override
    public void initToolBar() {
        mToolbar.setVisibility(View.GONE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mAdToolBar.setVisibility(View.GONE);
        mFabButton.setVisibility(View.INVISIBLE);

        // The search adapter replaces the base one, and its header starts empty until updateHeader
        // sets one.
        productAdapter = new SearchProductListAdapter(productItems, compareMap);
        setupProductList(productAdapter);
        productAdapter.setHeader(null);

        // On a fresh start the compare toggle follows visible, e.g. visible=false checks the
        // toggle and hides the layout; on restore the category argument, compare selection and
        // visibility are dropped.
        if (savedInstanceState == null) {
            setupCompareControls();
            Logger.debug("isVisible=" + visible);
            mCompareUpDownBtn.setChecked(!visible);
            mCompareLayout.setVisibility(!visible ? View.GONE : View.VISIBLE);
        } else {
            category = null;
            compareMap.clear();
            visible = false;
        }
        setupOrderbySpinner(R.array.search_sort_array, "search");
    }

    @Override
    public void loadData(int groupCategoryListPosition, boolean isMoreCall) {
        Logger.debug("call load category product list(groupCategoryListIndex=%s, useMore=%b)", groupCategoryListPosition, isMoreCall);

        // Throws if the position is outside categoryItems; callers must keep it in range.
        Object categoryItem = categoryItems.get(groupCategoryListPosition);

        if (categoryItem instanceof SecondCategoryModel) {
            SecondCategoryModel categoryModel = (SecondCategoryModel) categoryItem;

            // Setting isLoadingMore makes onProductsLoaded append the page, and the stored request
            // lets a later first-page load cancel it.
            if (isMoreCall) {
                isLoadingMore = true;
                moreCallRequest = productRepository.loadMoreSearchProductList(
                        searchKeyword,
                        categoryModel.getServiceSectionSeq(),
                        makerCode,
                        makeOrderByString(orderBy),
                        this,
                        productListCallback);

                Logger.debug("call load more.");
            } else {
                // A first-page load cancels any pending load-more request and clears the flag, so
                // onProductsLoaded treats the next response as a replacement for the list.
                if (isLoadingMore) {
                    cancelCallMoreProductList(moreCallRequest);
                    moreCallRequest = null;

                    isLoadingMore = false;
                    Logger.debug("morecall cancel request.");
                }

                productRepository.loadSearchProductList(
                        searchKeyword,
                        categoryModel.getServiceSectionSeq(),
                        makerCode,
                        makeOrderByString(orderBy),
                        this,
                        productListCallback);

                Logger.debug("call load");
            }
        } else {
            Logger.debug("categoryItem is not CategoryModel");
        }
    }

    /**
     * Flattens every second category of the given first categories, adds a "전체" (all) entry
     * carrying totalCount, and sorts the result. A null entry, or one without second categories,
     * stops the rebuild and leaves categoryItems and the option button unchanged.
     */
    public void makeCategoryGroupList(List<SearchCategoryModel> categoryList, String totalCount) {
        ArrayList<SecondCategoryModel> groupCategoreis = new ArrayList<>();
        for (SearchCategoryModel categoryModel : categoryList) {
            if (categoryModel != null && categoryModel.getSecondCategory() != null) {
                for (SecondCategoryModel secondCategory : categoryModel.getSecondCategory()) {
                    groupCategoreis.add(secondCategory);
                }
            } else {
                return;
            }
        }
        groupCategoreis.add(0, new SecondCategoryModel("전체", totalCount));
        // Sorting uses SecondCategoryModel's own ordering, so the final position of "전체" depends
        // on it and not on the insert at index 0.
        Collections.sort(groupCategoreis);
        categoryItems.clear();
        categoryItems.addAll(groupCategoreis);
        Logger.debug("categoryGroupList size=%d", categoryItems.size());
        // The button is enabled only after a full rebuild; an early return leaves it as it was.
        mSearchOption.setClickable(true);
    }

    /**
     * Maps a sort order to the code string the search requests carry, e.g.
     * GOODSINFO_CASH_PRICE_DESC gives "3|2"; any order not listed falls back to the
     * PRODUCT_POPULAR_DESC code "1|2".
     */
    public String makeOrderByString(ProductSortOrder orderByCode) {
        String orderBy;
        switch (orderByCode) {
            case PRODUCT_POPULAR_DESC:
                orderBy = "1|2";
                break;
            case PRODUCT_INPUT_DATE_DESC:
                orderBy = "2|2";
                break;
            case GOODSINFO_CASH_PRICE_ASC:
                orderBy = "3|1";
                break;
            case GOODSINFO_CASH_PRICE_DESC:
                orderBy = "3|2";
                break;
            case PRODUCT_NAME_ASC:
                orderBy = "4|1";
                break;
            default:
                orderBy = "1|2";
                break;
        }
        return orderBy;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            attributes = (ArrayList<TotalSearchOptionValuesModel>) data.getSerializableExtra("attribute");
            applyAttributes(attributes);
            productRepository.resetPage();
            loadData(selectedCategoryIndex, false);
        }
    }

    @OnClick({R.id.recommend_estimate_button, R.id.search_option, R.id.search_option_button})
    @Override
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_option:
            case R.id.search_option_button:
                // Opens the options only when an entry exists at selectedCategoryIndex; it sends
                // the keyword, that entry's section seq and the current attributes.
                if(categoryItems.size() > selectedCategoryIndex && categoryItems.size() > 0) {
                    SecondCategoryModel category = (SecondCategoryModel) categoryItems.get(selectedCategoryIndex);
                    Intent searchOptionIntent = new Intent(getContext(), TotalSearchOptionActivity.class);
                    searchOptionIntent.putExtra("keyword", searchKeyword);
                    searchOptionIntent.putExtra("serviceSectionSeq", category.getServiceSectionSeq());
                    searchOptionIntent.putExtra("attribute", attributes);
                    startActivityForResult(searchOptionIntent, 100);

                    AnalyticsTracker.sendEventTracker(((Activity) getContext()).getApplication(), R.string.category_keyword_search_result, R.string.action_detail_search, -1);
                }
                break;
            case R.id.recommend_estimate_button:
                IntentNavigator.startRecommendEstimateWebViewActivity(getActivity());
                AnalyticsTracker.sendEventTracker(((Activity) getContext()).getApplication(), R.string.category_keyword_search_result, R.string.action_recommend_estimate, -1);
                break;
        }

    }

    @Override
    public void onClickCart(View v, boolean isChecked, int position) {
        Logger.debug("Cart check state=%b. position=%d, max=%s", isChecked, position, CartManager.getInstance().isMaxCartCount(getContext()));

        if (PrefsStore.getCartType(getActivity()) == 0) {
            CategoryInfo category = (CategoryInfo) categoryItems.get(selectedCategoryIndex);
            CheckBox checkBox = (CheckBox) v;

            if (isChecked) {
                // At the cart limit the box is unchecked again and nothing is added.
                if (CartManager2.getInstance().isMaxCartCount(getContext())) {
                    DialogHelper.showCloseSnackbar(mRootLayout, getString(R.string.alert_max_cart_count_message), getContext());
                    // don't select
                    checkBox.setChecked(false);
                    return;
                }
                final SearchProductItemModel item = (SearchProductItemModel) productItems
                        .get(position);
                final CartItem cartItem = item;

                AnalyticsTracker.sendEventTracker(getActivity().getApplication(), getString(R.string.category_keyword_search_result), getString(R.string
                        .action_put), cartItem.getProductSeq());

                // When the selected category has no link category seq, a category is built from
                // the product's own link seq, section seq and section name.
                if (category.getLinkCategorySeq() == null) {
                    category = new SecondCategoryModel(item.getLinkCategorySeq(), item.getServiceSectionSeq(), item.getServiceSectionName());
                }

                final boolean insertResult = CartManager2.getInstance().insertProductToCart(
                        getContext(),
                        category,
                        cartItem,
                        false,
                        0,
                        isChecked);
                // The count event is sent before the insert result is checked, so it also fires
                // when the insert fails.
                CartManager2.getInstance().notifyCartCountEvent(category.getLinkCategorySeq());
                // 실패인 경우
                if (!insertResult) {
                    DialogHelper.showCloseSnackbar(mRootLayout, getString(R.string.no_category_cart_insert), getContext());
                    // don't select
                    checkBox.setChecked(false);
                }
            } else {
                // Removal uses the selected category as it is, without the fallback built when
                // adding.
                final CartItem cartItem = (CartItem) productItems.get(position);
                CartManager2.getInstance().removeProductToCart(getContext(), category, cartItem);
                CartManager2.getInstance().notifyCartCountEvent(category.getLinkCategorySeq());
            }
        } else {
            // Same steps against CartManager, except that adding sends no analytics event here.
            CategoryInfo category = (CategoryInfo) categoryItems.get(selectedCategoryIndex);
            CheckBox checkBox = (CheckBox) v;

            if (isChecked) {
                if (CartManager.getInstance().isMaxCartCount(getContext())) {
                    DialogHelper.showCloseSnackbar(mRootLayout, getString(R.string.alert_max_cart_count_message), getContext());
                    // don't select
                    checkBox.setChecked(false);
                    return;
                }
                final SearchProductItemModel item = (SearchProductItemModel) productItems
                        .get(position);
                final CartItem cartItem = item;

                if (category.getLinkCategorySeq() == null) {
                    category = new SecondCategoryModel(item.getLinkCategorySeq(), item.getServiceSectionSeq(), item.getServiceSectionName());
                }

                final boolean insertResult = CartManager.getInstance().insertProductToCart(
                        getContext(),
                        category,
                        cartItem,
                        false,
                        0,
                        isChecked);
                CartManager.getInstance().notifyCartCountEvent(category.getLinkCategorySeq());
                // 실패인 경우
                if (!insertResult) {
                    DialogHelper.showCloseSnackbar(mRootLayout, getString(R.string.no_category_cart_insert), getContext());
                    // don't select
                    checkBox.setChecked(false);
                }
            } else {
                final CartItem cartItem = (CartItem) productItems.get(position);
                CartManager.getInstance().removeProductToCart(getContext(), category, cartItem);
                CartManager.getInstance().notifyCartCountEvent(category.getLinkCategorySeq());
            }
        }
    }

    @Override
    public void onClickGroupCategoryListItem(View View, int position) {
        Logger.debug("click groupCategoryPosition=%s", position);
        selectCategory(position);
    }

    @Override
    public void onClickProductCompare(View View, boolean isChecked, int position) {
        super.onClickProductCompare(View, isChecked, position);
        CartItem item = (CartItem) productItems.get(position);
        if (item instanceof SearchProductItemModel) {
            sendCompareBroadcast(1, (SearchProductItemModel) item, isChecked);
        }
        setCompareResult();
    }

    @Override
    public void onClickReSearchButton() {
        Logger.debug("keyword=%s, conversion=%s, searchKeyword=%s", keyword, conversion, searchKeyword);
        searchKeyword = keyword;
        productRepository.resetPage();
        loadData(selectedCategoryIndex, false);
    }

    @Override
    public void onClickReTryButton() {
        Logger.debug(">>");
        loadCategoryList();
        mSearchOption.setClickable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(">>>> init data");

        Bundle args = getArguments();
        // Arguments must be set; the keyword, category, visibility flag and compare selection all
        // come from them.
        keyword = args.getString("keyword");
        category = args.getString("category");
        visible = args.getBoolean("visible");
        HashMap<String, CartItem> compareMap = (HashMap<String, CartItem>) args.getSerializable("compare_map");
        ArrayList<String> compareKeyList = args.getStringArrayList("compare_key_list");

        // Rebuilds the compare map in the order of compare_key_list, because a HashMap keeps no
        // order; a key absent from the map is put with a null value.
        this.compareMap = new LinkedHashMap<>();
        if (compareKeyList != null && compareMap != null) {
            for (String key : compareKeyList) {
                this.compareMap.put(key, compareMap.get(key));
            }
        }

        if (categoryList == null) {
            categoryList = new ArrayList<>();
        }

        Logger.debug("mCurrentProductList=" + productItems);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears the toolbar menu before inflating, so it holds only the search_menu items.
        mToolbar.getMenu().clear();
        inflater.inflate(R.menu.search_menu, mToolbar.getMenu());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Hands the current compare selection back to the host activity, with the keys in their
        // order, so the caller can restore it. It is also set whenever the selection changes,
        // because a result set after the activity finishes is not delivered.
        setCompareResult();
    }

    /**
     * Writes the compare map and its keys in map order under the same extra names that onCreate
     * reads from its arguments.
     */
    private void setCompareResult() {
        Intent resultData = new Intent();
        resultData.putExtra("compare_map", compareMap);
        resultData.putExtra("compare_key_list", new ArrayList<>(compareMap.keySet()));
        // getActivity() must still be non-null at this point.
        getActivity().setResult(Activity.RESULT_OK, resultData);
    }

    @Override
    public void onPause() {
        super.onPause();
        DialogHelper.dismissSnackbar();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(KEY_SEARCH_KEYWORD, searchKeyword);
        outState.putParcelableArrayList(KEY_CATEGORY_LIST, categoryList);
        outState.putString(KEY_TOTAL_COUNT, searchTotalCount);
        outState.putInt("select_category", selectedCategoryIndex);
        outState.putInt("select_orderby", mProductOrderbySpinner.getSelectedItemPosition());
        Logger.debug("mCategoryList=%s, mTotalCount=%s, mCurrentGroupCategoryListPosition=%d, getSelectedItemPosition=%d", categoryList, searchTotalCount, selectedCategoryIndex, mProductOrderbySpinner
                .getSelectedItemPosition());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // categories
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mCategoryListView.setLayoutManager(layoutManager);
        categoryAdapter = new CategoryAdapter(getActivity(), categoryItems);
        categoryAdapter.setOnCategoryClickListener(new CategoryClickListener(this));
        mCategoryListView.setAdapter(categoryAdapter);
        Logger.debug("mCurrentGroupCategoryListPosition=%d", selectedCategoryIndex);
        if (savedInstanceState != null) {
            Logger.debug(">>>");
            // Defaults to 1 when the key is absent. The saved category list rebuilds
            // categoryItems before the selection is marked.
            selectedCategoryIndex = savedInstanceState.getInt("select_category", 1);
            categoryList = savedInstanceState.getParcelableArrayList(KEY_CATEGORY_LIST);
            searchTotalCount = savedInstanceState.getString(KEY_TOTAL_COUNT);
            searchKeyword = savedInstanceState.getString(KEY_SEARCH_KEYWORD);
            Logger.debug(">>mCategoryList=%s, mTotalCount=%s", categoryList, searchTotalCount);
            makeCategoryGroupList(categoryList, searchTotalCount);
            // The restored index is not checked against the list size, so it must fall inside the
            // rebuilt categoryItems.
            if(categoryItems != null && categoryItems.size() > 0) {
                ((SecondCategoryModel) categoryItems.get(selectedCategoryIndex)).setSelected(true);
            }
            mCategoryListView.getAdapter().notifyDataSetChanged();
            int orderbyPosition = savedInstanceState.getInt("select_orderby");
            // selectCategory calls resetOrderby, which moves the spinner to 0, so it is called
            // only when the saved sort was already position 0; any other saved sort starts no load
            // here.
            if (orderbyPosition == 0) {
                selectCategory(selectedCategoryIndex);
                Logger.debug("restore select(%d). orderby is 0(%d)", selectedCategoryIndex, orderbyPosition);
            } else {
                Logger.debug("restore select(%d)", selectedCategoryIndex);
            }
        } else {
            loadCategoryList();
        }
    }

    /**
     * Stores the new keyword and reloads categories; searchKeyword is not changed here.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        Logger.debug("mCurrentGroupCategoryListPosition=%d", selectedCategoryIndex);
        loadCategoryList();
    }

    @Override
    public void selectOrderby(ProductSortOrder orderby) {
        if (orderBy == orderby) {
            Logger.debug("selected orderby is equals(%s=%s)", orderBy.name(), orderby.name());
            return;
        }
        Logger.debug("selected orderby is selected(%s)", orderby.name());

        orderBy = orderby;
        productRepository.resetPage();

        Logger.debug(">>mGroupCategoryList=" + categoryItems.size());
        if (selectedCategoryIndex > -1) {
            loadData(selectedCategoryIndex, false);
        }
    }

    @Override
    public void selectOrderbyPosition(int position) {
        switch (position) {
            case 0:
                selectOrderby(ProductSortOrder.PRODUCT_POPULAR_DESC);
                break;
            case 1:
                selectOrderby(ProductSortOrder.PRODUCT_INPUT_DATE_DESC);
                break;
            case 2:
                selectOrderby(ProductSortOrder.GOODSINFO_CASH_PRICE_ASC);
                break;
            case 3:
                selectOrderby(ProductSortOrder.GOODSINFO_CASH_PRICE_DESC);
                break;
            case 4:
                selectOrderby(ProductSortOrder.PRODUCT_NAME_ASC);
                break;
        }
    }

    @Override
    public void showNetworkErrorDialog(DialogInterface.OnClickListener retryClickListener, DialogInterface.OnClickListener cancelClickListener, DataManager.ApiCall apiCall) {
        Logger.debug(">>");
        retryRequest = apiCall;
    }

    /**
     * Shows the plain label when isInit; otherwise it adds the attribute count, styled in light
     * red, e.g. three options give the label followed by " 3".
     */
    private void updateOptionButton(boolean isInit) {
        if (isInit) {
            mSearchOption.setText(getString(R.string.product_option));
        } else {
            final String optionText = getString(R.string.product_option) + " " + attributes.size();
            mSearchOption.setText(CommonUtils.changeTextStyle(optionText, String.valueOf(attributes.size()), ContextCompat.getColor(getContext(), R.color.light_red), false));
        }
    }

    /**
     * optionValue becomes non-empty only in applyAttributes, after attributes has been assigned,
     * so updateOptionButton(false) can read attributes.size().
     */
    final void updateHeader() {
        if (!TextUtils.isEmpty(optionValue)) {
            productAdapter.setHeader(new KeywordSearchItem(keyword, conversion, searchKeyword, String.valueOf(totalCount), optionValue));
            updateOptionButton(false);
            Logger.debug("productlist set header(%s)", optionValue != null ? optionValue : "");
        } else {
            productAdapter.setHeader(new KeywordSearchItem(keyword, conversion, searchKeyword, String.valueOf(totalCount)));
            updateOptionButton(true);
            Logger.debug("productlist not set header(%s)", optionValue != null ? optionValue : "");
        }
    }

    @Override
    protected void animateCompareLayout(boolean loadingState) {
        super.animateCompareLayout(loadingState);
        if (loadingState) {
            sendCompareBroadcast(5, (CartItem) null);
        } else {
            sendCompareBroadcast(4, (CartItem) null);
        }
    }

    /**
     * Does nothing while detached. Marks the entry selected, restarts paging and clears options
     * and attributes. With more than one entry it resets the sort and loads the first page; a lone
     * entry shows a zero count instead.
     */
    void selectCategory(int groupCategoryListPosition) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        Logger.debug("categoryIndex=%s", groupCategoryListPosition);
        Object categoryItem = categoryItems.get(groupCategoryListPosition);
        if (categoryItem instanceof SecondCategoryModel) {
            SecondCategoryModel category = (SecondCategoryModel) categoryItem;
            category.setSelected(true);
            selectedCategoryIndex = groupCategoryListPosition;
            productRepository.resetPage();

            clearOptionValues();
            updateOptionButton(true);
            attributes = null;

            // One entry means only "전체" was added and no second categories exist, e.g. after
            // resetCategories, so no request is sent.
            if(categoryItems.size() > 1) {
                resetOrderby();
                this.loadData(selectedCategoryIndex, false);
            } else {
                totalCount = 0;
                updateHeader();
            }
        } else {
            Logger.debug("categoryItem is not CategoryModel");
        }
    }

    @Override
    protected void resetOrderby() {
        orderBy = ProductSortOrder.PRODUCT_POPULAR_DESC;
        mProductOrderbySpinner.setSelection(0);
    }

    void onProductsLoaded(List<SearchProductItemModel> productList) {

        productLayoutManager.setForceStop(false);

        // A first-page response replaces the list: it scrolls to the top and clears the old rows
        // before the new ones are added.
        if (!isLoadingMore) {
            if (productItems.size() > 0) {
                mProductListView.scrollToPosition(0);
                productItems.clear();
                Logger.debug("calling...try other call. clear list.");
            }
        }

        // The header is refreshed on every response, before the empty check, so a zero count still
        // updates it.
        updateHeader();

        // An empty first page hides the footer, stops paging and refreshes the list before it
        // returns early.
        if (productList == null || productList.size() == 0) {
            // An empty load-more response shows the network error snackbar and leaves the paging
            // state and footer unchanged.
            if (isLoadingMore) {
                showNetworkErrorSnackbar();
                Logger.debug("responded productList size is zero.");
            } else {
                Logger.debug("responded productList size is zero or null. but flight more...");
                scrollListener.setHasMore(false);
                productAdapter.hideFooter();
                productAdapter.notifyDataSetChanged();
                return;
            }
        } else {
            productItems.addAll(productList);
            // Paging stops once the list holds totalCount items. For example, after 40 of
            // 40 the footer is hidden.
            if (productItems.size() >= totalCount) {
                scrollListener.setHasMore(false);
                productAdapter.hideFooter();
                productAdapter.notifyDataSetChanged();

                Logger.debug("response size is under PAGE_LIMIT_COUNT(%d), response size=%d, totalCount=%d", 20, productList.size(), totalCount);
            } else {
                scrollListener.setHasMore(true);
                productAdapter.showFooter();
                productAdapter.notifyDataSetChanged();
            }
            Logger.debug("currentSize=%d, respondedSize=%d, selectedCategoryIndex=%d", productItems.size(), productList.size(), selectedCategoryIndex);
        }
    }

    @Override
    EndlessScrollListener createScrollListener(LinearLayoutManager linearLayoutManager) {
        return new LoadMoreScrollListener(this, linearLayoutManager, productRepository);
    }

    /**
     * Rebuilds both filters from the chosen options. For example, option A (attribute seq "-1",
     * value seq 10) and option B give "10|" and "'A', 'B', " before replaceLast trims each
     * separator. An empty list leaves both empty.
     */
    private void applyAttributes(ArrayList<TotalSearchOptionValuesModel> attributeList) {
        clearOptionValues();

        for (int i = 0; i < attributeList.size(); i++) {
            final TotalSearchOptionValuesModel valueModel = attributeList.get(i);
            if ("-1".equals(valueModel.getAttributeSeq())) {
                makerCode += valueModel.getAttributeValueSeq() + "|";
            }
            optionValue += "'" + valueModel.getAttributeValueName() + "', ";
        }

        makerCode = CommonUtils.replaceLast(makerCode, "|", "");
        optionValue = CommonUtils.replaceLast(optionValue, ",", "");
        Logger.debug("makerCode is %s, optionValue is %s", makerCode, optionValue);
    }

    @Override
    protected void removeCompareItem(CartItem cartItem) {
        super.removeCompareItem(cartItem);
        sendCompareBroadcast(2, cartItem);
        setCompareResult();
    }

    @Override
    protected void hideCompareLayout() {
        super.hideCompareLayout();
        sendCompareBroadcast(3, (CartItem) null);
        setCompareResult();
    }

    /**
     * Broadcasts a compare change under the SEND_COMPARE_DATA action. The casts pick the putExtra
     * overload for each item type, and a null or other item sends only the action code.
     */
    private void sendCompareBroadcast(int action, CartItem cartItem) {
        Intent intent = new Intent("com.selmedor.estimate.SEND_COMPARE_DATA");
        intent.putExtra("action", action);

        if (cartItem instanceof SearchProductItemModel) {
            intent.putExtra("product", (SearchProductItemModel) cartItem);
        } else if (cartItem instanceof ProductListItemModel) {
            intent.putExtra("product", (ProductListItemModel) cartItem);
        }

        getActivity().sendBroadcast(intent);
    }

    /**
     * Overload for action 1 that also carries the checked flag and always attaches the product.
     */
    private void sendCompareBroadcast(int action, SearchProductItemModel cartItem, boolean isChecked) {
        Intent intent = new Intent("com.selmedor.estimate.SEND_COMPARE_DATA");
        intent.putExtra("action", action);
        intent.putExtra("checked", isChecked);
        intent.putExtra("product", cartItem);
        getActivity().sendBroadcast(intent);
    }
}
