/*
 * Shows the products of one wish folder as a list grouped by category. It lets the user check
 * items, totals the checked prices, and starts buying, sharing, capturing or deleting them.
 * onCreate loads the list through DataManager with this activity as the callback, and onSuccess
 * hands the result to showProductList. That method refills products, rebuilds items via makeList,
 * checks every row and recomputes the total. The adapter and the CheckedItemMap share the items
 * list, and checks are keyed by row position in it, so rows must be rebuilt before anything is
 * checked.
 */
package com.selmedor.estimate.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity;
import com.selmedor.estimate.adapter.WishFolderProductAdapter;
import com.selmedor.estimate.adapter.items.GroupItem;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.data.model.WishProductListModel;
import com.selmedor.estimate.data.model.WishProductModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CategoryProductList;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.CheckedItemMap;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.EstimateUtils;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.InterpolatorUtils;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.dialog.SnsShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**
 * Also acts as the ResultCallback for the initial list load, so onSuccess and onFailure here
 * receive the folder's products.
 */
public class WishFolderProductActivity extends CenterTitleToolBarBaseActivity
        implements ResultCallback<WishProductListModel> {

    // define intent key
    public static final String ACTION_MODIFIED = "wish_product_modified";
    public static final String ACTION_COPY_TO_CART = "copyToCart";
    /**
     * Keys shared by the launching intent and the saved instance state bundle.
     */
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_GROUP_SEQ = "groupSeq";
    public static final String INTENT_GROUP_SORT = "groupSort";
    public static final String INTENT_REGISTER_SECTION_SEQ = "registerSectionSeq";

    // external permission request code for capture screen to file
    public static final int REQUEST_PERMISSION_FILE = 300;

    // views
    @Bind(R.id.wish_product_layout) View mWishFolderLayout;
    @Bind(R.id.wish_product_content_layout) View mWishProductContentLayout;
    @Bind(R.id.wish_folder_listview) RecyclerView mWishListView;
    @Bind(R.id.wish_folder_buy_price_layout) View mTotalView;
    @Bind(R.id.wish_folder_total_min_price) TextView mTotalPriceView;
    // no data views
    @Bind(R.id.wish_product_no_data) View mNoDataView;
    // bottom layout share buttons
    @Bind(R.id.move_container) LinearLayout mMoveContainer;
    @Bind(R.id.move_cafe) ImageView mMoveCafe;
    @Bind(R.id.move_facebook) ImageView mMoveFacebook;

    // data managers
    String title, groupSeq, groupSort = null;
    /**
     * Serves the initial load as well as the buy request (needPBProduct) and the delete request
     * (deleteWishProduct).
     */
    DataManager wishProductManager;
    /**
     * Checked rows keyed by their index in items; it is cleared and refilled on every list load.
     */
    CheckedItemMap<Integer, CartItem> checkItemManager;

    // adapter & list model
    WishFolderProductAdapter adapter;
    /**
     * Flat adapter rows: each GroupItem header is followed by the CartItem rows of its category.
     */
    ArrayList<Object> items;

    private androidx.core.view.GestureDetectorCompat helper;

    // data source
    List<CartItem> products = new ArrayList<>();
    /**
     * Products grouped by linked category seq. makeList rebuilds it and deleteSelectedProducts
     * looks up category models in it.
     */
    private Map<String, CategoryProductList> categoryProducts;
    /**
     * Sum of count times price over checked items; it is reset to 0 when any price cannot be
     * parsed.
     */
    private long totalPrice = 0;
    /**
     * Used to build the share URL; the saved-state path falls back to "10" when the key is absent.
     */
    private String registerSectionSeq = "10";

    @Override
    public void finish() {
        // The slide transition is set right after super.finish so it replaces the default exit
        // animation.
        super.finish();
        // activity finish slide animation
        overridePendingTransition(R.anim.start_enter_left, R.anim.end_exit_left);
    }

    @Override
    public View getContentView() {
        return getLayoutInflater().inflate(R.layout.layout_wish_product_folder, null, false);
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // The up indicator and centered title are applied only when a support action bar is
        // present.
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(2131230838);
            setCenterTitle(title);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Restored state takes precedence over the intent, so a recreated activity keeps the same
        // folder identity.
        if (savedInstanceState  != null) {
            title = savedInstanceState.getString(INTENT_TITLE);
            groupSeq = savedInstanceState.getString(INTENT_GROUP_SEQ);
            groupSort = savedInstanceState.getString(INTENT_GROUP_SORT);
            registerSectionSeq = savedInstanceState.getString(INTENT_REGISTER_SECTION_SEQ, "10");
        } else {
            title = getIntent().getStringExtra(INTENT_TITLE);
            groupSeq = getIntent().getStringExtra(INTENT_GROUP_SEQ);
            groupSort = getIntent().getStringExtra(INTENT_GROUP_SORT);
            registerSectionSeq = getIntent().getStringExtra(INTENT_REGISTER_SECTION_SEQ);
        }

        helper = new androidx.core.view.GestureDetectorCompat(this, new WishFolderGestureListener(this));
        // Both the content and the empty view stay hidden until the load result decides which one
        // to show.
        hideInitialViews();

        items = new ArrayList<>();
        wishProductManager = new DataManager(this);
        // The checked map must exist before the adapter is created, because the adapter receives
        // it in its constructor.
        setCheckItemManager();

        // setup RecyclerView and animation
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mWishListView.setLayoutManager(layoutManager);
        mWishListView.setItemAnimator(new FadeInUpAnimator());

        // The adapter holds the same items list that makeList rebuilds, so changes only appear
        // after a notify call.
        adapter = new WishFolderProductAdapter(items, checkItemManager);
        adapter.setOnItemClickListener(new WishFolderItemClickListener(this));
        adapter.setOnHeaderClickListener(new WishFolderCartButtonListener(this));
        mWishListView.setAdapter(adapter);
    }

    /**
     * list item data making
     */
    public void makeList() {
        // Rows are cleared first so repeated calls do not duplicate headers or products.
        items.clear();

        // group products by category
        categoryProducts = CartManager.getInstance().getAllCategoryProductList(this, products);

        // Holds the last category that got a header; map keys are unique, so each non-empty
        // category gets exactly one header.
        String prevCategroyName = "";
        // Row order follows the iteration order of the map returned by CartManager.
        for (String categorySeq: categoryProducts.keySet()) {

            CategoryModel model = categoryProducts.get(categorySeq).getCategoryModel();
            // A category without a model is skipped together with all of its products, so those
            // products get no row.
            if (model == null) {
                Logger.debug("not find category name(%s)", categorySeq);
                continue;
            }

            // category name add
            if (!prevCategroyName.equals(categorySeq) &&
                    categoryProducts.get(categorySeq).size() > 0 ) {
                // The header label is the category's register area name, and the header also keeps
                // the category seq.
                items.add(new GroupItem(model.getProductRegisterAreaName(), categorySeq, 0));
                prevCategroyName = categorySeq;
            }

            // product items per category
            for (CartItem c: categoryProducts.get(categorySeq)) {
                items.add(c);
            }
        }

        Logger.debug("cartList size =%d", items.size());
    }

    @Override
    public void onBackPressed() {
        // Sets the result before the normal back handling finishes the activity, so the parent
        // always gets a modified result.
        sendResultIntent(false);
        super.onBackPressed();
    }

    @OnClick({R.id.move_cafe, R.id.move_facebook, R.id.wish_folder_buy_layout})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.move_cafe:
                // Opens the external community page in a browser, then logs the matching analytics
                // event.
                IntentNavigator.startExternalBrowser(v.getContext(), "https://m.cafe.naver.com/examplecafe.cafe");

                AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_wish_product,
                        R.string.action_naver_cafe, -1);
                break;
            case R.id.move_facebook:
                IntentNavigator.startExternalBrowser(v.getContext(), "https://www.facebook.com/groups/examplegroup");

                AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_wish_product,
                        R.string.action_facebook, -1);
                break;
            case R.id.wish_folder_buy_layout:
                // Buying needs a logged-in user; otherwise only a login snackbar is shown.
                if (PrefsStore.isLogin(this)) {
                    AnalyticsTracker.sendEventTracker(getApplication(),
                            getString(R.string.new_category_my),
                            getString(R.string.action_estimate_box_detail),
                            getString(R.string.label_buy));
                    // With nothing checked, a snackbar asks the user to check items and the
                    // purchase stops here.
                    if (checkItemManager.getAllItem().size() == 0) {
                        // The visibility flag passed to the snackbar is VISIBLE only when the
                        // folder has no products at all.
                        int visibility = products.size() == 0 ? View.VISIBLE : View.INVISIBLE;
                        DialogHelper.showDeleteCheckYnSnackbar(visibility, mWishFolderLayout,
                                getString(R.string.alert_need_check_to_buy), "", null, 2000);
                        Logger.debug("buy product. product item is zero");
                        return;
                    }

                    // 선택된 상품 중 상품 가격 없는 것들만 모음. 구매 미진행 상품 처리
                    final HashMap<Integer, CartItem> unpricedItems = collectUnpricedItems();
                    // Any checked item without a price blocks the purchase. The dialog listener
                    // gets those items keyed by row position; for example, a checked row 3 priced
                    // "0" stops the flow here.
                    if (unpricedItems.size() > 0) {
                        DialogHelper.showDialog(this, getString(R.string.guide),
                                getString(R.string.alert_no_buy_some_goods),
                                new WishFolderRemoveSelectedListener(this, unpricedItems));
                        return;
                    }

                    // 구매 대상 상품 목록 추출
                    ArrayList<String> productSeqs = new ArrayList<>();
                    // Seqs and counts are parallel lists: index i of each describes the same
                    // checked item.
                    ArrayList<String> productCounts = new ArrayList<>();
                    // Reset on every purchase attempt and not filled here.
                    unavailableProductNames = new ArrayList<>();

                    for (CartItem i: checkItemManager.getAllItem()) {
                        productSeqs.add(i.getProductSeq());
                        productCounts.add(String.valueOf(i.getCartCount()));
                    }

                    // The same lists are passed to the link callback so its result can be matched
                    // to the requested products.
                    wishProductManager.needPBProduct(productSeqs, productCounts, this,
                            new WishProductLinkCallback(this, productSeqs, productCounts));
                } else {
                    DialogHelper.showCloseSnackbar(mWishFolderLayout, getString(R.string.no_login),
                            getBaseContext());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);

        // A recreated activity does not reload its list; it sends the user to the intro activity
        // instead.
        if (savedInstanceState != null) {
            IntentNavigator.startIntroActivity(this);
        } else {
            // On a fresh start the folder's products are fetched, and the result arrives in
            // onSuccess.
            loadProductList();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.capture_share_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Up navigation reports the result and finishes; the analytics event is still sent
            // after finish, and false is returned.
            case android.R.id.home:
                sendResultIntent(false);
                finish();

                AnalyticsTracker.sendEventTracker(getApplication(),
                        getString(R.string.new_category_my),
                        getString(R.string.action_estimate_box_detail),
                        getString(R.string.label_goback));
                return false;
            case R.id.action_share:
                // Sharing an empty folder is refused with a snackbar, and the menu event still
                // counts as handled.
                if (products.size() == 0) {
                    DialogHelper.showCloseSnackbar(mWishFolderLayout,
                            getString(R.string.alert_wish_share_fail), getBaseContext());
                    return true;
                }

                AnalyticsTracker.sendEventTracker(getApplication(),
                        getString(R.string.new_category_my),
                        getString(R.string.action_estimate_box_detail),
                        getString(R.string.label_share));
                // The share URL is built from the section and folder seq. The title gets the
                // bracketed app name as a prefix, e.g. "[App] My PC" for a folder titled My PC.
                String url = EstimateUtils.makeWishGroupUrl(this, registerSectionSeq, groupSeq);
                String shareTitle = "[" + getString(R.string.app_name) + "] " + title;
                // Prevents showing a dialog on an activity that is already finishing.
                if (!isFinishing()) {
                    new SnsShareDialog(this, shareTitle, url, mWishFolderLayout,
                            getString(R.string.category_wish_product)).show();
                }

                return true;
            case R.id.action_capture:
                if (products.size() == 0) {
                    DialogHelper.showCloseSnackbar(mWishFolderLayout,
                            getString(R.string.alert_wish_share_fail), getBaseContext());
                    return true;
                }

                AnalyticsTracker.sendEventTracker(getApplication(),
                        getString(R.string.new_category_my),
                        getString(R.string.action_estimate_box_detail),
                        getString(R.string.label_capture));
                // The capture dialog appears here only when the permission check returns true. The
                // same dialog is also shown from onRequestPermissionsResult when the grant
                // arrives.
                if (CommonUtils.checkGrantFilePermission(this,
                        REQUEST_PERMISSION_FILE)) {
                    DialogHelper.showDialog(this, getString(R.string.capture_wish_guide),
                            new WishFolderCaptureListener(this),
                            new WishFolderProductNoOpListener(this));
                }

                return false;
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                              @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_FILE) {
            // Only the first grant result is checked; a denial or an empty result leads to the
            // settings prompt.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DialogHelper.showDialog(this, getString(R.string.capture_wish_guide),
                        new WishCaptureDialogListener(this), new WishFolderDialogListener(this));
            } else {
                CommonUtils.showMoveSettingDialog(this,
                        R.string.message_file_external_read_permission);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the keys that initView reads back on recreation.
        outState.putString(INTENT_TITLE, title);
        outState.putString(INTENT_GROUP_SEQ, groupSeq);
        outState.putString(INTENT_GROUP_SORT, groupSort);
        outState.putString(INTENT_REGISTER_SECTION_SEQ, registerSectionSeq);
    }

    public void refreshWIshFolder() {
        // Rebuilds the rows from products, then redraws the whole list, since every row position
        // may shift.
        makeList();

        adapter.notifyDataSetChanged();
    }

    public void restoreWishFolderItems() {
        // Only the source list is cleared; rows and checks stay until makeList runs or the list
        // reloads.
        products.clear();
    }

    /**
     * Creates the checked item map and registers its check listener.
     */
    public void setCheckItemManager() {
        // Replaces any earlier map, so all previous checks are dropped.
        this.checkItemManager = new CheckedItemMap<>();
        checkItemManager.setOnItemCheckedListener(new WishFolderCheckedListener(this));
    }

    /**
     * result information send to parent activity
     * @param isBuy - whether the products were copied to the cart
     */
    void sendResultIntent(boolean isBuy) {
        Intent resultIntent = new Intent();
        // ACTION_MODIFIED is always true, so the parent treats every exit through this method as a
        // change.
        resultIntent.putExtra(ACTION_MODIFIED, true);
        if (isBuy)
            resultIntent.putExtra(ACTION_COPY_TO_CART, true);
        else
            resultIntent.putExtra(ACTION_COPY_TO_CART, false);

        setResult(Activity.RESULT_OK, resultIntent);
    }

    /**
     * 위시폴더 상품 삭제
     */
    final void deleteSelectedProducts() {
        // Collects the category model of each checked item in check order, so the list pairs with
        // checkList.
        List<CategoryModel> checkCategories = new ArrayList<>();
        List<CartItem> checkList = checkItemManager.getAllItem();
        for (CartItem c: checkList) {
            String linkCategorySeq = c.getLinkCategorySeq();
            CategoryProductList products = categoryProducts.get(linkCategorySeq);
            checkCategories.add(categoryProducts.get(c.getLinkCategorySeq()).getCategoryModel());
        }

        // Does the same lookup for every product in the folder, so allCategories pairs with
        // products.
        List<CategoryModel> allCategories = new ArrayList<>();
        for (CartItem c: products) {
            String linkCategorySeq = c.getLinkCategorySeq();
            CategoryProductList products = categoryProducts.get(linkCategorySeq);
            allCategories.add(categoryProducts.get(c.getLinkCategorySeq()).getCategoryModel());
        }

        // A separate list holding the current products is handed to the callback, so later changes
        // to products do not alter it.
        ArrayList<CartItem> copiedProducts = new ArrayList<>();
        copiedProducts.addAll(products);
        wishProductManager.deleteWishProduct(this, groupSeq, products, allCategories,
                checkList, checkCategories, title, groupSort, this,
                new WishFolderDeleteCallback(this, copiedProducts, allCategories));
    }

    /**
     * 선택된 상품 중에 상품가격이 없는 것들만 목록 만듬
     * @return 가격이 없는 상품들
     */
    private HashMap<Integer, CartItem> collectUnpricedItems() {
        // Relies on getAllItem and getAllKeyList returning entries in the same order, so index i
        // pairs an item with its row position.
        List<CartItem> checkItem = checkItemManager.getAllItem();
        List<Integer> checkPos = checkItemManager.getAllKeyList();
        final HashMap<Integer, CartItem> unpricedItems = new HashMap<>();
        for (int i = 0; i < checkItem.size(); i++) {
            CartItem p = checkItem.get(i);
            Logger.debug("checkItem=%s, %s", p.getName(), p.getPrice());
            // Both an empty price and the exact string "0" count as unpriced.
            if (TextUtils.isEmpty(p.getPrice()) || "0".equals(p.getPrice()))
                unpricedItems.put(checkPos.get(i), p);
        }

        return unpricedItems;
    }

    private void hideInitialViews() {
        mNoDataView.setVisibility(View.INVISIBLE);
        mWishProductContentLayout.setVisibility(View.INVISIBLE);
    }

    private void loadProductList() {
        // This activity serves as both the context and the result callback.
        wishProductManager.loadWishProductList(
                this, groupSeq, this, this);
    }

    // 모두 선택
    final void checkAllProducts() {
        // Keys are row indices in items, so this must run after makeList; header rows are skipped
        // by the type test.
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof WishProductModel) {
                WishProductModel p = (WishProductModel)item;
                checkItemManager.put(i, p);
                Logger.debug("checked: position=%d name=%s", i, p.getName());
            }
        }
    }

    // 선택된 아이템의 금액 계산
    final void updateTotalPrice() {
        try {
            long sum = 0;
            List<CartItem> check = checkItemManager.getAllItem();
            for (CartItem item: check) {
                int cnt = item.getCartCount();
                // Price is stored as a string; an empty or non-numeric value throws and sends
                // control to the catch block.
                long price = Long.parseLong(item.getPrice());
                // cnt is widened to long before the multiply, e.g. 2 × 15000 plus 1 × 3000 gives
                // 33000.
                sum += cnt * price;
            }

            totalPrice = sum;
            // The sum is formatted with comma separators for display.
            String displayString = CommonUtils.makeStringWithComma(String.valueOf(sum), false);
            mTotalPriceView.setText(displayString);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("invalid data(%s)", e.getMessage());
            mTotalPriceView.setText("0");
            totalPrice = 0;
        }
    }

    final void showProductContent() {
        mNoDataView.setVisibility(View.INVISIBLE);
        mWishProductContentLayout.setVisibility(View.VISIBLE);
    }

    final void showEmptyView() {
        mWishProductContentLayout.setVisibility(View.INVISIBLE);

        // The view starts fully transparent so the 300 ms fade-in begins from invisible.
        mNoDataView.setAlpha(0);
        mNoDataView.setVisibility(View.VISIBLE);
        mNoDataView.animate().alpha(1).setDuration(300).setInterpolator(
                InterpolatorUtils.getCompatInterpolaotr(this)).start();
    }

    // Product Callback
    @Override
    public void onSuccess(WishProductListModel wishProductListModel) {
        // Results that arrive after the activity has started finishing are ignored.
        if (isFinishing())
            return;

        showProductList(wishProductListModel.getResult());
    }

    @Override
    public void onFailure(Throwable t) {
        if (isFinishing())
            return;

        Logger.error("load failed(%s)", t != null ? t.getMessage() : "");
        showEmptyView();
    }

    private void showProductList(List<WishProductModel> list) {
        // A null list and an empty list both show the empty view.
        if (list != null && list.size() != 0) {
            itemCount = list.size();
            showProductContent();

            // product list save
            checkItemManager.clear();
            // Order matters: checks are cleared, products replaced and rows rebuilt, then every
            // row is checked at its new position.
            products.clear();
            products.addAll(list);
            makeList();
            checkAllProducts();
            // The header and footer are set to empty strings before the insert notification.
            adapter.setHeader("");
            adapter.setFooter("");
            // Every row is announced as inserted so the fade-in animator plays on the first load.
            adapter.notifyItemRangeInserted(0, adapter.getItemCount());

            // The total is computed last, after all rows have been checked.
            updateTotalPrice();
            Logger.debug("item size=%d", list.size());
        } else {
            itemCount = 0;
            showEmptyView();
            Logger.error("item is null.");
        }
    }

    /**
     * Replaced with a new empty list each time a purchase starts.
     */
    ArrayList<String> unavailableProductNames = null;
    /**
     * Number of products from the last load, or 0 when the load was empty.
     */
    private int itemCount;
}
