/*
 * Main screen setup. The category list is read from the launching intent, and both cart managers
 * are initialized before super.onCreate, so setupActionBar can put that list into the tab
 * arguments. Both managers then get cart-count listeners, and the cart badge is filled once. On a
 * fresh start the product tab is selected, the intent's deep link is routed through handleIntent
 * and the notice banner may be posted. Later intents take the same route through onNewIntent. A
 * logged-in user gets a session check; otherwise push info is fetched when a push id is stored.
 */
package com.selmedor.estimate.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.NavigationTabBaseActivity;
import com.selmedor.estimate.data.model.BannerModel;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.fragment.CartFragment;
import com.selmedor.estimate.fragment.MyFragment;
import com.selmedor.estimate.fragment.ProductListFragment;
import com.selmedor.estimate.fragment.ReviewFragment;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.tabs.TabInfo;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import java.util.ArrayList;

/**
 * 메인 화면: 상품, 장바구니, 리뷰, 마이 탭과 장바구니 수량 배지, 공지 배너, 딥링크("url", "share_cart")를 처리한다.
 */
public class MainActivity extends NavigationTabBaseActivity {
    /**
     * Tab positions, in the order setupActionBar adds the tabs; selectTab and getTabFragment use
     * them as indexes.
     */
    public static final int TAB_PRODUCT = 0;
    public static final int TAB_CART = 1;
    public static final int TAB_REVIEW = 2;
    public static final int TAB_MY = 3;

    DataManager loginHelper;
    private ArrayList<CategoryModel> categoryList;
    /**
     * Category seq from a home deep link; it stays null until such a link is handled and is read
     * back through getReceivedCategorySeq.
     */
    private String receivedCategorySeq;
    /**
     * Badge view inside the cart tab; it is null until setupActionBar has run, and
     * refreshCartAllProductCount checks for that.
     */
    private TextView cartBadge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // This can be null when the intent carries no list; initCartManagers then falls back to
        // the cached category file.
        categoryList = intent.getParcelableArrayListExtra(CategoryModel.class.getName());
        initCartManagers();
        loginHelper = new DataManager(this);
        super.onCreate(savedInstanceState);

        // Listeners go on both managers because refreshCartAllProductCount reads whichever one the
        // stored cart type selects.
        CartManager2.getInstance().addCartCountEventListener(CartManager2.EVENT_NAVIGATION_COUNT, new CartCountListener(this));
        CartManager.getInstance().addCartCountEventListener(CartManager.EVENT_NAVIGATION_COUNT, new CartCountRefreshListener(this));
        refreshCartAllProductCount();

        // Skipped when the activity is recreated from saved state, so the launching intent's link
        // and banner are not acted on a second time.
        if (savedInstanceState == null) {
            selectTab(TAB_PRODUCT);
            handleIntent(intent);
            // The cast picks the Parcelable overload; an absent extra gives null, which showBanner
            // treats as no banner.
            showBanner((BannerModel) intent.getParcelableExtra(BannerModel.class.getName()));
        }

        if (PrefsStore.isLogin(this)) {
            loginHelper.checkLoginSession(null, new LoginSessionCallback(this));
        } else {
            getPushInfoByPushKey();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent for any later reads.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        Bundle productArgs = new Bundle();
        productArgs.putParcelableArrayList(CategoryModel.class.getName(), categoryList);
        Bundle cartArgs = new Bundle();
        cartArgs.putParcelableArrayList(CategoryModel.class.getName(), categoryList);

        // Only the product tab uses SHOW_HIDE; cart, review and my use ATTACH_DETACH. The product
        // and cart tabs get separate bundles holding the same list.
        addTab(createTabView(R.string.tab_product), ProductListFragment.class, productArgs, false, TabInfo.TransactionType.SHOW_HIDE);
        View cartTab = createTabView(R.string.cart);
        // The badge is looked up before the tab is added and is kept for
        // refreshCartAllProductCount.
        cartBadge = cartTab.findViewById(R.id.tab_badge);
        addTab(cartTab, CartFragment.class, cartArgs, false, TabInfo.TransactionType.ATTACH_DETACH);
        addTab(createTabView(R.string.tab_review), ReviewFragment.class, new Bundle(), false, TabInfo.TransactionType.ATTACH_DETACH);
        addTab(createTabView(R.string.my), MyFragment.class, new Bundle(), false, TabInfo.TransactionType.ATTACH_DETACH);
    }

    private View createTabView(int titleId) {
        // Inflating with mTabLayout as parent gives the view its layout params, and false leaves
        // attaching it to addTab.
        View view = LayoutInflater.from(this).inflate(R.layout.view_main_tab, mTabLayout, false);
        ((TextView) view.findViewById(R.id.tab_title)).setText(titleId);
        return view;
    }

