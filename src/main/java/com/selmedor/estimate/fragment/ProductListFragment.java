/*
 * Shows a category's product list beside a grouped category list, with sorting, attribute filters,
 * cart check boxes and a panel for comparing up to four products. The category list comes from the
 * arguments or a cached list and is flattened into group headers and CategoryModel rows. Picking a
 * row resets the page, sort order and filters, then loadData asks DataManager for products, which
 * answers through onSuccess or onFailure because this fragment is the ResultCallback. Paging
 * through the scroll listener sets isLoadingMore so handleProductList appends instead of
 * replacing. compareMap and the row views in mCompareItemLayout must stay in step; rows are
 * matched by a view id parsed from the product sequence.
 */
package com.selmedor.estimate.fragment;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selmedor.estimate.PcEstimateApplication;
import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.LoginActivity;
import com.selmedor.estimate.activity.MainActivity;
import com.selmedor.estimate.activity.SearchActivity;
import com.selmedor.estimate.activity.SearchOptionActivity;
import com.selmedor.estimate.activity.SmartEstimateActivity;
import com.selmedor.estimate.adapter.GroupCategoryAdapter;
import com.selmedor.estimate.adapter.ProductListAdapter;
import com.selmedor.estimate.adapter.ScrollCheckLinearLayoutManager;
import com.selmedor.estimate.adapter.items.GroupItem;
import com.selmedor.estimate.adapter.items.MessageItem;
import com.selmedor.estimate.adapter.items.SearchItem;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.data.model.NewOptionListValueModel;
import com.selmedor.estimate.data.model.ProductListItemModel;
import com.selmedor.estimate.data.model.ProductListModel;
import com.selmedor.estimate.fragment.base.CenterTitleToolBarBaseFragment;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.network.CategoryInfo;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.network.ProductSortOrder;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.CookieUtils;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.EndlessScrollListener;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.AdBannerViewPager;
import com.selmedor.estimate.view.TopScrollButton;
import com.selmedor.threadpoolbackgroundservice.BackgroundExecutorService;
import com.google.android.material.appbar.AppBarLayout;
import com.tonicartos.superslim.LayoutManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**
 * 상품 리스트를 보여주는 화면
 */
public class ProductListFragment extends CenterTitleToolBarBaseFragment implements ResultCallback<ProductListModel>, ProductListAdapter.ProductItemListener, ProductListAdapter.PrivacyFooterListener {

    /**
     * In the shown code this value appears only in a log message; the page size itself is managed
     * by DataManager.
     */
    public static final int PAGE_LIMIT_COUNT = 20;
    /**
     * Index into categoryItems; makeCategoryGroupList puts a GroupItem at index 0 whenever any
     * category is kept, so index 1 is the first CategoryModel.
     */
    public static final int DEFAULT_GROUP_CATEGORY_POSITION = 1;
    public static final int ORDERBY_SPINNER_INIT_POSITION = 0;

    /**
     * Written into the saved state by onSaveInstanceState together with the order spinner key
     * below.
     */
    public static final String KEY_SELECCT_CATEGORY = "select_category";
    public static final String KEY_SELECCT_ORDERBY = "select_orderby";

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them.
     */
    public static final int REQUEST_SEARCH_OPTION = 100;
    public static final int REQUEST_SEARCH = 200;
    public static final int REQUEST_RECOMMEND_ESTIMATE = 300;
    public static final int REQUEST_LOGIN = 400;

    public static final String PRODUCT_COMPARE_BROADCAST = "com.selmedor.estimate.SEND_COMPARE_DATA";
    public static final String KEY_ACTION = "action";
    public static final String KEY_CHECKED = "checked";
    public static final String KEY_PRODUCT = "product";

    public static final int ACTION_ADD_COMPARE_PRODUCT = 1;
    public static final int ACTION_REMOVE_COMPARE_PRODUCT = 2;
    public static final int ACTION_REMOVE_ALL_COMPARE_PRODUCT = 3;
    public static final int ACTION_UP_COMPARE_VIEW = 4;
    public static final int ACTION_DOWN_COMPARE_VIEW = 5;

    /**
     * Same value as the literal in applyAttributeFilter that routes an attribute into makerCode
     * instead of attributeQuery.
     */
    public static final String BRAND_CODE = "-1";
    public static final String MAKER_CODE = "0";
    @Bind(R.id.root_layout)
    RelativeLayout mRootLayout;
    @Bind(R.id.product_list_coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @Bind(R.id.product_listview)
    RecyclerView mProductListView;
    @Bind(R.id.category_listview)
    RecyclerView mCategoryListView;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.top_scroll_button)
    TopScrollButton mTopScrollButton;
    @Bind(R.id.product_orderby_spinner)
    Spinner mProductOrderbySpinner;
    @Bind(R.id.ad_toolbar)
    Toolbar mAdToolBar;
    @Bind(R.id.ad_viewpager)
    AdBannerViewPager mAdBannerViewPager;
    @Bind(R.id.product_compare_layout)
    LinearLayout mCompareLayout;
    @Bind(R.id.compare_item_layout)
    LinearLayout mCompareItemLayout;
    @Bind(R.id.compare)
    View mCompareBtn;
    @Bind(R.id.compare_cancel)
    View mCompareCancelBtn;
    @Bind(R.id.compare_up_down)
    CheckBox mCompareUpDownBtn;
    @Bind(R.id.compare_layout)
    RelativeLayout mCompareAllLayout;
    @Bind(R.id.search_option)
    TextView mSearchOption;
    @Bind(R.id.recommend_estimate_button)
    LinearLayout mRecommendEstimateButton;
    @Bind(R.id.chat_fab_text)
    TextView mFabText;
    @Bind(R.id.chat_fab_text_2)
    TextView mFabText2;
    @Bind(R.id.fab_full_btn)
    LinearLayout mFabButton;


    /**
     * Created in onCreate; keeps the paging position, which resetPage rewinds before every fresh
     * load.
     */
    protected DataManager productRepository;
    /**
     * Shared by reference with ProductListAdapter, so every change here must be followed by a
     * notify call; adapter callback positions index it directly and cast the entry to CartItem.
     */
    protected ArrayList<Object> productItems;
    /**
     * Mixed list of GroupItem headers and CategoryModel rows; selectedCategoryIndex and all
     * category positions index into it.
     */
    protected ArrayList<Object> categoryItems;
    protected EndlessScrollListener scrollListener;
    /**
     * True from a load-more request until its response is handled; chooses append or replace in
     * handleProductList and snackbar or full error in onFailure.
     */
    protected boolean isLoadingMore;
    /**
     * Filters returned by the search option screen; cleared to null by selectCategory and sent
     * back to that screen so it can show the current choice.
     */
    private ArrayList<NewOptionListValueModel> attributeList;
    /**
     * Total reported by the server; compared with productItems.size() to decide whether more pages
     * remain.
     */
    protected int totalCount;
    protected GroupCategoryAdapter categoryAdapter;
    protected ProductListAdapter productAdapter;
    protected ProductSortOrder orderBy = ProductSortOrder.PRODUCT_POPULAR_DESC;
    /**
     * Stays -1 until onViewCreated picks a category; methods that cast
     * categoryItems.get(selectedCategoryIndex) rely on that having happened.
     */
    protected int selectedCategoryIndex = -1;
    /**
     * Kept so a fresh load can cancel a page request still in flight.
     */
    protected DataManager.ApiCall moreCallRequest;
    protected ScrollCheckLinearLayoutManager productLayoutManager;
    /**
     * Insertion order is kept, so loadCompareViewItem rebuilds the rows in the order products were
     * added; callers cap it at four entries.
     */
    protected LinkedHashMap<String, CartItem> compareMap;
    protected ArrayList<String> compareSeqs;
    protected BroadcastReceiver compareReceiver;
    /**
     * Stored by showNetworkErrorDialog and re-sent by onClickReTryButton.
     */
    protected DataManager.ApiCall retryRequest;
    boolean appBarExpanded = true;
    boolean blockAppBarExpand;
    boolean skipOrderbySelection;
    int wishFolderCount;
    private String makerCode = "";
    private String brandCode = "";
    private String attributeQuery = "";
    private String optionValueText = "";
    /**
     * Only the first page that leaves more to load uses notifyItemRangeInserted so
     * FadeInUpAnimator runs; later pages fall back to notifyDataSetChanged.
     */
    protected boolean firstInsert = true;

