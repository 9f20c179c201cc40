/*
 * Shows one seller's estimate for a set of products and lets the user go on to buy it. The
 * activity takes the seller code, product sequence numbers, quantities, a title and a no-product
 * flag from its intent or from saved state. It then asks DataManager to load the seller's item
 * list, and the callback's result reaches updateItems, which rebuilds the grouped rows through
 * makeList. listItems holds the raw items and cartList holds the display rows (group headers plus
 * items) that the adapter reads, so the two must be changed together. Buying needs a login; a
 * logged-out user is sent to the login screen instead.
 */
package com.selmedor.estimate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity;
import com.selmedor.estimate.adapter.EstimateListAdapter;
import com.selmedor.estimate.adapter.items.GroupItem;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.data.model.CompanyEstimateListItemModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CategoryProductList;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.ForegroundLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class CompanyEstimateActivity extends CenterTitleToolBarBaseActivity {
    /**
     * Bundle and intent keys. initView reads and onSaveInstanceState writes the same set, so a key
     * added to one must also be added to the other.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_COMPANY_CODE = "companyCode";
    public static final String KEY_PRODUCT_SEQ_LIST = "productSeqList";
    /**
     * Quantities sent with the load request, index-aligned with productSeqList: entry i is the
     * quantity of product i.
     */
    ArrayList<String> quantityList;
    public static final String KEY_QUANTITY_LIST = "quantityList";
    String totalPrice;
    private String title;
    private String companyCode;
    private ArrayList<String> productSeqList;
    /**
     * When true the buy button is hidden; it defaults to true if the intent carries no such extra.
     */
    private boolean noProduct;
    public static final String KEY_TOTAL_PRICE = "totalPrice";
    public static final String KEY_NO_PRODUCT = "noProduct";
    @Bind(R.id.company_estimate_listview)
    RecyclerView mCompanyEstimateList;
    @Bind(R.id.company_buy_layout)
    View mCompanyBuyLayout;
    @Bind(R.id.company_estimate_product_price)
    TextView mProductPrice;
    @Bind(R.id.company_estimate_delivery_price)
    TextView mDeliveryPrice;
    @Bind(R.id.company_estimate_total_price)
    TextView mTotalPrice;
    @Bind(R.id.wish_folder_buy_layout)
    ForegroundLinearLayout mBuyButton;

    DataManager estimateLoader;
    private EstimateListAdapter cartAdapter;
    /**
     * Raw items from the last successful load; makeList, onClickBuy and getGoodsSeqs all read from
     * it.
     */
    private ArrayList<CartItem> listItems;
    /**
     * Rows the adapter shows. The adapter is given this list itself, so clearing or filling it
     * changes what the adapter sees, and the adapter must be notified after each change.
     */
    private ArrayList<Object> cartList;
    /**
     * Items of listItems grouped by category key, rebuilt on every makeList call.
     */
    private Map<String, CategoryProductList> categoryProductMap;

    private void loadList() {
        // The result arrives asynchronously through CompanyEstimateListCallback, not returned.
        // estimateLoader is created in initView, so this must not run before initView.
        estimateLoader.loadCompanyEstimateList(companyCode, productSeqList, quantityList, this,
                new CompanyEstimateListCallback(this));
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the toolbar up path, so leaving this screen always uses
        // the left-slide animation.
        overridePendingTransition(R.anim.start_enter_left, R.anim.end_exit_left);
    }

    @Override
    public View getContentView() {
        return getLayoutInflater().inflate(R.layout.layout_company_estimate, null, false);
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(2131230838);
            setCenterTitle(title);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so a recreated activity keeps the same
        // seller, products and quantities.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(KEY_TITLE);
            companyCode = savedInstanceState.getString(KEY_COMPANY_CODE);
            productSeqList = savedInstanceState.getStringArrayList(KEY_PRODUCT_SEQ_LIST);
            quantityList = savedInstanceState.getStringArrayList(KEY_QUANTITY_LIST);
            totalPrice = savedInstanceState.getString(KEY_TOTAL_PRICE);
            noProduct = savedInstanceState.getBoolean(KEY_NO_PRODUCT);
        } else {
            title = getIntent().getStringExtra(KEY_TITLE);
            companyCode = getIntent().getStringExtra(KEY_COMPANY_CODE);
            productSeqList = getIntent().getStringArrayListExtra(KEY_PRODUCT_SEQ_LIST);
            quantityList = getIntent().getStringArrayListExtra(KEY_QUANTITY_LIST);
            totalPrice = getIntent().getStringExtra(KEY_TOTAL_PRICE);
            // Default true: a caller that omits the flag gets no buy button.
            noProduct = getIntent().getBooleanExtra(KEY_NO_PRODUCT, true);
        }

        // Fresh lists on every initView; the adapter created below is handed cartList itself.
        listItems = new ArrayList<>();
        cartList = new ArrayList<>();

        estimateLoader = new DataManager(this);

        // init
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mCompanyEstimateList.setLayoutManager(layoutManager);
        // Rows reported through notifyItemRangeInserted in updateItems fade in upward with this
        // animator.
        mCompanyEstimateList.setItemAnimator(new FadeInUpAnimator());

        cartAdapter = new EstimateListAdapter(cartList);
        mCompanyEstimateList.setAdapter(cartAdapter);

        // The price summary layout starts hidden, and no code in this class makes it visible
        // again.
        mCompanyBuyLayout.setVisibility(View.GONE);

        if (noProduct) {
            mBuyButton.setVisibility(View.GONE);
        } else {
            mBuyButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 상품 리스트를 만든다.
     */
    public void makeList() {
        // Tracks the last category that received a header, so each category gets at most one
        // header.
        String beforeKey = "";

        // Starts from empty so repeated calls don't stack rows. The adapter is not notified here;
        // the caller must do that.
        cartList.clear();

        // Groups listItems by category key through CartManager. The map's iteration order decides
        // the order of the groups on screen.
        categoryProductMap = CartManager.getInstance().getAllCategoryProductList(this, listItems);

        for (String key : categoryProductMap.keySet()) {
            CategoryModel categoryModel = categoryProductMap.get(key).getCategoryModel();
            // A category without a model is skipped entirely, header and items alike, and is only
            // logged.
            if (categoryModel == null) {
                Logger.debug("not find category name(%s)", key);
                continue;
            }

            // A header is added only when the category has at least one item. Example: category A
            // with 2 items and B with 1 item give the rows [header A, a1, a2, header B, b1], 5
            // rows in all.
            if (!beforeKey.equals(key) && categoryProductMap.get(key).size() > 0) {
                cartList.add(
                        new GroupItem(categoryModel.getProductRegisterAreaName(), key,
                                0));
                beforeKey = key;
            }
            for (CartItem item : categoryProductMap.get(key)) {
                cartList.add(item);
            }
        }
        Logger.debug("cartList size =%d", cartList.size());
    }

    @OnClick(R.id.wish_folder_buy_layout)
    public void onClickBuy(View view) {
        // Without a login nothing is bought; the login screen opens instead.
        if (PrefsStore.isLogin(this)) {
            // Builds two parallel lists in listItems order, so index i pairs a goods sequence with
            // its buy quantity. They are passed to BuyActivity under the extra keys below.
            ArrayList<String> goodsSeqList = new ArrayList<>();
            ArrayList<String> goodsQuantityList = new ArrayList<>();
            for (CompanyEstimateListItemModel item : (ArrayList<CompanyEstimateListItemModel>) (ArrayList) listItems) {
                goodsSeqList.add(item.getGoodsSeq());
                goodsQuantityList.add(item.getBuyQuantity());
            }

            Intent intent = new Intent(this, BuyActivity.class);
            intent.putStringArrayListExtra("goodsSeqList", goodsSeqList);
            intent.putStringArrayListExtra("goodsQuantityList", goodsQuantityList);
            startActivity(intent);
            overridePendingTransition(R.anim.enter_scale, R.anim.fade_out);

            AnalyticsTracker.sendEventTracker(getApplication(), getString(R.string.category_buy),
                    getString(R.string.action_shop_payment),
                    getString(R.string.label_pay));
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter_scale, R.anim.fade_out);
            AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_cart_old,
                    R.string.action_login, -1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loading starts on every creation, including recreation, and relies on estimateLoader and
        // the request fields already being set.
        loadList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu를 생성한다.
        getMenuInflater().inflate(R.menu.company_info_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // The info item opens the seller page for companyCode with the title, then logs two
        // analytics events.
        if (id == R.id.action_info_page) {
            IntentNavigator
                    .startSellerInfoWebViewActivity(this, companyCode,
                            title);

            AnalyticsTracker.sendEventTracker(getApplication(),
                    getString(R.string.category_cart_old),
                    getString(R.string.action_company_info), title);
            AnalyticsTracker.sendEventTracker(getApplication(), getString(R.string.category_buy),
                    getString(R.string.action_shop_payment),
                    getString(R.string.label_company_info));
            return true;
        } else if (id == android.R.id.home) {
            AnalyticsTracker.sendEventTracker(getApplication(), getString(R.string.category_buy),
                    getString(R.string.action_shop_payment),
                    getString(R.string.label_goback));
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes exactly the keys that initView reads back.
        super.onSaveInstanceState(outState);

        outState.putString(KEY_TITLE, title);
        outState.putString(KEY_COMPANY_CODE, companyCode);
        outState.putStringArrayList(KEY_PRODUCT_SEQ_LIST, productSeqList);
        outState.putStringArrayList(KEY_QUANTITY_LIST, quantityList);
        outState.putString(KEY_TOTAL_PRICE, totalPrice);
        outState.putBoolean(KEY_NO_PRODUCT, noProduct);
    }

    /**
     * Returns a new list of goods sequences in listItems order; it is empty if nothing has loaded
     * yet.
     */
    final ArrayList<String> getGoodsSeqs() {
        ArrayList<String> goodsSeqList = new ArrayList<>();
        for (CompanyEstimateListItemModel item : (ArrayList<CompanyEstimateListItemModel>) (ArrayList) listItems) {
            goodsSeqList.add(item.getGoodsSeq());
        }
        return goodsSeqList;
    }

    void updateItems(List<CompanyEstimateListItemModel> items) {
        // A null or empty result is only logged, and the previous rows stay on screen.
        if (items == null || items.size() == 0) {
            Logger.error("item is null.");
            return;
        }
        // Replaces rather than appends, so listItems holds only this load's items.
        listItems.clear();
        listItems.addAll(items);
        makeList();
        // Reports every row, headers included, as inserted from position 0, so the animator fades
        // them all in.
        cartAdapter.notifyItemRangeInserted(0, cartAdapter.getItemCount());

        Logger.debug("item size=%d", items.size());
    }
}