    /**
     * 카테고리 목록이 전달되면 두 장바구니를 그 목록으로, 아니면 캐시된 카테고리 파일로 초기화한다.
     */
    private void initCartManagers() {
        try {
            if (categoryList != null) {
                CartManager2.getInstance().init(this, categoryList);
                CartManager.getInstance().init(this, categoryList);
            } else {
                CartManager2.getInstance().initFromCategoryCachedFile(this);
                CartManager.getInstance().initFromCategoryCachedFile(this);
            }
        } catch (RuntimeException e) {
            Logger.error(e, "cart init error:%s", e.getMessage());
        }
    }

    private void handleIntent(Intent intent) {
        // This does not return, so an intent carrying both a share_cart extra and a url can select
        // two tabs in turn.
        if (intent.hasExtra(CartFragment.KEY_SHARE_CART)) {
            selectTabWithArgument(TAB_CART, CartFragment.KEY_SHARE_CART, intent.getStringExtra(CartFragment.KEY_SHARE_CART));
        }
        String url = intent.getStringExtra(IntentNavigator.KEY_URL);
        // A null or empty url ends the handling here.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Logger.debug("main url=%s", url);
        Uri uri = Uri.parse(url);
        // Prefixes are tested in this order and the first match wins, so a scheme that starts with
        // a shorter one has to be tested before it.
        if (url.startsWith(IntentNavigator.SCHEME_HOME_MYPAGE)) {
            // The my tab gets the link's own url query parameter, not the whole link; that value
            // is null when the parameter is missing.
            selectTabWithArgument(TAB_MY, IntentNavigator.KEY_MYPAGE_URL, uri.getQueryParameter(IntentNavigator.KEY_URL));
        } else if (url.startsWith(IntentNavigator.SCHEME_SHARE_CART)) {
            // Share links pass the whole url to the cart tab, under a key that tells plain carts
            // from wish carts.
            selectTabWithArgument(TAB_CART, CartFragment.KEY_SHARE_CART, url);
        } else if (url.startsWith(IntentNavigator.SCHEME_SHARE_WISH_CART)) {
            selectTabWithArgument(TAB_CART, CartFragment.KEY_SHARE_WISH_CART, url);
        } else if (url.startsWith(IntentNavigator.SCHEME_HOME)) {
            // Stored even when null, so a home link without the seq clears an earlier one.
            receivedCategorySeq = uri.getQueryParameter(IntentNavigator.KEY_CATEGORY_SEQ);
            selectTab(TAB_PRODUCT);
            // A live product list read the seq only when its view was made, so it is handed on.
            Fragment productList = getTabFragment(TAB_PRODUCT);
            if (productList != null && productList.getView() != null && !TextUtils.isEmpty(receivedCategorySeq)) {
                ((ProductListFragment) productList).selectCategoryToLinkCategorySeq(receivedCategorySeq);
            }
        } else if (url.startsWith("http")) {
            // Any other url starting with http goes to IntentNavigator as a view intent; unmatched
            // urls are ignored.
            IntentNavigator.startActionViewUrlIntent(this, url);
        }
    }

    private void selectTabWithArgument(int position, String key, String value) {
        // Each selection builds a fresh bundle with the category list plus one key, for example
        // (TAB_CART, the share_cart key, the url).
        Bundle args = new Bundle();
        args.putParcelableArrayList(CategoryModel.class.getName(), categoryList);
        args.putString(key, value);
        selectTab(position, args);
    }

    /**
     * 오늘 하루 보지 않기를 선택한 날이 아니면 공지 배너를 띄운다.
     */
    private void showBanner(BannerModel banner) {
        // A missing banner, a null result or an empty one shows nothing; otherwise only the first
        // entry is used.
        if (banner == null || banner.getResult() == null || banner.getResult().isEmpty()) {
            return;
        }
        if (DateUtils.isToday(PrefsStore.getBannerNoTodaySaveTime(this))) {
            Logger.debug("banner hidden for today");
            return;
        }
        // The handler runs on the current (main) looper, so the banner shows after onCreate
        // returns rather than during it.
        new Handler().post(new BannerShowRunnable(this, banner.getResult().get(0)));
    }

    public String getReceivedCategorySeq() {
        return receivedCategorySeq;
    }

    /**
     * 장바구니 탭의 배지에 현재 장바구니(기본 장바구니 또는 견적함)의 전체 수량을 표시한다.
     */
    public void refreshCartAllProductCount() {
        // Cart type 0 reads CartManager2; any other value reads CartManager.
        int count = PrefsStore.getCartType(this) == 0
                ? CartManager2.getInstance().getCartAllProductCount(this)
                : CartManager.getInstance().getCartAllProductCount(this);
        if (cartBadge != null) {
            cartBadge.setText(String.valueOf(count));
            // A count of zero or less hides the badge instead of showing it.
            cartBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void getPushInfoByPushKey() {
        // Without a stored push id no request is made.
        if (!TextUtils.isEmpty(PrefsStore.getPushID(this))) {
            loginHelper.getPushInfo(null, new PushInfoResponseCallback(this));
        }
    }
}