    boolean compareVisible = true;

    int scrollPosition = 0;
    ViewGroup.MarginLayoutParams topScrollParams;
    ViewGroup.MarginLayoutParams fabParams;
    private int topScrollLeft;
    private int topScrollTop;
    private int topScrollRight;
    /**
     * Stays -1 until initView copies the real bottom margin from the layout params.
     */
    private int topScrollBottom = -1;
    private int fabLeft;
    private int fabTop;
    private int fabRight;
    private int fabBottom = -1;
    /**
     * 129dp converted to pixels in initView; at a density of 2.0 it is 258 px, added to both
     * bottom margins when the buttons are shifted up.
     */
    int fabOffset = 0;

    private void refreshHeader() {
        // The header is shown only while a filter text exists; updateOptionText(false) reads
        // attributeList.size(), which applyAttributeFilter always sets together with
        // optionValueText.
        if(!TextUtils.isEmpty(optionValueText)) {
            productAdapter.setHeader(new SearchItem(String.valueOf(totalCount), optionValueText));
            updateOptionText(false);
            Logger.debug("productlist set header(%s)", optionValueText != null ? optionValueText : "");
        } else {
            productAdapter.setHeader(null);
            updateOptionText(true);
            Logger.debug("productlist not set header(%s)", optionValueText != null ? optionValueText : "");
        }
    }

    /**
     * 비교상품 초기화
     */
    void clearCompareState() {
        // Clears the row views and both compare collections together, then redraws the products,
        // because the adapter reads the same compareMap for its compare check boxes.
        mCompareUpDownBtn.setChecked(false);
        mCompareAllLayout.setVisibility(View.GONE);
        mCompareItemLayout.removeAllViews();
        compareMap.clear();
        compareSeqs.clear();
        productAdapter.notifyDataSetChanged();
    }

    /**
     * 광고 배너 정보를 로드한다.
     */
    private void loadAdBanner() {
        // The banner result is delivered to AdBannerCallback, which holds this fragment.
        productRepository.loadAdBanner(new AdBannerCallback(this));
    }

    @Override
    public View getContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_product_list, null, false);
    }

    @Override
    public void initToolBar() {
        // Needed so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        setCenterTitle(getString(R.string.app_name));
        setCenterTitleVisible(false);
        setToolbarCenterTitleImgShowHide(true);
        setCenterTitleImage(0);

        // The home button shows the menu icon; a tap reaches onOptionsItemSelected as
        // android.R.id.home.
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_menu);
            ab.setTitle(null);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sets up the app bar pre-draw listener before the lists are built.
        registerAppBarDragScrollCheck();

        // A sectioned layout manager for the category list; each GroupItem carries the index of
        // its own header row.
        LayoutManager layoutManager = new LayoutManager(getContext());
        mCategoryListView.setLayoutManager(layoutManager);
        categoryAdapter = new GroupCategoryAdapter(getActivity(), categoryItems);
        categoryAdapter.setOnCategoryClickListener(new GroupCategoryClickListener(this));
        mCategoryListView.setAdapter(categoryAdapter);

        // The adapter gets productItems and compareMap by reference, so the fragment mutates them
        // and the adapter only redraws.
        productAdapter = new ProductListAdapter(productItems, compareMap, 5);
        setupProductList(productAdapter);
        productAdapter.setHeader(null);

        Logger.debug("compare size=%d", compareMap.size());

        setupCompareControls();

        mTopScrollButton.setOnTopScrollListener(new ProductListTopScrollListener(this));
        setupOrderbySpinner(R.array.product_sort_array, "normal");
        // 광고 배너 정보 로드
        loadAdBanner();

        // The original margins are captured once so resetFloatingButtonMargins can restore them
        // and shiftFloatingButtonMargins can add fabOffset to them.
        if (mTopScrollButton != null) {
            topScrollParams = (ViewGroup.MarginLayoutParams) mTopScrollButton.getLayoutParams();
        }
        if (mFabButton != null) {
            fabParams = (ViewGroup.MarginLayoutParams) mFabButton.getLayoutParams();
        }

        if (topScrollParams != null) {
            topScrollLeft = topScrollParams.leftMargin;
            topScrollTop = topScrollParams.topMargin;
            topScrollRight = topScrollParams.rightMargin;
            topScrollBottom = topScrollParams.bottomMargin;
        }

        if (fabParams != null) {
            fabLeft = fabParams.leftMargin;
            fabTop = fabParams.topMargin;
            fabRight = fabParams.rightMargin;
            fabBottom = fabParams.bottomMargin;
        }

        fabOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 129,
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * 비교상품 뷰를 설정한다.
     */
    public void loadCompareViewItem() {
        // Rebuilds one row per entry in insertion order; addCompareViewItem skips any product
        // whose row already exists, so a repeated call adds nothing.
        for (Map.Entry<String, CartItem> entry : compareMap.entrySet()) {
            CartItem item = entry.getValue();
            addCompareViewItem(item);
        }
    }

    /**
     * 상품 조회
     */
    public void loadData(int groupCategoryListIndex, boolean isMore) {
        // groupCategoryListIndex must be within categoryItems; an index that lands on a GroupItem
        // only logs and loads nothing.
        Logger.debug("call load category product list(groupCategoryListIndex=%s, useMore=%b)",
                groupCategoryListIndex, isMore);

        Object categoryItem = categoryItems.get(groupCategoryListIndex);
        if (categoryItem instanceof CategoryModel) {
            CategoryModel categoryModel = (CategoryModel) categoryItem;

            // 더보기 요청 일때
            if (isMore) {
                // Set before the request so the response is appended to the list instead of
                // replacing it.
                isLoadingMore = true;
                moreCallRequest = productRepository.loadMoreProductList(this, categoryModel, attributeQuery, makerCode, brandCode, orderBy, this);
                Logger.debug("call load more.");
            } else {
                // 더보기 요청이 진행중인 상태이면...해당 요청을 취소한다.
                if (isLoadingMore) {
                    // A page request still pending is cancelled so its late answer cannot be
                    // appended to the list of the new query.
                    cancelCallMoreProductList(moreCallRequest);
                    moreCallRequest = null;
                    isLoadingMore = false;
                    Logger.debug("morecall cancel request.");

                }

                if (productItems != null && !productItems.isEmpty()) {
                    productAdapter.notifyDataSetChanged();
                }

                // Callers rewind the page with resetPage before a non-more load, so this request
                // fetches the first page with the current filter strings and order.
                productRepository.loadProductList(this, categoryModel, attributeQuery, makerCode, brandCode, orderBy, this);
                Logger.debug("call load");
            }
        } else {
            Logger.debug("categoryItem is not CategoryModel");
        }
    }

    /**
     * 카테고리 그룹 리스트를 생성한다.
     */
    public void makeCategoryGroupList(ArrayList<CategoryModel> categoryList) {
        // Example with groups A (2 kept items) and B (1): A's header goes to index 0 (0+0), its
        // items to 1 and 2; B's header to 3 (categoryPosition 2 + groupPosition 1) and its item to
        // 4, and each model stores its group's header index.
        categoryItems.clear();
        String groupingSeq = "";
        int categoryPosition = 0;
        int groupPosition = 0;
        int firstItemPosition = 0;

        for (CategoryModel model : categoryList) {
            // Entries whose linkCategorySeq is "11101" or "-1" are left out and do not advance
            // either counter.
            if (!"11101".equals(model.getLinkCategorySeq()) && !"-1".equals(model.getLinkCategorySeq())) {
                // A header is opened whenever groupingSeq changes, so the input must list each
                // group's categories together; a group seen again later gets a second header.
                if (!TextUtils.equals(groupingSeq, model.getGroupingSeq())) {
                    firstItemPosition = categoryPosition + groupPosition;
                    groupPosition++;
                    groupingSeq = model.getGroupingSeq();

                    categoryItems.add(new GroupItem(model.getGroupName(), firstItemPosition));
                }
                model.setFirstItemPosition(firstItemPosition);
                categoryItems.add(model);
                categoryPosition++;
            }
        }

        Logger.debug("categoryGroupList size=%d", categoryItems.size());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_SEARCH_OPTION:
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the returned intent must carry the "attribute" list; a missing
                    // data intent would fail here.
                    attributeList = (ArrayList<NewOptionListValueModel>) data.getSerializableExtra("attribute");
                    String attributeCode = data.getStringExtra("code");

                    // The filter strings must be rebuilt before the page is reset and loadData
                    // reads them.
                    applyAttributeFilter(attributeList, attributeCode);

                    productRepository.resetPage();
                    loadData(selectedCategoryIndex, false);
                    productAdapter.initPrivacyFooterType(6);
                }
                break;

            case REQUEST_SEARCH:
                //통합코드
                try {
                    // A share code from the search screen switches MainActivity to tab 1 with that
                    // code and returns, skipping the refresh below.
                    if(data != null) {
                        String code = data.getStringExtra("share_cart");
                        if(code != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("share_cart", code);
                            ((MainActivity) getActivity()).selectTab(1, bundle);
                            try {
                                getActivity().unregisterReceiver(compareReceiver);
                            } catch (Exception e) {

                            }
                            return;
                        }
                    }
                } catch (NullPointerException e) {

                }


                try {
                    // The exception from unregistering a receiver that is not registered is
                    // ignored here.
                    getActivity().unregisterReceiver(compareReceiver);
                } catch (Exception e) {

                }

                // 이전에 체크되었던 상품이 해제되었을때 해당 리스트 화면에서 해제 처리...
                mCategoryListView.getAdapter().notifyDataSetChanged();
                productAdapter.notifyDataSetChanged();
                break;

            case REQUEST_RECOMMEND_ESTIMATE:

                // Same tab switch as the search result, passing the returned code as it is.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        String code = data.getStringExtra("share_cart");
                        Bundle bundle = new Bundle();
                        bundle.putString("share_cart", code);
                        ((MainActivity) getActivity()).selectTab(1, bundle);
                    } catch (NullPointerException e) {

                    }
                }
                break;
            case REQUEST_LOGIN:

                if (resultCode == Activity.RESULT_OK) {

                    productAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * ButterKnife wires these ids to this method through the listeners set in the view binder.
     */
    @OnClick({R.id.search_option, R.id.fab_full_btn, R.id.recommend_estimate_button, R.id.search_option_button})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.recommend_estimate_button:
                startActivityForResult(new Intent(getActivity(), SmartEstimateActivity.class), REQUEST_RECOMMEND_ESTIMATE);
                AnalyticsTracker.sendEventTracker(((Activity) getContext()).getApplication(), R.string.category_list, R.string.action_recommend_estimate, -1);
                break;

            case R.id.search_option:
            case R.id.search_option_button:
                // The selected entry must be a CategoryModel; its sequence, depth and four
                // category levels plus the current attributeList are sent to the option screen.
                CategoryModel categoryItem = (CategoryModel) categoryItems.get(selectedCategoryIndex);
                Intent intent = new Intent(getContext(), SearchOptionActivity.class);
                intent.putExtra("attribute", attributeList);
                intent.putExtra("code", categoryItem.getLinkCategorySeq());
                intent.putExtra("depth", categoryItem.getLinkCategoryDepth());
                intent.putExtra("category1", categoryItem.getCategorySeq1());
                intent.putExtra("category2", categoryItem.getCategorySeq2());
                intent.putExtra("category3", categoryItem.getCategorySeq3());
                intent.putExtra("category4", categoryItem.getCategorySeq4());
                startActivityForResult(intent, REQUEST_SEARCH_OPTION);
                AnalyticsTracker.sendEventTracker(((Activity) getContext()).getApplication(), R.string.category_list, R.string.action_detail_search, -1);
                break;

            case R.id.fab_full_btn:
                IntentNavigator.startExternalBrowser(view.getContext(), "http://pc26.pcmall.example/bbs/?controller=board&methods=getBoardList&boardSeq=194#1");
                AnalyticsTracker.sendEventTracker(((Activity) getContext()).getApplication(), R.string.category_list, R.string.action_estimate_counseling, -1);
                break;
        }
    }

    @Override
    public void onClickCart(View addCartView, boolean isChecked, int position) {
        Logger.debug("ProductListFragment :::::: onClickCart");
        Logger.debug("Cart check state=%b. position=%d, max=%s", isChecked, position, CartManager.getInstance().isMaxCartCount(getContext()));
        Log.d("dbg", "Cart check state=" + isChecked + ", position=" + position + ", max=" + CartManager.getInstance().isMaxCartCount(getContext()));
        // 광고성 메세지 상태 초기
        PrefsStore.setAsAndOsMessage(getActivity(), false);

        CategoryInfo categoryItem = (CategoryInfo) categoryItems.get(selectedCategoryIndex);
        CheckBox checkBox = (CheckBox) addCartView;
        if (isChecked) {
            // Cart type 0 uses CartManager2 and any other value CartManager, for the limit check,
            // insert, removal and count event alike.
            int CartType = PrefsStore.getCartType(getContext());
            // 최대수량 체크.
            if(CartType == 0){
                if (CartManager2.getInstance().isMaxCartCount(getContext())) {
                    DialogHelper.showCloseSnackbar(mRootLayout, getString(R.string.alert_max_cart_count_message), getContext());
                    // The box is unchecked again because the tap already checked it before the
                    // full cart was detected.
                    checkBox.setChecked(false);
                    return;
                }
            }else{
                if (CartManager.getInstance().isMaxCartCount(getContext())) {
                    DialogHelper.showCloseSnackbar(mRootLayout, getString(R.string.alert_max_cart_count_message), getContext());
                    checkBox.setChecked(false);
                    return;
                }
            }

            CartItem cartInfo = (CartItem) productItems.get(position);
            AnalyticsTracker.sendEventTracker(getActivity().getApplication(), getString(R.string.category_list), getString(R.string.action_put), cartInfo.getProductSeq());
            boolean result;
            if (CartType == 0) {
                result = CartManager2.getInstance().insertProductToCart(getContext(), categoryItem, cartInfo, false, 0, isChecked);
                CartManager2.getInstance().notifyCartCountEvent(categoryItem.getLinkCategorySeq());
                // A failed insert also reverts the check box so it matches the cart.
                if (!result) {
                    checkBox.setChecked(false);
                }
            } else {
                result = CartManager.getInstance().insertProductToCart(getContext(), categoryItem, cartInfo, false, 0, isChecked);
                CartManager.getInstance().notifyCartCountEvent(categoryItem.getLinkCategorySeq());
                if (!result) {
                    checkBox.setChecked(false);
                }
                // Only the CartManager path hands the cart to the background save task.
                refreshCartInBackground();
            }

        } else {
            CartItem item = (CartItem) productItems.get(position);
            if (PrefsStore.getCartType(getContext()) == 0) {
                CartManager2.getInstance().removeProductToCart(getContext(), categoryItem, item);
                CartManager2.getInstance().notifyCartCountEvent(categoryItem.getLinkCategorySeq());
            } else {
                CartManager.getInstance().removeProductToCart(getContext(), categoryItem, item);
                CartManager.getInstance().notifyCartCountEvent(categoryItem.getLinkCategorySeq());
                refreshCartInBackground();
            }
        }

        // Both lists are redrawn since cart state changed.
        productAdapter.notifyDataSetChanged();
        categoryAdapter.notifyDataSetChanged();
    }

    public void onClickGroupCategoryListItem(View view, int groupCategoryPosition) {
        Logger.debug("click groupCategoryPosition=%s", groupCategoryPosition);
        selectCategory(groupCategoryPosition);
    }

    @Override
    public void onClickLoginButton(boolean isLogin) {
        // isLogin true means the user is logged in, so this branch logs out: server logout, wish
        // folder, domain cookies, stored cookies, login flags and nickname, then the session flag.
        if (isLogin) {
            AnalyticsTracker.sendEventTracker(getActivity().getApplication(), R.string.category_list, R.string.action_logout, -1);
            productRepository.requestLogout();
            productRepository.cleanWishFolder();
            CookieUtils.deleteCookiesForDomain(this.getActivity().getApplication(), ".partsmall.example");
            PrefsStore.setCookie(this.getActivity().getApplication(), "");
            PrefsStore.setCookieCipher(this.getActivity().getApplication(), "");
            PrefsStore.setAutoLogin(this.getActivity().getApplication(), false);
            PrefsStore.setSocialLogin(this.getActivity().getApplication(), false);
            PrefsStore.setUserNickName(this.getActivity().getApplication(), "");
            PrefsStore.isLogin(this.getActivity().getApplication()).booleanValue();
            ((PcEstimateApplication)this.getActivity().getApplication()).setLoginSession(false);


            // Cart index and type are reset to 0, so later cart actions use CartManager2; its
            // count event is sent with "0".
            PrefsStore.setCartIndex(this.getActivity().getApplication(), 0);
            PrefsStore.setCartType(this.getActivity().getApplication(), 0);
            CartManager2.getInstance().notifyCartCountEvent("0");
            // 리스트 리랜더링
            productAdapter.notifyDataSetChanged();
        } else {
            // The result comes back as REQUEST_LOGIN, where a successful login redraws the list.
            Intent loginIntent = new Intent(getActivity().getApplication(), LoginActivity.class);
            startActivityForResult(loginIntent, REQUEST_LOGIN);
            getActivity().overridePendingTransition(R.anim.enter_scale, R.anim.hold);
            AnalyticsTracker.sendEventTracker(getActivity().getApplication(), R.string.category_list, R.string.action_login, -1);
        }
    }

    @Override
    public void onClickProductCompare(View view, boolean isChecked, int position) {
        Logger.debug("position %d. isChecked %s.", position, isChecked);
        CartItem cartItem = (CartItem) productItems.get(position);
        if (isChecked) {

            // At four entries the tap is undone and a limit snackbar is shown; limitType depends
            // on whether mCompareLayout is currently shown.
            if (compareMap.size() >= 4) {
                CheckBox checkBox = (CheckBox) view;
                checkBox.setChecked(false);
                int limitType = mCompareLayout.getVisibility() == View.GONE ? 0 : 4;
                DialogHelper.showlimitSnackbar(limitType, mRootLayout, getString(R.string.alert_max_compare_count_message), null, getContext());
                return;
            }

            // The first product opens the whole compare panel with the top_in animation.
            if (compareMap.size() == 0) {
                Logger.debug("first compare visible");
                mCompareAllLayout.setVisibility(View.VISIBLE);
                mCompareAllLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.top_in));
            }

            productAdapter.notifyDataSetChanged();
            addCompareViewItem(cartItem);
            // The map is keyed by product sequence, so the same product can occupy only one slot.
            compareMap.put(cartItem.getProductSeq(), cartItem);
            AnalyticsTracker.sendEventTracker(getActivity().getApplication(), getString(R.string.category_list), getString(R.string.action_check_choice), cartItem.getProductSeq());

            // 비교 상품 담은 화면 집어넣기
            if (mCompareLayout.getVisibility() == View.GONE) {
                Animation inAnimation = new TranslateAnimation(0, 0, mCompareLayout.getMeasuredHeight(), 0);

                inAnimation.setAnimationListener(new CompareLayoutStartListener(this));

                inAnimation.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
                inAnimation.setInterpolator(AnimationUtils.loadInterpolator(getContext(),
                        android.R.anim.linear_interpolator));
                inAnimation.setFillEnabled(true);

                mCompareAllLayout.startAnimation(inAnimation);
            }
        } else {
            // With fewer than two entries only the hide animation starts here, with
            // ProductListAnimationEndListener receiving its end; with two or more, just this
            // product's row and entries are removed.
            if (compareMap.size() < 2) {
                hideCompareLayout();
            } else {
                removeCompareItem(cartItem);
            }
            AnalyticsTracker.sendEventTracker(getActivity().getApplication(), getString(R.string.category_list), getString(R.string.action_check_remove), cartItem.getProductSeq());
        }
    }

    @Override
    public void onClickReSearchButton() {

    }

    @Override
    public void onClickReTryButton() {
        // retryRequest is set only by showNetworkErrorDialog, which must have run before this
        // button can be used.
        retryRequest.reCall();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(">>>> init data");

        // The collections are created only when null, so compare and list state kept in the
        // fragment instance survives a rebuilt view and setupCompareControls can restore the
        // panel.
        productRepository = new DataManager(getContext());

        if (categoryItems == null) {
            categoryItems = new ArrayList<>();
        }

        if (productItems == null) {
            productItems = new ArrayList<>();
        }

        if (compareMap == null) {
            compareMap = new LinkedHashMap<>();
        }

        if (compareSeqs == null) {
            compareSeqs = new ArrayList<>();
        }
        // The receiver object is created here; onActivityResult tries to unregister it after a
        // search.
        compareReceiver = new CompareDataReceiver(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The toolbar menu is cleared first so repeated calls do not stack duplicate items.
        mToolbar.getMenu().clear();
        inflater.inflate(R.menu.menu_main, mToolbar.getMenu());
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.debug("loadProductList failure");
        t.printStackTrace();

        // Responses that arrive after the fragment is detached are ignored.
        if (getActivity() != null && isAdded()) {
            refreshHeader();
            totalCount = 0;

            // A failed page keeps the loaded products and offers a retry snackbar; a failed first
            // load stops paging and replaces the list with a network failure message.
            if (isLoadingMore) {
                showNetworkErrorSnackbar();
                isLoadingMore = false;
            } else {
                scrollListener.setHasMore(false);
                showNetworkFailItem();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.debug("hidden=" + hidden);

        // When shown again both lists are redrawn and the banner timer restarts; when hidden the
        // timer stops.
        if (!hidden) {
            categoryAdapter.notifyDataSetChanged();
            productAdapter.notifyDataSetChanged();
            mAdBannerViewPager.startTimer();
        } else {
            mAdBannerViewPager.cancelTimer();
        }
    }

    @Override
    public void onMoveFloatingBtn(int scrollPosition, boolean isScrollDown, boolean isFooter, boolean isLastData) {
        // lastPosition is the index of the last product, e.g. 29 when totalCount is 30.
        int lastPosition = totalCount - 1;
        // Any position other than 48, 49 or the last index restores the original margins.
        if (scrollPosition != 48 && scrollPosition != 49 && scrollPosition != lastPosition) {
            resetFloatingButtonMargins();

        } else if (scrollPosition == 48 ||
                scrollPosition == 49 && isLastData) {
            resetFloatingButtonMargins();

        } else if (isScrollDown) {

            if (isFooter) {
                resetFloatingButtonMargins();

            } else {
                shiftFloatingButtonMargins();

            }
        } else {
            resetFloatingButtonMargins();
        }
    }

    /**
     * 원본 위치로 위젯을 이동한다.
     */
    private void resetFloatingButtonMargins() {
        // Toggling visibility through GONE makes the parent lay the buttons out again with the new
        // margins; both params must have been captured in initView.
        mTopScrollButton.setVisibility(View.GONE);
        mFabButton.setVisibility(View.GONE);
        topScrollParams.setMargins(topScrollLeft, topScrollTop, topScrollRight, topScrollBottom);
        fabParams.setMargins(fabLeft, fabTop, fabRight, fabBottom);
        mTopScrollButton.setVisibility(View.VISIBLE);
        mFabButton.setVisibility(View.VISIBLE);
    }

    /**
     * FAB위젯을 원본 위치로 부터 위로 이동한다.
     */
    private void shiftFloatingButtonMargins() {
        mTopScrollButton.setVisibility(View.GONE);
        mFabButton.setVisibility(View.GONE);
        // Example: an original bottom margin of 16 px with a fabOffset of 258 px becomes 274 px.
        topScrollParams.setMargins(topScrollLeft, topScrollTop, topScrollRight, topScrollBottom + fabOffset);
        fabParams.setMargins(fabLeft, fabTop, fabRight, fabBottom + fabOffset);
        mTopScrollButton.setVisibility(View.VISIBLE);
        mFabButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // 맨위 홈이미지 클릭
                case android.R.id.home:
                    // The home button opens the external shop site in a browser.
                    IntentNavigator.startExternalBrowser(getContext(), "http://mshop.pcmall.example");
                    AnalyticsTracker.sendEventTracker(((Activity) getContext()).getApplication(), R.string.category_list, R.string.action_shopdanawa, -1);
                    return true;
                case R.id.action_search:

                    AnalyticsTracker.sendEventTracker(((Activity) getContext()).getApplication(), R.string.category_list, R.string.action_keyword_search, -1);

                    Intent intent = new Intent(getContext(), SearchActivity.class);
                    // The search screen gets the current category, the compare map and its keys as
                    // an ordered list so it can show the same compare selection.
                    intent.putExtra("category", ((CategoryInfo) categoryItems.get(selectedCategoryIndex)).getLinkCategorySeq());
                    intent.putExtra("compare_map", compareMap);
                    intent.putExtra("compare_key_list", new ArrayList<String>(compareMap.keySet()));

                    // "visible" is sent only when products are being compared, true while the
                    // up/down box is unchecked.
                    if (compareMap != null && compareMap.size() > 0) {
                        intent.putExtra("visible", mCompareUpDownBtn.isChecked() ? false : true);
                    }

                    // Compare changes made in the search results come back by broadcast until the
                    // search returns, where REQUEST_SEARCH unregisters the receiver.
                    getActivity().registerReceiver(compareReceiver, new IntentFilter(PRODUCT_COMPARE_BROADCAST));
                    startActivityForResult(intent, REQUEST_SEARCH);
                    getActivity().overridePendingTransition(R.anim.start_enter_right, R.anim.start_exit_left);

                    return true;
                default:
                    break;
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any open snackbar is dismissed so it does not stay over another screen.
        DialogHelper.dismissSnackbar();
    }

    @Override
    public void onProduct(View view, CartItem item, String pageType) {

        Logger.debug(">>");
        CategoryInfo categoryInfo = (CategoryInfo) categoryItems.get(selectedCategoryIndex);
        categoryInfo.getProductRegisterAreaName();
        // pageType selects the analytics category; an empty pageType skips analytics but still
        // opens the product page.
        if (!TextUtils.isEmpty(pageType)) {
            if ("normal".equals(pageType)) {
                AnalyticsTracker.sendEventTracker(getActivity().getApplication(), getString(R.string.category_list), getString(R.string.action_product_info), item.getProductSeq());
            } else {
                AnalyticsTracker.sendEventTracker(getActivity().getApplication(), getString(R.string.category_keyword_search_result), getString(R.string.action_product_info), item.getProductSeq());
            }
        }
        IntentNavigator.startProductInfoNewWebViewActivity(getActivity(), item.getProductSeq());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A single top banner is kept still; otherwise the swipe timer is restarted.
        if (!isHidden()) {
            // 화면 전환이 넘어오는 경우 .banner visible check해서 하나면 회전 안됨
            if (PrefsStore.getTopBannerCount(getContext()) == 1) {
                mAdBannerViewPager.stopTopBannerSwipe();
            } else {
                // Banner onResume 시 재시작
                mAdBannerViewPager.startTimer();
            }

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SELECCT_CATEGORY, selectedCategoryIndex);
        outState.putInt(KEY_SELECCT_ORDERBY, mProductOrderbySpinner.getSelectedItemPosition());
    }

    @Override
    public void onStop() {
        super.onStop();

        mAdBannerViewPager.cancelTimer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be present; when they hold no category list the cached one is taken from
        // the cart manager picked by the stored cart index.
        ArrayList<CategoryModel> categoryList = getArguments().getParcelableArrayList(CategoryModel.class.getName());

        if (categoryList == null) {
            if (PrefsStore.getCartIndex(getContext()) == 0) {
                categoryList = CartManager2.getInstance().getCachedCategoryList();
            } else {
                categoryList = CartManager.getInstance().getCachedCategoryList();
            }
        }
        makeCategoryGroupList(categoryList);

        // A category sequence received by MainActivity is selected and loaded by
        // selectCategoryToLinkCategorySeq, which returns DEFAULT_GROUP_CATEGORY_POSITION when
        // nothing matches.
        if(!TextUtils.isEmpty(((MainActivity)getActivity()).getReceivedCategorySeq())) {
            String linkSeq = ((MainActivity)getActivity()).getReceivedCategorySeq();
            selectedCategoryIndex = selectCategoryToLinkCategorySeq(linkSeq);
            Logger.debug("find ReceivedCategorySeq!! move category=%s, categoryPosition=%d", linkSeq, selectedCategoryIndex);
            // The list scrolls to the row just before the category, e.g. to index 3 for a category
            // at 4, which is its group header when it is first in its group.
            if((selectedCategoryIndex - 1) >= 0) {
                scrollCategoryListToCategoryPosition(selectedCategoryIndex - 1);
            }
        } else {
            // The default path clears every selected flag and marks index 1, which must be a
            // CategoryModel, then loads it.
            selectedCategoryIndex = DEFAULT_GROUP_CATEGORY_POSITION;
            if (categoryItems != null && categoryItems.size() > 0) {
                for (int sIndex = 0; sIndex < categoryItems.size(); sIndex++) {
                    if (categoryItems.get(sIndex) instanceof CategoryModel) {
                        ((CategoryModel) categoryItems.get(sIndex)).setSelected(false);
                    }
                }

                ((CategoryModel) categoryItems.get(selectedCategoryIndex)).setSelected(true);
            }

            Logger.debug("init select default category(%d)", selectedCategoryIndex);
            selectCategory(selectedCategoryIndex);
            mCategoryListView.getAdapter().notifyDataSetChanged();
        }


        initToolBar();

        // Changes inside the FAB layout animate over 800 ms; enableTransitionType exists only from
        // JELLY_BEAN on, hence the version check.
        LayoutTransition transition = new LayoutTransition();
        transition.setDuration(800);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            transition.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
            transition.enableTransitionType(LayoutTransition.CHANGING);
            transition.enableTransitionType(LayoutTransition.APPEARING);
            transition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
            transition.enableTransitionType(LayoutTransition.DISAPPEARING);
        }

        mFabButton.setLayoutTransition(transition);

        Handler h = new Handler();

        // FabAnimationRunnable runs three seconds later on the main thread's handler.
        h.postDelayed(new FabAnimationRunnable(this), 3000);
    }

    public void registerAppBarDragScrollCheck() {
        if (mAppBarLayout != null) {
            mAppBarLayout.getViewTreeObserver().addOnPreDrawListener(new AppBarPreDrawListener(this));
        }
    }

    public void scrollCategoryListToCategoryPosition(int groupingPosition) {
        // runOnUiThread runs the refresh immediately when already on the UI thread and posts it
        // otherwise.
        getActivity().runOnUiThread(new DelayedCategoryScrollRunnable(this, groupingPosition));
    }

    public void scrollUpLastItemProductListView() {
        Logger.debug(">>>>");
        // Runs only when the last item is visible, e.g. 5 children from first position 16 with 21
        // items gives 21 >= 21, and then posts ProgressScrollRunnable after 300 ms.
        RecyclerView.LayoutManager lm = mProductListView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            int visibleItemCount = mProductListView.getChildCount();
            int totalItemCount = lm.getItemCount();
            int firstVisibleItemPosition = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                mProductListView.postDelayed(new ProgressScrollRunnable(this), 300);
            }
        }
    }

    public int selectCategoryToLinkCategorySeq(String linkCategorySeq) {
        Logger.debug("linkCategorySeq=%s, %d", linkCategorySeq, categoryItems.size());
        // index counts every entry, headers included, so it equals the position in categoryItems;
        // linkCategorySeq must be non-null since equals is called on it.
        int index = 0;
        for (Object item : categoryItems) {
            if (item instanceof CategoryModel) {
                CategoryModel category = (CategoryModel) item;
                if (linkCategorySeq.equals(category.getLinkCategorySeq())) {
                    Logger.debug("find linkCategorySeq=%s", linkCategorySeq);
                    // A match loads that category and makes the adapter mark it as the only
                    // selected one.
                    selectCategory(index);
                    categoryAdapter.clearAndSelectCategory(category);
                    return index;
                }
            }
            index++;
        }
        if (categoryItems.size() > DEFAULT_GROUP_CATEGORY_POSITION) {
            selectCategory(DEFAULT_GROUP_CATEGORY_POSITION);
            categoryAdapter.clearAndSelectCategory((CategoryModel) categoryItems.get(DEFAULT_GROUP_CATEGORY_POSITION));
        }
        return DEFAULT_GROUP_CATEGORY_POSITION;
    }


    /**
     * 선택한 카테고리에 대해 선택한 정렬 조건으로 상품 목록을 조회한다.
     */
    public void selectOrderby(ProductSortOrder order) {
        // An unchanged order starts no load, so re-reporting the current order, such as the
        // position 0 set by resetOrderby after orderBy was already reset, does not reload.
        if (orderBy == order) {
            Logger.debug("selected orderby is equals(%s=%s)", orderBy.name(), order.name());
        } else {
            Logger.debug("selected orderby is selected(%s)", order.name());
            orderBy = order;
            productRepository.resetPage();
            setAppBarExpanded(true);
            loadData(selectedCategoryIndex, false);
        }
    }


    /**
     * 선택한 정렬번호에 해당하는 정렬 조건을 선택한다.
     */
    public void selectOrderbyPosition(int orderbyArrayValueIndex) {
        // Positions outside 0 to 4 change nothing.
        switch (orderbyArrayValueIndex) {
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


    /**
     * The flag records the requested state before the app bar is told to expand or collapse.
     */
    public void setAppBarExpanded(boolean isOpen) {
        if (isOpen) {
            appBarExpanded = true;
        } else {
            appBarExpanded = false;
        }
        mAppBarLayout.setExpanded(isOpen);

    }

    @Override
    public void showNetworkErrorDialog(DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener okListener2, DataManager.ApiCall retry) {

        // No dialog is shown here; only the retry call is kept for onClickReTryButton.
        retryRequest = retry;
    }

    protected void showNetworkErrorSnackbar() {
        Logger.debug("<<<<");
        // The list is scrolled first, then a three-second snackbar offers a retry through
        // ReCallClickListener.
        scrollUpLastItemProductListView();
        DialogHelper.showSnackbar(mRootLayout, getString(R.string.snackbar_network_error), getString(R.string.snackbar_re_try), new ReCallClickListener(this), 3000);
    }

    /**
     * 비교 상품 설정
     */
    protected void setupCompareControls() {
        // When the view is rebuilt with products still in compareMap, the panel is shown and its
        // rows recreated.
        if (compareMap.size() > 0) {
            mCompareAllLayout.setVisibility(View.VISIBLE);
            loadCompareViewItem();
        } else {
            mCompareAllLayout.setVisibility(View.GONE);
        }

        mCompareCancelBtn.setOnClickListener(new ProductCompareCancelListener(this));
        mCompareBtn.setOnClickListener(new ProductCompareSpecListener(this));
        mCompareUpDownBtn.setOnClickListener(new ProductListCheckBoxListener(this));
    }

    @Override
    public void onSuccess(ProductListModel result) {
        if (getActivity() != null && isAdded()) {
            // A response without a result clears the total and shows the network failure message.
            if (result.getResult() != null) {
                Logger.debug("success response.");
                // totalCount must be set before handleProductList, which compares the list size
                // against it.
                totalCount = result.getResult().getTotalCount();
                handleProductList(result.getResult().getList());
                productAdapter.setProductTotalCount(totalCount);
            } else {
                Logger.error("error:list is null.");
                totalCount = 0;
                showNetworkFailItem();
            }

            // Cleared only after handleProductList, which needs the flag to choose append or
            // replace.
            if (isLoadingMore) {
                isLoadingMore = false;
            }
        }
    }

    /**
     * Order matters: the compare panel is hidden, the index set, the page rewound, order and
     * filters reset and attributeList cleared before the first page is requested; header positions
     * change nothing.
     */
    private void selectCategory(int position) {
        // 현재 액티비티가 안드로이드 세상에 존재할 때 플로우가 정상 호출 되기때문에 에러 방지
        if (getActivity() != null && isAdded()) {

            // 비교 레이아웃이 보이면 축소한다.
            if (mCompareAllLayout.getVisibility() == View.VISIBLE) {
                hideCompareLayout();
            }

            Logger.debug("categoryIndex=%s", position);
            if (categoryItems.get(position) instanceof CategoryModel) {

                this.selectedCategoryIndex = position;
                productRepository.resetPage();
                // 오더바이 초기화.
                resetOrderby();
                // 검색 필터 초기화.
                resetSearchFilters();
                updateOptionText(true);

                attributeList = null;
                loadData(selectedCategoryIndex, false);
            } else {
                Logger.debug("categoryItem is not CategoryModel");
            }
        }

    }

    protected void setupProductList(RecyclerView.Adapter adapter) {
        // The category list height is passed to the layout manager as its initial offset.
        int initOffset = getResources().getDimensionPixelOffset(R.dimen.category_list_height);
        productLayoutManager = new ScrollCheckLinearLayoutManager(getContext(), initOffset);
        mProductListView.setLayoutManager(productLayoutManager);
        mProductListView.setAdapter(adapter);
        mProductListView.setHasFixedSize(true);

        setItemAnimationEnabled(mProductListView, true);
        // The footer is enabled but hidden until a page shows that more products remain.
        productAdapter.setFooter(true);
        productAdapter.hideFooter();

        // The scroll listener uses the same layout manager and repository, so it pages the list
        // this fragment shows.
        scrollListener = createScrollListener(productLayoutManager);
        mProductListView.addOnScrollListener(scrollListener);
        productAdapter.setOnItemClickListener(this);
        productAdapter.setOnPrivacyFooterRelatedListener(this);
    }

    private void updateOptionText(boolean isNone) {
        // The filled branch needs a non-null attributeList; e.g. three filters give the option
        // label followed by " 3", with "3" styled in light red.
        if(isNone) {
            mSearchOption.setText(getString(R.string.product_option));
        } else {
            String text = getString(R.string.product_option) + " " + attributeList.size();
            mSearchOption.setText(CommonUtils.changeTextStyle(text, String.valueOf(attributeList.size()), ContextCompat.getColor(getContext(), R.color.light_red), false));
        }
    }

    protected void showNetworkFailItem() {
        Logger.debug("<<<<");
        // The layout manager is force-stopped until handleProductList releases it, and the list is
        // replaced by one message row.
        productLayoutManager.setForceStop(true);

        productItems.clear();
        productAdapter.setNoProduct(new MessageItem(getString(R.string.network_fail), 1));
        productAdapter.notifyDataSetChanged();

        Logger.debug("responded productList size is zero. add NoProductItem");
    }

    protected void setupOrderbySpinner(int arrayId, String type) {
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(getContext(), arrayId, R.layout.spinner_item);
        adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // The listener receives the array id and type together with this fragment.
        mProductOrderbySpinner.setOnItemSelectedListener(new ProductOrderSpinnerListener(this, arrayId, type));
        mProductOrderbySpinner.setAdapter(adapter2);
    }

    protected void resetOrderby() {
        // orderBy is reset before the spinner moves so that selectOrderby treats the spinner's
        // position 0 as no change.
        orderBy = ProductSortOrder.PRODUCT_POPULAR_DESC;
        mProductOrderbySpinner.setSelection(ORDERBY_SPINNER_INIT_POSITION);
    }

    EndlessScrollListener createScrollListener(LinearLayoutManager layoutManager) {
        return new ProductListLoadMoreListener(this, layoutManager, productRepository);
    }

    /**
     * Same add and remove rules as onClickProductCompare, but a check beyond four is silently
     * ignored and no snackbar, analytics or slide animation is used.
     */
    void updateCompareItem(CartItem item, boolean checked) {

        if (checked) {
            if (compareMap.size() >= 4) {
                return;
            }

            if (compareMap.size() == 0) {
                Logger.debug("first compare visible");
                mCompareAllLayout.setVisibility(View.VISIBLE);
            }

            addCompareViewItem(item);

            compareMap.put(item.getProductSeq(), item);

            // Adding to a collapsed panel opens the inner list directly and unchecks the up/down
            // box.
            if (mCompareLayout.getVisibility() == View.GONE) {
                mCompareUpDownBtn.setChecked(false);
                mCompareLayout.setVisibility(View.VISIBLE);
            }

        } else {
            if (compareMap.size() < 2) {
                hideCompareLayout();
            } else {
                removeCompareItem(item);
            }
        }
    }

    public void addCompareViewItem(CartItem item) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout compareItem = (LinearLayout) inflater.inflate(R.layout.view_product_compare, null);
        // The row's view id is the product sequence parsed as an int, so the sequence must be
        // numeric and fit an int; removeCompareItem finds rows by this id.
        compareItem.setId(Integer.parseInt(item.getProductSeq()));
        // A product that already has a row returns before compareSeqs is touched, so compareSeqs
        // gets no duplicates.
        for (int i = 0; i < mCompareItemLayout.getChildCount(); i++) {
            View viewItem = mCompareItemLayout.getChildAt(i);

            int id = viewItem.getId();
            int itemId = Integer.parseInt(item.getProductSeq());
            if (id == itemId) {
                return;
            }
        }

        compareSeqs.add(item.getProductSeq());
        ((TextView) compareItem.findViewById(R.id.product_compare_name)).setText(item.getName());
        TextView itemDelete = (TextView) compareItem.findViewById(R.id.item_delete);

        // The row's delete button gets a listener holding this fragment and the product.
        itemDelete.setOnClickListener(new ProductCompareDeleteListener(ProductListFragment.this, item));
        LinearLayout.LayoutParams compareItemLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mCompareItemLayout.addView(compareItem, compareItemLP);
    }

    /**
     * 비교 상품 목록에서 상품을 제거한다.
     */
    protected void removeCompareItem(CartItem item) {
        String seq = item.getProductSeq();

        // Only a product whose row is found is removed from compareMap and compareSeqs; with no
        // matching row nothing changes.
        for (int i = 0; i < mCompareItemLayout.getChildCount(); i++) {
            View viewItem = mCompareItemLayout.getChildAt(i);

            int id = viewItem.getId();
            int itemId = Integer.parseInt(seq);
            if (id == itemId) {
                mCompareItemLayout.removeView(mCompareItemLayout.getChildAt(i));

                compareMap.remove(seq);

                compareSeqs.remove(seq);
                productAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    protected void hideCompareLayout() {
        // ProductListAnimationEndListener receives the end of the top_out animation.
        Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.top_out);
        out.setAnimationListener(new ProductListAnimationEndListener(this));
        mCompareAllLayout.startAnimation(out);
    }

    public void cancelCallMoreProductList(DataManager.ApiCall call) {
        // call must be non-null; loadData passes moreCallRequest only while isLoadingMore is true.
        call.cancel();
        scrollUpLastItemProductListView();
    }

    protected void animateCompareLayout(boolean isOpen) {
        // Measuring with zero specs, which mean UNSPECIFIED, gives a usable height even while the
        // layout is hidden.
        mCompareLayout.measure(0, 0);
        Logger.debug("height=" + mCompareLayout.getMeasuredHeight());
        // Opening slides the panel down by that height and CompareLayoutEndListener receives the
        // events; otherwise it slides up from that height into place with
        // CompareAnimationListener.
        if (isOpen) {
            AnalyticsTracker.sendEventTracker(getActivity().getApplication(), R.string.category_list, R.string.action_product_compare_fold, -1);

            Animation upAnimation = (Animation) new TranslateAnimation(0, 0, 0, mCompareLayout.getMeasuredHeight());
            upAnimation.setAnimationListener(new CompareLayoutEndListener(this));
            upAnimation.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
            upAnimation.setInterpolator(AnimationUtils.loadInterpolator(getContext(),
                    android.R.anim.linear_interpolator));
            upAnimation.setFillEnabled(true);
            mCompareAllLayout.startAnimation(upAnimation);
        } else {
            Animation downAnimation = (Animation) new TranslateAnimation(0, 0, mCompareLayout.getMeasuredHeight(), 0);
            downAnimation.setAnimationListener(new CompareAnimationListener(this));
            downAnimation.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
            downAnimation.setInterpolator(AnimationUtils.loadInterpolator(getContext(),
                    android.R.anim.linear_interpolator));
            downAnimation.setFillEnabled(true);
            mCompareAllLayout.startAnimation(downAnimation);
        }
    }

    private void handleProductList(List<ProductListItemModel> productList) {
        // Releases the stop set when a message row was shown, so paging can scroll again.
        productLayoutManager.setForceStop(false);

        // A fresh load over an existing list scrolls to the top, expands the app bar and empties
        // the list before the new page is added.
        if (!isLoadingMore && productItems.size() > 0) {
            mProductListView.scrollToPosition(0);
            setAppBarExpanded(true);
            // 새로운 목록 다운받을때 기존목록 비우기 전에 리스트 닫기.
            productItems.clear();
            this.productAdapter.notifyDataSetChanged();

            Logger.debug("calling...try other call. clear list.");
        }

        //검색옵션까지만 하면 헤더 처리
        refreshHeader();

        if (productList != null && productList.size() != 0) {
            productItems.addAll(productList);

            // Example with totalCount 45 and 20 items per page: 20 and 40 keep the footer and
            // paging on, and 45 turns both off.
            if (productItems.size() >= totalCount) {
                scrollListener.setHasMore(false);
                this.productAdapter.hideFooter();
                this.productAdapter.notifyDataSetChanged();
                Logger.debug("response size is under PAGE_LIMIT_COUNT(%d), response size=%d, totalCount=%d", PAGE_LIMIT_COUNT, productList.size(), totalCount);
            } else {
                scrollListener.setHasMore(true);
                this.productAdapter.showFooter();
                if (firstInsert) {
                    // The range covers every adapter item, header and footer included.
                    productAdapter.notifyItemRangeInserted(0, productAdapter.getItemCount());
                    firstInsert = false;
                } else {
                    this.productAdapter.notifyDataSetChanged();
                }
            }
            Logger.debug("currentSize=%d, respondedSize=%d, currentGroupCategoryListPosition=%d", productItems.size(), productList.size(), selectedCategoryIndex);
        } else {
            // An empty first page shows the no-product message; an empty later page only shows the
            // retry snackbar and keeps the loaded items.
            if (!isLoadingMore) {
                Logger.debug("responded productList size is zero or null. but flight more...");
                showNoProductItem();
            } else {
                showNetworkErrorSnackbar();
                Logger.debug("responded productList size is zero.");
            }
        }
    }

    protected void showNoProductItem() {
        Logger.debug("<<<<");
        // Paging stops and the list is replaced by a single no-product message row.
        scrollListener.setHasMore(false);
        productLayoutManager.setForceStop(true);

        productItems.clear();
        productAdapter.setNoProduct(new MessageItem(getString(R.string.product_not_contents), 2));
        productAdapter.notifyDataSetChanged();
    }

    private void applyAttributeFilter(ArrayList<NewOptionListValueModel> attributeList, String code) {
        // The strings are cleared first because the loop only appends to them; attributeList must
        // be non-null, and an empty list leaves all three empty so no header is shown.
        resetSearchFilters();

        for (int i = 0; i < attributeList.size(); i++) {
            NewOptionListValueModel model = attributeList.get(i);
            // This local shadows the field brandCode, which this method never changes.
            String brandCode = "-1";

            // Example with code "C", {seq "-1", code "12", text "A"} and {seq "7", code "3", text
            // "B"}: makerCode becomes "12,", attributeQuery "C|7|3|S," and optionValueText "'A',
            // 'B', " before replaceLast is applied with ",".
            if (brandCode.equals(model.getAttributeSeq())) {
                makerCode += model.getCode() + ",";
            } else {
                //code|attributeSeq|optionsName|type(E: 마지막 항목, S: 선택)
                attributeQuery = attributeQuery + code + "|" + model.getAttributeSeq() + "|" + model.getCode() + "|S,";
            }

            optionValueText = optionValueText + "'"+model.getText() + "', ";
        }

        makerCode = CommonUtils.replaceLast(makerCode, ",", "");
        attributeQuery = CommonUtils.replaceLast(attributeQuery, ",", "");
        optionValueText = CommonUtils.replaceLast(optionValueText, ",", "");

        Logger.debug("makerCode is %s, attribute is %s, optionValue is %s, list size is %d", makerCode, attributeQuery, optionValueText, attributeList.size());
    }

    private void resetSearchFilters() {
        makerCode = "";
        attributeQuery = "";
        optionValueText = "";
    }

    private void refreshCartInBackground() {

        // ProductCartSaveTask is handed to BackgroundExecutorService with this fragment.
        BackgroundExecutorService.getInstance().execute(new ProductCartSaveTask(this));
    }

    private void setItemAnimationEnabled(RecyclerView recyclerView, boolean enabled) {
        Logger.debug("animation enable=%b", enabled);
        if (enabled) {
            // FadeInUpAnimator is what animates the rows announced by notifyItemRangeInserted on
            // the first page.
            recyclerView.setItemAnimator(new FadeInUpAnimator());
        } else {
            recyclerView.setItemAnimator(null);
        }
    }

}
