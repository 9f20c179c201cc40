/*
 * Runs the cart screen: it shows the products of the active cart, the PB and OS product lists, a
 * wish-folder menu overlay, per-row checkboxes and the total price of the checked rows. The
 * PrefsStore cart type picks the store, with 0 using CartManager2 and CartDatabaseHelper and any
 * other value using CartManager and CartDatabase, and many methods branch on it. cartItems (group
 * headers plus CartItem rows) backs CartAdapter, while checkItemManager maps indexes in that list
 * to checked items, so makeCartList rebuilds both together. Network and background work goes
 * through DataManager and BackgroundExecutorService, with callback and task objects that are
 * handed this fragment and call back into it.
 */
package com.selmedor.estimate.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.CompanyListActivity;
import com.selmedor.estimate.activity.LoginActivity;
import com.selmedor.estimate.adapter.CartAdapter;
import com.selmedor.estimate.adapter.CartMenuAdapter;
import com.selmedor.estimate.adapter.OSListAdapter;
import com.selmedor.estimate.adapter.PBListAdapter;
import com.selmedor.estimate.adapter.items.GroupItem;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.data.model.PBProductGoodModel;
import com.selmedor.estimate.data.model.ShareCartProductModel;
import com.selmedor.estimate.data.model.TotalCartMenuModel;
import com.selmedor.estimate.data.model.WishFolderListModel;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.fragment.base.CenterTitleToolBarBaseFragment;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.network.CategoryProductList;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.cart.CartDatabase;
import com.selmedor.estimate.cart.CartDatabaseHelper;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.CheckedItemMap;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.EstimateUtils;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.KeyboardHelper;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.dialog.SnsShareDialog;
import com.selmedor.threadpoolbackgroundservice.BackgroundExecutorService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class CartFragment extends CenterTitleToolBarBaseFragment implements SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener, View.OnClickListener {
    /**
     * Argument key whose value is a shared-cart URL carrying productSeqs and counts query
     * parameters; handleArgument reads it.
     */
    public static final String KEY_SHARE_CART = "share_cart";
    /**
     * Argument key whose value is a wish-folder URL carrying estimateGroupSeq; handleArgument
     * reads it.
     */
    public static final String KEY_SHARE_WISH_CART = "share_wish_cart";
    /**
     * Request code for LoginActivity; a RESULT_OK with this code leads to queryLoad, which reloads
     * the wish folders.
     */
    public static final int REQUEST_LOGIN = 100;
    /**
     * Request code for a product-pick result handled in onActivityResult.
     */
    public static final int REQUEST_PB_PRODUCT = 1000;

    /**
     * Passed to checkGrantFilePermission and matched in onRequestPermissionsResult before the
     * capture dialog is offered.
     */
    public static final int REQUEST_PERMISSION_FILE = 300;
    private SwipeRefreshLayout swipeRefreshLayout;
    NestedScrollView cartListScroll;
    private Button topScrollButton;

    DataManager productDataLoader;

    /**
     * Static, so it is shared by every CartFragment instance; it is set true on entering
     * item-control mode and false when that mode is left, the overlay closes or the fragment
     * stops.
     */
    public static boolean isVisible;
    /**
     * Mixed list of GroupItem headers and CartItem rows; the index of each CartItem here is its
     * key in checkItemManager.
     */
    ArrayList<Object> cartItems;
    ArrayList<TotalCartMenuModel> cartMenuItems;
    RecyclerView.Adapter cartAdapter;
    RecyclerView.Adapter pbAdapter;
    RecyclerView.Adapter osAdapter;
    CartMenuAdapter cartMenuAdapter;

    private ArrayList<CategoryModel> categoryList;

    protected ArrayList<PBProductGoodModel> pbProducts;

    List<WishFolderModel> wishFolders = null;
    List<WishFolderModel> wishFolderList;

    LinkedHashMap<String, String> productCounts;
    Map<String, ShareCartProductModel> shareCartProducts;

    protected ArrayList<ShareCartProductModel> osProducts;

    /**
     * Keys are indexes into cartItems, values the checked items; its size is compared with the
     * cart's product count to decide the all-check state.
     */
    CheckedItemMap<Integer, CartItem> checkItemManager;
    boolean checkedAll;

    AlertDialog dialog;

    int counter = 0;
    /**
     * Tracks whether the PB list is expanded; the more button flips it and sets the adapter type
     * to 2 when expanding and back to 1 when collapsing.
     */
    private boolean pbListExpanded = false;
    private boolean osListExpanded = false;

    @Bind(R.id.pb_list_more_btn) RelativeLayout pbMoreBtn;
    @Bind(R.id.pb_list_more_txt) TextView pbMoreText;
    @Bind(R.id.pb_list_more_img) ImageView pbMoreImg;

    @Bind(R.id.os_list_more_btn) RelativeLayout osMoreBtn;
    @Bind(R.id.os_list_more_txt) TextView osMoreText;
    @Bind(R.id.os_list_more_img) ImageView osMoreImg;

    @Bind(R.id.background_view) View mBackgroundView;
    @Bind(R.id.cart_menu_layout) LinearLayout mCartMenuLayout;
    @Bind(R.id.cart_menu_listview) RecyclerView mCartMenuListView;

    @Bind(R.id.setting_btn) LinearLayout mSettingBtn;
    @Bind(R.id.close_btn) LinearLayout mCloseBtn;
    @Bind(R.id.item_control_layout) RelativeLayout mItemControlLayout;
    @Bind(R.id.item_control_layout2) RelativeLayout mItemControlLayout2;
    @Bind(R.id.complete_btn) TextView mCompleteBtn;

    @Bind(R.id.cart_layout) RelativeLayout mCartLayout;
    @Bind(R.id.cart_product_layout) RelativeLayout mCartProductLayout;
    @Bind(R.id.no_cart_product_layout) LinearLayout mNoCartProductLayout;
    @Bind(R.id.cart_listview) RecyclerView mCartListView;
    @Bind(R.id.cart_pb_listview) RecyclerView mPbListView;
    @Bind(R.id.cart_os_listview) RecyclerView mOsListView;

    @Bind(R.id.pb_layout) LinearLayout mPbLayout;
    @Bind(R.id.os_layout) LinearLayout mOsLayout;
    @Bind(R.id.safeup_layout) LinearLayout safeup_layout;
    @Bind(R.id.total_layout) View mTotalView;
    @Bind(R.id.total_price) TextView mTotalPriceView;

    @Bind(R.id.move_container) LinearLayout mMoveContainer;

    @Bind(R.id.right_first_button) TextView mFirstBtn;
    @Bind(R.id.right_second_button) TextView mSecondBtn;

    @Bind(R.id.allcheck_root_layout) RelativeLayout mAllCheckLayout;
    @Bind(R.id.all_item_count) TextView mAllItemCount;
    @Bind(R.id.all_check) AppCompatCheckBox mAllCheck;

    /**
     * Shared by onCartUpdateButton (1000 ms window) and onClickToolbar (500 ms window), so a click
     * on either also suppresses the other inside the window.
     */
    private long lastClickTime = 0;

    @Override
    public View getContentView(LayoutInflater inflater) {
        View layout = inflater.inflate(R.layout.layout_cart, null, false);
        swipeRefreshLayout = layout.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.bora_light);
        swipeRefreshLayout.setOnRefreshListener(this);

        cartListScroll = layout.findViewById(R.id.cart_list_scroll);
        cartListScroll.setOnScrollChangeListener(this);

        topScrollButton = layout.findViewById(R.id.top_scroll_button);
        topScrollButton.setOnClickListener(this);

        return layout;
    }

    /**
     * Returns true once a product or wish-folder load has been started and the arguments cleared,
     * and false when no known key is present or the share URL lacks usable parameters. args must
     * be non-null.
     */
    public boolean handleArgument(Bundle args) {
        if(args.containsKey(KEY_SHARE_CART)) {
            String url = args.getString(KEY_SHARE_CART);
            Logger.debug("bundle share cart url=%s", url);

            // Before importing, the screen switches to the default cart (index 0, type 0, position
            // -1) and the rows are rebuilt with the check map cleared and then every row marked
            // checked.
            if (url != null) {
                PrefsStore.setCartIndex(getActivity(), 0);
                PrefsStore.setCartType(getActivity(), 0);
                mFirstBtn.setText(getString(R.string.wish_product_save));
                productPosition = -1;
                refreshEmptyState();
                checkItemManager.clear();
                setAllItemsChecked(true);
                refreshTotalPrice();
            }

            Uri uri = Uri.parse(url);

            String productSeqs = uri.getQueryParameter("productSeqs");
            String countsStr = uri.getQueryParameter("counts");

            // Both parameters must be non-empty; otherwise this logs and the method falls through
            // to return false.
            if (!TextUtils.isEmpty(productSeqs) && !TextUtils.isEmpty(countsStr)) {
                String[] countValues = countsStr.split(",");
                String[] productSeqValus = productSeqs.split(",");

                // The zero-length checks matter because String.split drops trailing empty strings,
                // so a value of "," yields an empty array; mismatched lengths such as productSeqs
                // "10,20" with counts "1" are also rejected.
                if (productSeqValus.length != 0 && countValues.length != 0 && productSeqValus.length == countValues.length) {
                    // Pairs sequence and count by index: productSeqs "10,20" and counts "1,3" give
                    // {10=1, 20=3}. A repeated sequence keeps only its last count, so "10,10" with
                    // "1,2" gives {10=2}.
                    HashMap<String, String> counts = new HashMap<>();
                    for (int i = 0; i < productSeqValus.length; i++) {
                        counts.put(productSeqValus[i], countValues[i]);
                    }
                    // The full comma-separated productSeqs string goes to the server, and the
                    // callback receives the count map to apply to the returned products.
                    productDataLoader.loadProductInfo(null, productSeqs, new CartShareCallback(this, productSeqs, counts));

                    // 상품공유된 URL의 값 제거하기.
                    getArguments().clear();
                    return true;
                } else {
                    Logger.debug("share cart length error!!!");
                }
            } else {
                Logger.debug("share cart productSeqs or counts is empty!!!");
            }
        } else if (args.containsKey(KEY_SHARE_WISH_CART)) {
            // The wish-folder branch starts its load and returns true without checking that
            // estimateGroupSeq is present.
            String url = args.getString(KEY_SHARE_WISH_CART);
            Logger.debug("bundle share wish cart url=%s", url);

            Uri uri = Uri.parse(url);

            String estimateGroupSeq = uri.getQueryParameter("estimateGroupSeq");
            // The wish-folder link only needs estimateGroupSeq; products come back through
            // CartCopyCallback.
            productDataLoader.loadWishProductList(getContext(), estimateGroupSeq, this, new CartCopyCallback(this));

            // 상품공유된 URL의 값 제거하기.
            getArguments().clear();

            return  true;
        }

        return false;
    }

    /**
     * The center title's width is capped at 55% of the screen, rounded up: a 1080 px wide screen
     * gives ceil(594.0) = 594 px.
     */
    @Override
    public void initToolBar() {
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        mCenterTitleView.setMaxWidth((int)Math.ceil(screenWidth * 0.55));
        setCenterTitleImage(1);

        // The tool tip is shown only on the first activation; the flag is then cleared so later
        // visits skip it.
        if(PrefsStore.isFirstActivated(getContext())) {
            showToolTip(true);
            PrefsStore.setFirstActivate(getContext(), false);
        }

        // Type 0 is the default cart: it gets a title taken from cart_menu_name, the title image
        // and a visible save-to-wish button with productPosition reset to -1. Other types show the
        // stored cart name and hide the first button.
        if(PrefsStore.getCartType(getActivity()) == 0) {
            // Takes the characters at indexes 5 and 6 of the resource string, so the string must
            // be at least 7 characters long or substring throws.
            setCenterTitle(getString(R.string.cart_menu_name).substring(5, 7));
            setToolbarCenterTitleImgShowHide(true);
            mFirstBtn.setText(getString(R.string.wish_product_save));
            mFirstBtn.setVisibility(View.VISIBLE);
            productPosition = -1;
        }
        else {
            setCenterTitle(PrefsStore.getCartName(getActivity()));
            mFirstBtn.setText(getString(R.string.save));
            mFirstBtn.setVisibility(View.GONE);
        }

        setCenterButtonLayoutVisible(true);

        // The toolbar's own title and up arrow are turned off here, leaving the centered title
        // view as the only title shown.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setTitle(null);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters here: the lists and checkItemManager are created before the adapters
        // because each adapter is given those same instances, and the adapters are later refreshed
        // by changing the lists in place.
        productDataLoader = new DataManager(getContext());
        // The category list comes from the fragment arguments under CategoryModel's class name, so
        // getArguments must be non-null here.
        categoryList = getArguments().getParcelableArrayList(CategoryModel.class.getName());
        cartMenuItems = new ArrayList<>();

        // Raised above its siblings so the all-check row is drawn over the scrolling list.
        mAllCheckLayout.bringToFront();

        if(PrefsStore.getCartType(getActivity()) == 0) {
            mFirstBtn.setText(getString(R.string.cart_save));
            mFirstBtn.setVisibility(View.VISIBLE);
        }
        else {
            mFirstBtn.setText(getString(R.string.save));
            mFirstBtn.setVisibility(View.GONE);
        }

        mSecondBtn.setText(getString(R.string.cart_delete));

        if (PrefsStore.isLogin(getContext())) {
            loadWishFolderList();
        }

        cartItems = new ArrayList<>();
        pbProducts = new ArrayList<>();
        osProducts = new ArrayList<>();
        productCounts = new LinkedHashMap<>();
        shareCartProducts = new HashMap<>();

        // Must run before makeAdapter, which passes checkItemManager to CartAdapter.
        setCheckItemManager();
        mCartListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCartListView.setItemAnimator(new FadeInUpAnimator());
        // makePbAdapter and makeOsAdapter set icons on pbMoreImg and osMoreImg, so they rely on
        // those views already being bound.
        cartAdapter = makeAdapter();
        mCartListView.setAdapter(cartAdapter);
        mPbListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPbListView.setItemAnimator(new FadeInUpAnimator());
        pbAdapter = makePbAdapter();
        mPbListView.setAdapter(pbAdapter);
        mOsListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mOsListView.setItemAnimator(new FadeInUpAnimator());
        osAdapter = makeOsAdapter();
        mOsListView.setAdapter(osAdapter);
    }

    /**
     * Type 0 inserts through CartManager2 and then sends an analytics event whose action is chosen
     * by the category's register area name; for any other area name the action stays empty but the
     * event is still sent. A NullPointerException on this path is printed and ignored. Other types
     * insert through CartManager without analytics.
     */
    public void insertCartPBProduct(CategoryModel categoryModel, CartItem item, int count) {
        if(PrefsStore.getCartType(getActivity()) == 0) {
            try
            {
                CartManager2.getInstance().insertProductToCart(getContext(), categoryModel, item, false, count, true);

                String name = "";

                if(!TextUtils.isEmpty(categoryModel.getProductRegisterAreaName())) {
                    if(categoryModel.getProductRegisterAreaName().equals("조립비")) {
                        name = getActivity().getApplication().getString(R.string.action_assembly_as);
                    } else if(categoryModel.getProductRegisterAreaName().equals("소프트웨어")) {
                        name = getActivity().getApplication().getString(R.string.action_os);
                    }

                    // The product sequence is parsed as an int for the event value.
                    AnalyticsTracker.sendEventTracker(getActivity().getApplication(), getString(R.string.new_category_cart), name, getString(R.string.label_put), Integer.parseInt(item.getProductSeq()));
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            CartManager.getInstance().insertProductToCart(getContext(), categoryModel, item, false, count, true);
        }
    }

    /**
     * Shows safeup_layout only when yn is exactly "Y"; null, empty or any other value hides it.
     */
    public void isSafeupProductsUsed(String yn) {
        if(!TextUtils.isEmpty(yn) && yn.equals("Y")) {
            if(safeup_layout.getVisibility() == View.GONE) {
                safeup_layout.setVisibility(View.VISIBLE);
            } else {
                safeup_layout.setVisibility(View.VISIBLE);
            }
        } else {
            if(safeup_layout.getVisibility() == View.VISIBLE) {
                safeup_layout.setVisibility(View.GONE);
            } else {
                safeup_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts an asynchronous OS product request; OsProductListCallback receives the result.
     */
    public void loadOsData() {
        productDataLoader.loadOSProductList(null, new OsProductListCallback(this));
    }

    /**
     * pbProducts is cleared before the request starts, so the PB adapter shows nothing until
     * CartProductListCallback delivers results.
     */
    public void loadPbData() {
        pbProducts.clear();
        productDataLoader.loadPBProductList(null, new CartProductListCallback(this));
    }

    /**
     * Runs CartWishFolderLoadTask on the background executor; an exception thrown while submitting
     * is logged rather than propagated.
     */
    public void loadWishFolderList() {
        try {
            BackgroundExecutorService.getInstance().execute(new CartWishFolderLoadTask(this));
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * The adapter holds references to cartItems and checkItemManager, so makeCartList's in-place
     * clear and add become visible after notifyDataSetChanged. The header is given an empty value
     * and then hidden.
     */
    public RecyclerView.Adapter makeAdapter() {
        CartAdapter adapter = new CartAdapter(cartItems, checkItemManager);
        adapter.setHeader("");
        adapter.setFooter("");
        adapter.hideHeader();

        // Row taps, plus/minus taps and header clicks each get their own handler object, all given
        // this fragment.
        adapter.setOnItemClickListener(new CartItemClickHandler(this));
        adapter.setOnPlusMinusClickListener(new CartItemActionHandler(this));
        adapter.setOnHeaderClickListener(new CartButtonListener(this));

        return adapter;
    }

    Map<Integer, CartItem> itemsByPosition = new HashMap<>();

    /**
     * Rebuilds cartItems and checkItemManager from the active cart manager, starts fresh PB and OS
     * loads, and toggles the safeup notice from the database items. Callers must notify
     * cartAdapter afterwards; this method does not.
     */
    public void makeCartList() {
        cartItems.clear();
        checkItemManager.clear();

        loadPbData();
        loadOsData();

        int mCartType = PrefsStore.getCartType(getContext());
        Map<String, CategoryProductList> cartList;

        if(mCartType == 0) {
            cartList = CartManager2.getInstance().getCartAllCategoryProductList();
            mFirstBtn.setVisibility(View.VISIBLE);

        } else {
            cartList = CartManager.getInstance().getCartAllCategoryProductList();

            mFirstBtn.setVisibility(View.GONE);
        }

        int productCount = 0;
        int groupCount = 0;
        String prevCategorySeq = "";

        // If the manager returns no map, cartItems stays empty and the safeup block below is
        // skipped.
        if (cartList != null) {
            for (String key : cartList.keySet()) {

                CategoryModel categoryModel = cartList.get(key).getCategoryModel();

                // A category without a model is skipped entirely, header and products alike.
                if (categoryModel == null) {
                    Logger.debug("not find category name(%s)", key);
                    continue;
                }

                // A header is added only for a category with products. Incrementing productCount
                // for it keeps productCount equal to cartItems.size(), so the checkItemManager
                // keys below are list indexes.
                if (!prevCategorySeq.equals(key) && cartList.get(key).size() > 0) {
                    prevCategorySeq = key;
                    // 그룹 헤더에는 현재 위치에 앞선 그룹 수를 더한 값을 넘긴다.
                    cartItems.add(new GroupItem(categoryModel.getProductRegisterAreaName(), key, productCount + groupCount++));
                    // Trace for category A with two products and B with one: A's header is index 0
                    // with value 0; its products are 1 and 2; B's header is index 3 with value 3 +
                    // 1 = 4; B's product is index 4 and becomes key 4 if checked.
                    productCount++;
                }

                for (CartItem item : cartList.get(key)) {
                    cartItems.add(item);

                    if (item.getChecked()) {
                        Logger.debug("checked: position=%d name=%s, cart count=%d", productCount, item.getName(), item.getCartCount());
                        // Checked state comes from each item's own flag, so selection survives a
                        // rebuild as long as the managers keep that flag.
                        checkItemManager.put(productCount, item);
                    }

                    productCount++;
                }
            }
        }

        Logger.debug("cartList size =%d", cartItems.size());

        // The notice is shown as soon as one database item has at least one icon, and the loop
        // stops there. When no item has an icon it ends hidden, and when the database is empty it
        // is left as it was.
        if(cartItems != null && cartItems.size() > 0) {

            int i = 0;

            if(mCartType == 0) {
                ArrayList<CartItem> cartItem = CartDatabaseHelper.getInstance(getContext()).getAllCartItem();

                for(i=0; i<cartItem.size(); i++) {
                    cartItem.get(i).getIconList();

                    if(cartItem.get(i).getIconList().size() >= 1) {
                        isSafeupProductsUsed("Y");
                        break;
                    } else {
                        isSafeupProductsUsed("N");
                    }
                }
            } else {
                ArrayList<CartItem> cartItem = CartDatabase.getInstance(getContext()).getAllCartItem();

                for(i=0; i<cartItem.size(); i++) {
                    cartItem.get(i).getIconList();

                    if(cartItem.get(i).getIconList().size() >= 1) {
                        isSafeupProductsUsed("Y");
                        break;
                    } else {
                        isSafeupProductsUsed("N");
                    }
                }
            }
        }
    }

    /**
     * The control-click listener is attached after the adapter is installed, and the final reset
     * refreshes the rows with it in place.
     */
    public void makeMenuAdapter(WishFolderListModel wishFolderList) {
        mCartMenuListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCartMenuListView.setHasFixedSize(true);
        cartMenuAdapter = buildCartMenuAdapter(wishFolderList);
        mCartMenuListView.setAdapter(cartMenuAdapter);
        cartMenuAdapter.setOnControlClickListener(new CartMenuActionListener(this));
        cartMenuAdapter.resetNotifyDataSetChanged();
    }

    /**
     * The adapter starts in type 1, the state the more button returns to on collapse, and the more
     * icon starts as the open-more image to match.
     */
    public RecyclerView.Adapter makeOsAdapter() {
        OSListAdapter adapter = new OSListAdapter(osProducts, 1);
        osMoreImg.setBackgroundResource(R.drawable.ic_more_btn);

        adapter.setItemClickListener(new CartProductClickListener(this));

        adapter.setOnOsListClickListener(new CartOsCheckListener(this));

        return adapter;
    }

    /**
     * Mirrors makeOsAdapter for PB products, with its own item-click and check listeners.
     */
    public RecyclerView.Adapter makePbAdapter() {
        PBListAdapter adapter = new PBListAdapter(pbProducts, 1);
        pbMoreImg.setBackgroundResource(R.drawable.ic_more_btn);

        adapter.setItemClickListener(new CartItemClickListener(this));
        adapter.setOnPbListClickListener(new PbCartCheckListener(this));

        return adapter;
    }

    /**
     * Any result other than RESULT_OK is ignored, whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_PB_PRODUCT:
                if(data != null) {
                    if(data.hasExtra(PBProductGoodModel.class.getName())) {
                        PBProductGoodModel cartItem = data.getParcelableExtra(PBProductGoodModel.class.getName());

                        if(cartItem != null) {
                            // A PBProductGoodModel result is always filed under link category
                            // "11101", while a ShareCartProductModel result uses the link category
                            // it carries; both are passed on as a CartItem.
                            String PBSeq = "11101";
                            insertCartPBProduct(PBSeq, cartItem);
                        }
                    } else if(data.hasExtra(ShareCartProductModel.class.getName())) {
                        ShareCartProductModel cartItem = data.getParcelableExtra(ShareCartProductModel.class.getName());

                        if(cartItem != null) {
                            String OSSeq = cartItem.getLinkCategorySeq();
                            insertCartPBProduct(OSSeq, cartItem);
                        }
                    }
                    
                }
                break;
            case REQUEST_LOGIN:
                // After a successful login the wish folders are reloaded through queryLoad.
                queryLoad(REQUEST_LOGIN, null);
                break;
            default:
                break;
        }
    }

    int selectedIndex = -1;
    int folderCount;
    ArrayList<String> selectedSeqs = null;

    /**
     * Removes every product of the category's link seq from the active cart. It returns true only
     * when that category existed and was non-empty. Products are removed from the last index down,
     * so a list that shrinks on removal is still emptied.
     */
    public boolean removeCartPBProduct(CategoryModel categoryModel) {
        // Returns true only when the category's list was non-empty and each of its products was
        // handed to removeProductToCart; an absent category, an empty list or a null map all
        // return false.
        int mCartType = PrefsStore.getCartType(getActivity());
        Map<String, CategoryProductList> cartList;

        if(mCartType == 0) {
            cartList = CartManager2.getInstance().getCartAllCategoryProductList();
        } else {
            cartList = CartManager.getInstance().getCartAllCategoryProductList();
        }

        try {
            if(cartList != null) {
                // A NullPointerException is not caught here, so categoryModel must be non-null; an
                // IndexOutOfBoundsException during removal falls through to return false.
                if(cartList.containsKey(categoryModel.getLinkCategorySeq())) {
                    if (cartList.get(categoryModel.getLinkCategorySeq()).size() > 0) {
                        int productCount = cartList.get(categoryModel.getLinkCategorySeq()).size();

                        for (int i = productCount - 1; i >= 0; i--) {
                            if(mCartType == 0) {
                                CartManager2.getInstance().removeProductToCart(getContext(), categoryModel, cartList.get(categoryModel.getLinkCategorySeq()).get(i));
                            } else {
                                CartManager.getInstance().removeProductToCart(getContext(), categoryModel, cartList.get(categoryModel.getLinkCategorySeq()).get(i));
                            }
                        }
                        return true;
                    }
                } else {
                    return false;
                }
            }
        } catch (IndexOutOfBoundsException e) {

        }
        return false;
    }

    /**
     * Deletes the checked items from the active cart, offers an undo snackbar, then rebuilds the
     * list. For a non-default cart it also saves the folder or the estimate box, depending on the
     * all-check box.
     */
    @OnClick(R.id.right_second_button)
    void onCartDeleteButton(View view) {
        Logger.debug("CartFragment :::::: onCartDeleteButton :::::: 체크박스로 선택하여 상품 삭제");
        AnalyticsTracker.sendEventTracker(getActivity().getApplication(), R.string.new_category_cart, R.string.action_choice_delete, -1);

        if(checkItemManager.size() == 0) {
            DialogHelper.showCloseSnackbar(mCartLayout, getString(R.string.alert_need_check_delete_product), getContext());
        } else {
            // The items and keys are copied out before removal, so the undo listener still has
            // them after checkItemManager is cleared below.
            List<CartItem> deleteList = checkItemManager.getAllItem();
            List<Integer> deleteKeyList = checkItemManager.getAllKeyList();

            int mCartType = PrefsStore.getCartType(getContext());
            int cartAllProducts = 0;

            // Each item's category is looked up by its own link sequence, so checked items from
            // several categories are removed in one pass.
            if(mCartType == 0) {
                for (CartItem checkItem : deleteList) {
                    Logger.debug("checkItem=%s, %s", checkItem.getName(), checkItem.getProductSeq());
                    String categorySeq = checkItem.getLinkCategorySeq();
                    CategoryModel categoryModel = CartManager2.getInstance().getCategory(categorySeq);
                    CartManager2.getInstance().removeProductToCart(getContext(), categoryModel, checkItem);
                }

                CartManager2.getInstance().notifyCartCountEvent("0");

                cartAllProducts = CartManager2.getInstance().getCartAllProductCount(getContext());

            } else {
                for (CartItem checkItem : deleteList) {
                    Logger.debug("checkItem=%s, %s", checkItem.getName(), checkItem.getProductSeq());
                    String categorySeq = checkItem.getLinkCategorySeq();
                    CategoryModel categoryModel = CartManager.getInstance().getCategory(categorySeq);
                    CartManager.getInstance().removeProductToCart(getContext(), categoryModel, checkItem);
                }

                CartManager.getInstance().notifyCartCountEvent("0");

                cartAllProducts = CartManager.getInstance().getCartAllProductCount(getContext());

                // Only the non-default branch reloads the wish folders at this point.
                loadWishFolderList();
            }

            int visible;
            // This local shadows the static isVisible field; it only picks the visibility passed
            // to the snackbar, VISIBLE when the cart is now empty and INVISIBLE otherwise.
            boolean isVisible = cartAllProducts == 0;

            if(isVisible) {
                visible =  View.VISIBLE;
            }
            else {
                visible = View.INVISIBLE;
            }

            // The snackbar lasts 4000 ms; CartDeleteCancelListener receives the deleted items and
            // their former list keys for the cancel action.
            DialogHelper.showDeleteCheckYnSnackbar(visible, mCartLayout, getString(R.string.alert_cart_delete_message), getString(R.string.cancel), new CartDeleteCancelListener(this, deleteList, deleteKeyList), 4000);
            // Rebuilds cartItems and checkItemManager from the updated cart, so old keys from
            // before the delete are no longer used.
            refreshEmptyState();

            // For a non-default cart with the all-check box still checked, the cart is saved under
            // the current title at productPosition with no result shown; otherwise the selection
            // is cleared, totals and check state are refreshed, and the estimate box is saved.
            if(mCartType != 0) {
                if(mAllCheck.isChecked()) {
                    saveCartToFolder(productPosition, mCenterTitleView.getText().toString(), false, false);
                    AnalyticsTracker.sendEventTracker(getActivity().getApplication(), R.string.category_cart_old, R.string.action_save, -1);
                }
                else {
                    checkItemManager.clear();
                    refreshTotalPrice();
                    refreshCheckState();
                    loadWishFolderList();
                    refreshTotalPrice();
                    saveEstimateBox();
                }
            } else {
                checkItemManager.clear();
                refreshTotalPrice();
                refreshCheckState();
            }
        }
    }

    /**
     * Applies the checkbox's new state to every CartItem row, then redraws the list and recomputes
     * the total. The analytics label differs for checking and unchecking.
     */
    @OnClick(R.id.all_check)
    void onCartAllCheck(View checkboxView) {
        Logger.debug("CartFragment :::::: onCartAllCheck");
        checkedAll = ((AppCompatCheckBox) checkboxView).isChecked();
        setAllItemsChecked(checkedAll);
        cartAdapter.notifyDataSetChanged();
        refreshTotalPrice();

        if(checkedAll) {
            AnalyticsTracker.sendEventTracker(getActivity().getApplication(), getString(R.string.new_category_cart), getString(R.string.action_all_check), "선택");

        } else {
            AnalyticsTracker.sendEventTracker(getActivity().getApplication(), getString(R.string.new_category_cart), getString(R.string.action_all_check), "해제");
        }
    }

    /**
     * Needs at least one checked item. Checked items without a price block the purchase with a
     * dialog that can remove them; otherwise their sequences and counts go to needPBProduct, whose
     * callback continues the purchase.
     */
    @OnClick(R.id.buy_button)
    public void onBuyButtonClick(View view) {
        if(checkItemManager.size() == 0) {
            DialogHelper.showCloseSnackbar(mCartLayout, getString(R.string.alert_need_check_to_buy), getContext());
        } else {
            HashMap<Integer, CartItem> buyItem = collectUnpricedItems();
            if(buyItem.size() > 0) {
                DialogHelper.showDialog(getContext(), getString(R.string.guide), getString(R.string.alert_no_buy_some_goods), new CartRemoveDialogListener(this, buyItem));
            } else {
                List<CartItem> deleteList = checkItemManager.getAllItem();

                ArrayList<String> productSeqList = new ArrayList<>();
                ArrayList<String> countList = new ArrayList<>();

                // selectedSeqs is reset to a new empty list on each purchase attempt.
                selectedSeqs = new ArrayList<>();
                boolean hasPb = false;
                boolean hasOs = false;

                // productSeqList and countList are filled in step, so index i of each describes
                // the same checked item. hasPb is set by link category "11101" and hasOs by "901".
                for(CartItem cartItem : deleteList) {
                    productSeqList.add(cartItem.getProductSeq());
                    countList.add(String.valueOf(cartItem.getCartCount()));

                    if(cartItem.getLinkCategorySeq().equals("11101")) {
                        hasPb = true;
                    }
                    if(cartItem.getLinkCategorySeq().equals("901")) {
                        hasOs = true;
                    }
                }

                // CartCheckCallback gets both flags and both lists so it can decide the next step
                // and then open the company list with the same data.
                productDataLoader.needPBProduct(productSeqList, countList, this, new CartCheckCallback(this, hasPb, hasOs, productSeqList, countList));
            }
        }
    }

    /**
     * Requires at least one checked item and at most one checked item per category before asking
     * the server for a compatibility check.
     */
    @OnClick(R.id.compatibility_check)
    public void onCompatibilityCheckClick(View view) {
        AnalyticsTracker.sendEventTracker(getActivity().getApplication(), R.string.new_category_cart, R.string.action_compatibility, -1);

        if(checkItemManager.size() == 0) {
            DialogHelper.showDialog(getContext(), getString(R.string.alert_need_check_to_compatibility_check), null);
        } else {
            // Keyed by link category, so two checked items in the same category collapse into one
            // entry; for example three checked items where two share a category give a map of size
            // 2.
            Map<String, String> productMap = new HashMap<>();
            for(CartItem cartItem : checkItemManager.getAllItem()) {
                productMap.put(cartItem.getLinkCategorySeq(), cartItem.getProductSeq());
            }

            // A size mismatch means some category had more than one checked item, and the
            // one-item-per-category alert is shown instead of the request.
            if(productMap.size() != checkItemManager.size()) {
                DialogHelper.showDialog(getContext(), getString(R.string.alert_one_category_item), null);
            } else {
                String productSeqs = CommonUtils.buildString(new ArrayList(productMap.values()));
                // A new local DataManager is made for this request; it shadows the field of the
                // same name.
                DataManager productDataLoader = new DataManager(getContext());
                productDataLoader.requestCompatibilityCheckList(productSeqs, this, new CompatibilityCheckCallback(this));
            }
        }
    }

    void confirmSaveCart(final int count) {
        // A productPosition above -1 means a saved folder is active, so the user confirms
        // overwriting it; at -1 (the default cart) the save runs at once on the background
        // executor.
        if(productPosition > -1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Estimate_Dialog_Text));

            builder.setTitle(getString(R.string.msg_save));

            builder.setPositiveButton(getString(R.string.ok), new CartDialogConfirmListener(this));
            builder.setNegativeButton(getString(R.string.cancel), new CartDialogDismissListener(this));

            AlertDialog dialog = builder.create();
            dialog.show();
        }
        else {
            BackgroundExecutorService.getInstance().execute(new CartFolderSaveLoader(this));
        }
    }

    /**
     * The toolbar's menu is cleared before inflating, so repeated calls do not stack duplicate
     * items; items go into mToolbar's menu rather than the menu passed in.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        mToolbar.getMenu().clear();
        inflater.inflate(R.menu.capture_share_menu, mToolbar.getMenu());
    }

    /**
     * Share builds a cart URL from the CartItem rows only, skipping group headers. Capture needs a
     * non-empty list and the file permission; share returns true directly, while capture falls
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch(id) {
            case R.id.action_share:
                ArrayList<CartItem> cartList = new ArrayList<>();

                for(Object cartItemObj : cartItems) {
                    if(cartItemObj instanceof CartItem) {
                        cartList.add((CartItem)cartItemObj);
                    }
                }

                if(cartList.size() == 0) {
                    DialogHelper.showCloseSnackbar(mCartLayout, getString(R.string.alert_cart_share_fail), getContext());
                } else {
                    String url = EstimateUtils.makeCartUrl(getContext(), cartList);

                    String title = "[";
                    title += getContext().getString(R.string.app_name);
                    title += "] ";
                    title += getString(R.string.category_cart);

                    // Checked after the URL is built and before the dialog is created, because
                    // SnsShareDialog needs an attached activity.
                    if (getActivity() == null || !isAdded()) {
                        return true;
                    }

                    SnsShareDialog shareDialog = new SnsShareDialog(getActivity(), title, url, mCartLayout, getString(R.string.category_cart));
                    shareDialog.show();
                }
                return true;
            case R.id.action_capture:
                if(cartItems.size() == 0) {
                    DialogHelper.showCloseSnackbar(mCartLayout, getString(R.string.alert_cart_share_fail), getContext());
                    return true;
                } else {
                    AnalyticsTracker.sendEventTracker(getActivity().getApplication(), R.string.new_category_cart, R.string.action_capture, -1);

                    // If the permission is not yet granted, the dialog is offered later from
                    // onRequestPermissionsResult with REQUEST_PERMISSION_FILE.
                    if(CommonUtils.checkGrantFilePermission(this, REQUEST_PERMISSION_FILE)) {
                        DialogHelper.showDialog(getContext(), getString(R.string.capture_guide), new CartCaptureClickListener(this), new CartDialogIgnoreListener(this));
                    }
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the file-permission request is handled: a grant shows the capture guide dialog, and a
     * denial or empty result offers to open the settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == REQUEST_PERMISSION_FILE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DialogHelper.showDialog(getContext(), getString(R.string.capture_guide), new CartCaptureDialogListener(this), new CartDialogEmptyListener(this));
            } else {
                CommonUtils.showMoveSettingDialog(getActivity(), R.string.message_file_external_read_permission);
            }
        }
    }

    /**
     * Switches between the product and empty layouts from the manager's product count and redraws
     * the existing rows without rebuilding cartItems. A NullPointerException, such as from fields
     * cleared by unbind, is printed and ignored.
     */
    final void refreshCartListView() {
        try {
            int mCartType = PrefsStore.getCartType(getActivity());
            int cartAllProducts = 0;

            if(mCartType == 0) {
                cartAllProducts = CartManager2.getInstance().getCartAllProductCount(getContext());
            } else {
                cartAllProducts = CartManager.getInstance().getCartAllProductCount(getContext());
            }

            if (cartAllProducts == 0) {
                mCartProductLayout.setVisibility(View.GONE);
                mNoCartProductLayout.setVisibility(View.VISIBLE);
                cartItems.clear();
            } else {
                mCartProductLayout.setVisibility(View.VISIBLE);
                mNoCartProductLayout.setVisibility(View.GONE);
                cartAdapter.notifyDataSetChanged();
                refreshTotalPrice();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    // 빈 장바구니 기본 화면을 꾸린다.
    final void refreshEmptyState() {
        // Unlike refreshCartListView, this always ends in refreshCartList, which rebuilds
        // cartItems and checkItemManager from the managers. It is the call used after any change
        // to cart contents.
        try
        {
            int mCartType = PrefsStore.getCartType(getActivity());
            int cartAllProducts = 0;

            if(mCartType == 0) {
                cartAllProducts = CartManager2.getInstance().getCartAllProductCount(getContext());
            } else {
                cartAllProducts = CartManager.getInstance().getCartAllProductCount(getContext());
            }

            if (cartAllProducts == 0) {
                mCartProductLayout.setVisibility(View.GONE);
                mNoCartProductLayout.setVisibility(View.VISIBLE);

                cartItems.clear();
            } else {
                mCartProductLayout.setVisibility(View.VISIBLE);
                mNoCartProductLayout.setVisibility(View.GONE);
            }

            refreshCartList();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    // 장바구니 리스트를 꾸런다
    private void refreshCartList() {
        // Reloads wish folders when logged in, rebuilds the rows, redraws, recomputes the total
        // and sends the cart-count event to the active manager, in that order.
        if (PrefsStore.isLogin(getContext())) {
            loadWishFolderList();
        }

        makeCartList();

        cartAdapter.notifyDataSetChanged();

        refreshTotalPrice();

        if (PrefsStore.getCartType(getContext()) == 0) {
            CartManager2.getInstance().notifyCartCountEvent("0");
        } else {
            CartManager.getInstance().notifyCartCountEvent("0");
        }
    }

    /**
     * Rebuilds checkItemManager from each row's own checked flag, keyed by list index; header rows
     * are skipped. Stale keys for indexes that are now headers or past the end are not removed.
     */
    final void syncCheckedItems() {
        for (int i = 0; i < cartItems.size(); i++) {
            Object itemObj = cartItems.get(i);
            if (itemObj instanceof CartItem) {
                CartItem item = (CartItem) itemObj;
                if (item.getChecked()) {
                    checkItemManager.put(i, item);
                } else {
                    checkItemManager.remove(i);
                }
                Logger.debug("checked: position=%d name=%s", i, item.getName());
            }
        }
        refreshCheckState();
    }

    /**
     * Like syncCheckedItems but writes the flag to each row first, so the check map and the rows
     * agree afterwards.
     */
    final void setAllItemsChecked(boolean checked) {
        for (int i = 0; i < cartItems.size(); i++) {
            Object itemObj = cartItems.get(i);
            if (itemObj instanceof CartItem) {
                CartItem item = (CartItem) itemObj;
                item.setChecked(checked);
                if (checked) {
                    checkItemManager.put(i, item);
                } else {
                    checkItemManager.remove(i);
                }
                Logger.debug("checked: position=%d name=%s", i, item.getName());
            }
        }
        refreshCheckState();
    }

    /**
     * The all-check box is checked when the number of checked keys equals the active cart's
     * product count; an empty cart gives 0 == 0 and leaves it checked. The count label is then
     * formatted from the product count.
     */
    final void refreshCheckState() {
        List<Integer> checkItemKeyList = checkItemManager.getAllKeyList();

        int cartAllProducts = 0;

        if(PrefsStore.getCartType(getActivity()) == 0) {
            cartAllProducts = CartManager2.getInstance().getCartAllProductCount(getActivity());
        } else {
            cartAllProducts = CartManager.getInstance().getCartAllProductCount(getActivity());
        }

        if(checkItemKeyList.size() == cartAllProducts) {
            mAllCheck.setChecked(true);
        } else {
            mAllCheck.setChecked(false);
        }

        String allItemCountText = String.format(getContext().getString(R.string.format_all_count), cartAllProducts);
        mAllItemCount.setText(allItemCountText);
    }

    /**
     * Updates the total (and for type 0 the stored price and menu row 0) before loading the folder
     * at the saved cart index in the background.
     */
    final void refreshCartMenuAndSave(boolean saveFolder) {
        int cartPosition = PrefsStore.getCartIndex(getActivity());

        Logger.debug("CartFragment :::::: cartPosition : " + cartPosition);

        int mCartType = PrefsStore.getCartType(getActivity());

        refreshTotalPriceNew(mCartType);

        BackgroundExecutorService.getInstance().execute(new CartFolderLoadRunnable(this, cartPosition, saveFolder));
    }

    /**
     * Runs only when menu items exist; it shrinks the menu list to a single 46 dp row, for example
     * 138 px at density 3.0, then saves the folder when checkedAll is set.
     */
    private void refreshCartMenuList() {
        Logger.debug("CartFragment :::::: refreshCartMenuList()");
        if(cartMenuItems != null && cartMenuItems.size() > 0) {
            ViewGroup.LayoutParams params = mCartMenuListView.getLayoutParams();
            float density = getContext().getResources().getDisplayMetrics().density;
            int height = (int)(46 * density);
            params.height = height;
            mCartMenuListView.setLayoutParams(params);

            if (checkedAll) {
                refreshCartMenuAndSave(true);
            } else {
                refreshCartMenuAndSave(false);
            }
        }
    }

    /**
     * Up to five items get 46 dp each; six or more are capped at 276 dp (six rows), with a
     * scrollbar only above six. At density 2.0, four items give 4 * 46 * 2 = 368 px. An empty list
     * leaves the height unchanged.
     */
    private void setCartMenuListHeight() {
        Logger.debug("CartFragment :::::: setCartMenuListHeight()");
        if(cartMenuItems != null && cartMenuItems.size() > 0) {
            if(cartMenuItems.size() >= 6) {
                ViewGroup.LayoutParams params = mCartMenuListView.getLayoutParams();
                float density = getContext().getResources().getDisplayMetrics().density;
                int height = (int)(276 * density);
                if(cartMenuItems.size() > 6) {
                    mCartMenuListView.setVerticalScrollBarEnabled(true);
                } else {
                    mCartMenuListView.setVerticalScrollBarEnabled(false);
                }

                params.height = height;
                mCartMenuListView.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = mCartMenuListView.getLayoutParams();
                float density = getContext().getResources().getDisplayMetrics().density;
                int cartMenuHeight = cartMenuItems.size() * 46;
                int height = (int)(cartMenuHeight * density);
                params.height = height;
                mCartMenuListView.setLayoutParams(params);
                mCartMenuListView.setVerticalScrollBarEnabled(false);
            }
        }
    }

    /**
     * Same as refreshTotalPrice. For the default cart (type 0) it also stores the total and
     * pushes it to menu row 0.
     */
    private void refreshTotalPriceNew(int type) {
        // Computes the same total as refreshTotalPrice; only type 0 writes it to the stored
        // default price and to cartMenuAdapter row 0, which must already exist for that write.
        Logger.debug("refreshTotalPriceNew()");

        long total = 0;
        try {
            for (CartItem cartItem : checkItemManager.getAllItem()) {
                if (!TextUtils.isEmpty(cartItem.getPrice())) {
                    Logger.debug("price = " + cartItem.getPrice());

                    total += Long.parseLong(cartItem.getPrice()) * cartItem.getCartCount();
                }
            }

            String strPrice = CommonUtils.makeStringWithComma(String.valueOf(total), false);
            mTotalPriceView.setText(strPrice);

            if(type == 0) {
                PrefsStore.setCartDefaultPrice(getActivity(), String.valueOf(total));
                cartMenuAdapter.setChangePrice(0, total);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("invalid data(%s)", e.getMessage());
            mTotalPriceView.setText("0");
        }
    }

    /**
     * Sums price times cart count over the checked items, skipping empty prices: "15000" x 2 plus
     * "3000" x 1 gives 33000, shown through makeStringWithComma. A price that is not a valid long
     * throws into the catch, which shows "0".
     */
    final void refreshTotalPrice() {
        Logger.debug("refreshTotalPrice()");

        long total = 0;
        try {
            for (CartItem cartItem : checkItemManager.getAllItem()) {
                if (!TextUtils.isEmpty(cartItem.getPrice())) {
                    Logger.debug("price = " + cartItem.getPrice());

                    total += Long.parseLong(cartItem.getPrice()) * cartItem.getCartCount();
                }
            }

            String strPrice = CommonUtils.makeStringWithComma(String.valueOf(total), false);
            mTotalPriceView.setText(strPrice);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("invalid data(%s)", e.getMessage());
            mTotalPriceView.setText("0");
        }
    }

    /**
     * Only for logged-in users. The loading dialog is shown before the background update starts;
     * exceptions are logged rather than thrown.
     */
    final void saveEstimateBox() {
        if(PrefsStore.isLogin(getContext())) {
            try {
                showLoadingDialog();
                updateEstimateBoxFolder(productPosition);
                Logger.debug("mProductPositionSeq : " + productPosition);

                AnalyticsTracker.sendEventTracker(getActivity().getApplication(), R.string.category_cart_old, R.string.action_save, -1);
            }catch (Exception ex) {
                Log.e("nhs", "error=" + ex.getMessage());
            }
        }
    }

    /**
     * The position is handed to AddCartToWishFolderTask as it stands, so -1 is passed on
     * unchanged.
     */
    private void updateEstimateBoxFolder(int position) {
        Logger.debug("CartFragment :::::: updateEstimateBoxFolder");
        BackgroundExecutorService.getInstance().execute(new AddCartToWishFolderTask(this, position));
    }

    /**
     * Switches to the default cart and loads row 0's products from the server when it lists any.
     * cartMenuItems must hold at least one entry here, because index 0 is read unconditionally.
     */
    final void changeToDefaultCart() {
        PrefsStore.setCartType(getContext(), 0);
        mFirstBtn.setText(getString(R.string.wish_product_save));
        productPosition = -1;

        if (!TextUtils.isEmpty(cartMenuItems.get(0).getProductSeqs())) {
            productDataLoader.loadProductInfo(null, cartMenuItems.get(0).getProductSeqs(), new ShareCartCallback(this));
        } else {
            // With no products listed, an empty list is copied into CartManager's cart, the title
            // is reset and the rows are rebuilt and all marked checked.
            ArrayList<CartItem> emptyList = new ArrayList<>();
            cartItems.addAll(emptyList);
            CartManager.getInstance().copyToCart(getActivity(), emptyList);
            setCenterTitle(PrefsStore.getCartName(getContext()));
            refreshEmptyState();
            checkItemManager.clear();
            setAllItemsChecked(true);
            refreshTotalPrice();
        }
    }

    /**
     * All arguments go unchanged to SaveWishFolderTask on the background executor; the work runs
     * off the calling thread.
     */
    final void saveCartToFolder(int position, String cartName, boolean showResult, boolean keepHistory) {
        BackgroundExecutorService.getInstance().execute(new SaveWishFolderTask(this, keepHistory, showResult, cartName, position));
    }

    /**
     * Opening dims the rest of the screen with black at alpha 200 of 255 and makes the background
     * clickable, so taps outside the menu reach onPopUpDimBackGround instead of the views below.
     */
    final void setCartMenuLayoutVisible(boolean visible) {
        if(visible) {
            mCartMenuLayout.setVisibility(View.VISIBLE);
            mCartMenuLayout.bringToFront();
            mBackgroundView.setVisibility(View.VISIBLE);
            mBackgroundView.setClickable(true);
            mBackgroundView.setBackgroundColor(Color.argb(200, 0, 0, 0));
        } else {
            mCartMenuLayout.setVisibility(View.GONE);
            mBackgroundView.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the second control layout (the one with the complete button) and hides the first;
     * false does the reverse. Exactly one of the two is visible after a call.
     */
    final void setItemControlMode(boolean visible) {
        if(visible) {
            mItemControlLayout.setVisibility(View.GONE);
            mItemControlLayout2.setVisibility(View.VISIBLE);
        } else {
            mItemControlLayout.setVisibility(View.VISIBLE);
            mItemControlLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Enters item-control mode and redraws the menu rows so the adapter can react to the new
     * isVisible value.
     */
    @OnClick(R.id.setting_btn)
    void onClickSettingBtn(View view) {
        setItemControlMode(true);
        isVisible = true;

        if(cartMenuAdapter != null) {
            cartMenuAdapter.resetNotifyDataSetChanged();
        }

        AnalyticsTracker.sendEventTracker(getActivity().getApplication(), getString(R.string.new_category_cart), getString(R.string.action_cart_choice_layer), getString(R.string.label_estimate_box_control));
    }

    /**
     * Closes the overlay and clears mToolbarCenterButtonCheck, so the next toolbar tap opens it
     * again.
     */
    @OnClick(R.id.close_btn)
    void onClickCloseBtn(View view) {
        setCenterButtonArrow(false);
        setCartMenuLayoutVisible(false);
        mToolbarCenterButtonCheck = false;

        AnalyticsTracker.sendEventTracker(getActivity().getApplication(), getString(R.string.new_category_cart), getString(R.string.action_cart_choice_layer), getString(R.string.close));
    }

    /**
     * Leaves item-control mode and hides the keyboard, since the control rows may have had a text
     * field focused.
     */
    @OnClick(R.id.complete_btn)
    void onClickCompleteBtn(View view) {
        setItemControlMode(false);
        KeyboardHelper.hideIme(view);
        isVisible = false;

        if(cartMenuAdapter != null) {
            cartMenuAdapter.resetNotifyDataSetChanged();
        }
    }

    /**
     * -1 means the default cart is active; confirmSaveCart and saveEstimateBox treat any other
     * value as the position of a saved folder.
     */
    int productPosition = -1;

    /**
     * Clicks within 1000 ms of the last guarded click are ignored. A logged-out user is sent to
     * LoginActivity for a result; otherwise at least one checked item is required before the save
     * confirmation.
     */
    @OnClick(R.id.right_first_button)
    void onCartUpdateButton(View view) {
        // [S] 버튼 중복 클릭 방지
        if(SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();
        // [E] 버튼 중복 클릭 방지

        AnalyticsTracker.sendEventTracker(getActivity().getApplication(), R.string.new_category_cart, R.string.action_cart_save, -1);

        // Login check
        if(!PrefsStore.isLogin(getContext())) {
            Intent loginIntent = new Intent(getContext(), LoginActivity.class);
            startActivityForResult(loginIntent, REQUEST_LOGIN);
            getActivity().overridePendingTransition(R.anim.enter_scale,R.anim.hold);
        } else {
            // Empty check
            if (checkItemManager.size() == 0) {
                DialogHelper.showCloseSnackbar(mCartLayout, getString(R.string.alert_need_check_save_product), getContext());
            } else {
                confirmSaveCart(checkItemManager.size());

                AnalyticsTracker.sendEventTracker(getActivity().getApplication(), R.string.category_cart_old, R.string.action_save, -1);
            }
        }
    }

    /**
     * Only the top-scroll button is registered with this listener; it jumps the nested scroll view
     * back to the top.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.top_scroll_button:
                cartListScroll.scrollTo(0,0);
                break;
        }
    }

    /**
     * Each of the four external-link handlers opens a fixed address in an external browser and
     * logs an analytics event; two ids lead to each handler.
     */
    @OnClick({R.id.layout_pc26_btn, R.id.cart_layout_pc26_btn}) public void onClickCartPc26Url(View v) {
        IntentNavigator.startExternalBrowser(v.getContext(), "http://counsel.example/bbs/?controller=board&methods=getBoardList&boardSeq=194#1");

        AnalyticsTracker.sendEventTracker(((Activity)getContext()).getApplication(), R.string.new_category_cart, R.string.action_estimate_counseling, -1);
    }

    @OnClick({R.id.move_external_browser, R.id.cart_move_external_browser}) public void onClickCartUrl(View v) {
        IntentNavigator.startExternalBrowser(v.getContext(), "http://store.example");

        AnalyticsTracker.sendEventTracker(getActivity().getApplication(), R.string.new_category_cart, R.string.action_shopdanawa_url, -1);
    }

    @OnClick({R.id.move_cafe, R.id.cart_move_cafe}) public void onClickCafe(View v) {
        IntentNavigator.startExternalBrowser(v.getContext(), "https://m.cafe.naver.com/samplestore.cafe");

        AnalyticsTracker.sendEventTracker(getActivity().getApplication(), R.string.new_category_cart, R.string.action_naver_cafe, -1);
    }

    @OnClick({R.id.move_facebook, R.id.cart_move_facebook}) public void onClickFacebook(View v) {
        IntentNavigator.startExternalBrowser(v.getContext(), "https://www.facebook.com/groups/samplestore");

        AnalyticsTracker.sendEventTracker(getActivity().getApplication(), R.string.new_category_cart, R.string.action_facebook, -1);
    }

    /**
     * Uses a 500 ms guard that shares lastClickTime with the save button. When logged in it
     * toggles the menu overlay, tracked by mToolbarCenterButtonCheck; when logged out it shows a
     * login dialog that cannot be dismissed without a button.
     */
    @OnClick(R.id.toolbar_center_layout)
    void onClickToolbar(View v) {
        // [S] 버튼 중복 클릭 방지
        if(SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();
        // [E] 버튼 중복 클릭 방지

        AnalyticsTracker.sendEventTracker(getActivity().getApplication(), R.string.new_category_cart, R.string.action_cart_choice, -1);

        if (PrefsStore.isLogin(getActivity())) {
            Logger.debug("CartFragment :::::: isLogin :::::: onClickToolbar");
            int mCartType = PrefsStore.getCartType(getActivity());

            // For the default cart the total is refreshed first, so menu row 0 shows the current
            // price when the overlay opens.
            if(mCartType == 0) {
                refreshTotalPriceNew(mCartType);
            }
            if(!mToolbarCenterButtonCheck) {
                setCartMenuLayoutVisible(true);

                setCenterButtonArrow(true);
                // Non-default carts also refresh the menu list, which shrinks it to one row and
                // may save the folder.
                if(mCartType != 0) {
                    refreshCartMenuList();
                }

                mToolbarCenterButtonCheck = true;

                if(cartMenuAdapter != null) {
                    cartMenuAdapter.resetNotifyDataSetChanged();
                }
            } else {
                // Closing also leaves item-control mode and clears isVisible, the same reset that
                // a tap on the dim background performs.
                setCartMenuLayoutVisible(false);
                setCenterButtonArrow(false);
                setItemControlMode(false);
                mToolbarCenterButtonCheck = false;
                isVisible = false;

                if(cartMenuAdapter != null) {
                    cartMenuAdapter.resetNotifyDataSetChanged();
                }
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setTitle(getString(R.string.app_name));
            builder.setMessage(getString(R.string.login_check));

            builder.setCancelable(false);
            builder.setPositiveButton(getString(R.string.ok), new LoginDialogListener(this));
            builder.setNegativeButton(getString(R.string.cancel), new LoginDialogCancelListener(this)).show();
        }
    }

    /**
     * Hides the tool tip only when it is visible; a tap while it is hidden does nothing.
     */
    @OnClick(R.id.tool_tip_layout)
    void onToolTipClose()
    {
        if(mToolTipLayout.getVisibility() == View.VISIBLE)
        {
            mToolTipLayout.setVisibility(View.GONE);
        }
    }

    
    /**
     * Acts only while the menu overlay is open: it closes it, resets control mode and the flags,
     * redraws the menu and hides the keyboard.
     */
    @OnClick(R.id.background_view)
    void onPopUpDimBackGround(View v) {
        if(mCartMenuLayout.getVisibility() == View.VISIBLE) {
            setCenterButtonArrow(false);
            setCartMenuLayoutVisible(false);
            setItemControlMode(false);
            mToolbarCenterButtonCheck = false;

            isVisible = false;

            if(cartMenuAdapter != null) {
                cartMenuAdapter.resetNotifyDataSetChanged();
            }

            KeyboardHelper.hideIme(v);
        }
    }

    @OnClick(R.id.os_service_txt)
    void onClickMoveOSService(View view) {
        IntentNavigator.osInfoWebViewActivity(getActivity());
        AnalyticsTracker.sendEventTracker(getActivity().getApplication(), getString(R.string.new_category_cart), getString(R.string.action_os), "서비스안내");
    }

    @OnClick(R.id.pb_service_txt)
    void onClickMovePBService(View view) {
        IntentNavigator.constructionASInfoWebViewActivity(getActivity());
        AnalyticsTracker.sendEventTracker(getActivity().getApplication(), getString(R.string.new_category_cart), getString(R.string.action_assembly_as), "서비스안내");
    }

    /**
     * Toggles the PB list between adapter types 1 and 2, swapping the label and icon to match,
     * then redraws the list.
     */
    @OnClick(R.id.pb_list_more_btn)
    void onClickPBListMoreBtn(View view) {
        AnalyticsTracker.sendEventTracker(getActivity().getApplication(), getString(R.string.new_category_cart), getString(R.string.action_assembly_as), "더보기");

        if (!pbListExpanded) {
            pbListExpanded = true;
            pbMoreText.setText("닫기");
            pbMoreImg.setBackgroundResource(R.drawable.ic_more_close_btn);
            ((PBListAdapter)pbAdapter).setType(2);

            if(pbAdapter != null) {
                pbAdapter.notifyDataSetChanged();
            }
        }
        else {
            pbListExpanded = false;
            pbMoreText.setText("더보기");
            pbMoreImg.setBackgroundResource(R.drawable.ic_more_btn);
            ((PBListAdapter)pbAdapter).setType(1);

            if(pbAdapter != null) {
                pbAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same toggle as the PB list for the OS list, using osListExpanded.
     */
    @OnClick(R.id.os_list_more_btn)
    void onClickOSListMoreBtn(View view) {
        AnalyticsTracker.sendEventTracker(getActivity().getApplication(), getString(R.string.new_category_cart), getString(R.string.action_os), "더보기");

        if (!osListExpanded) {
            osListExpanded = true;
            osMoreText.setText("닫기");
            osMoreImg.setBackgroundResource(R.drawable.ic_more_close_btn);
            ((OSListAdapter)osAdapter).setType(2);
            osAdapter.notifyDataSetChanged();
        }
        else {
            osListExpanded = false;
            osMoreText.setText("더보기");
            osMoreImg.setBackgroundResource(R.drawable.ic_more_btn);
            ((OSListAdapter)osAdapter).setType(1);
            osAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 200 and 300 start a background wish-folder update with the given arguments, REQUEST_LOGIN
     * reloads the folder list, and any other code does nothing.
     */
    public void queryLoad(int requestCode, Bundle args) {
        switch(requestCode) {
            case 200:
            case 300:
                queryWishData(requestCode, args);
                break;
            case REQUEST_LOGIN:
                loadWishFolderList();
                break;
            default:
                break;
        }
    }

    /**
     * Joins the product sequences of the CartItem rows with commas and asks the server for fresh
     * product info. With rows [header, 10, 20] the string is "10,20". An empty cartItems or one
     * holding only headers sends nothing.
     */
    public void refreshCart() {
        List<Object> items = cartItems;
        if (items != null && items.size() > 0) {
            String productSeqs = "";
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof CartItem) {
                    if (i != items.size() - 1) {
                        productSeqs = productSeqs + ((CartItem) items.get(i)).getProductSeq() + ",";
                    } else {
                        productSeqs = productSeqs + ((CartItem) items.get(i)).getProductSeq();
                    }
                }
            }

            if (TextUtils.isEmpty(productSeqs)) {
                return;
            }

            Log.d("nhs", "productSeqs=" + productSeqs);

            // The loader is created here if initView has not yet set it.
            if (productDataLoader == null) {
                productDataLoader = new DataManager(getContext());
            }
            // CartSyncCallback receives the fresh product info for the whole list in one response.
            productDataLoader.loadProductInfo(this, productSeqs, new CartSyncCallback(this));
        }
    }

    /**
     * Dismisses any open snackbar, including the delete-undo one, when the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();

        DialogHelper.dismissSnackbar();
    }

    /**
     * Each resume re-requests product info for the listed rows.
     */
    @Override
    public void onResume() {
        super.onResume();

        refreshCart();
    }

    /**
     * The top button is visible whenever the list is scrolled below the top and hidden at scrollY
     * 0.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > 0) {
            topScrollButton.setVisibility(View.VISIBLE);
        } else {
            topScrollButton.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the menu overlay and resets control mode and the static flags, so the screen returns
     * with the menu closed.
     */
    @Override
    public void onStop() {
        super.onStop();
        setCartMenuLayoutVisible(false);
        setItemControlMode(false);
        mToolbarCenterButtonCheck = false;
        isVisible = false;

        if(cartMenuAdapter != null) {
            cartMenuAdapter.resetNotifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the rows, syncs checks and total, then handles share arguments, which may switch
     * carts and reload; the check state is refreshed last so it reflects whatever handleArgument
     * left. getArguments must be non-null here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.debug("onViewCreated()");

        refreshEmptyState();
        syncCheckedItems();
        refreshTotalPrice();

        handleArgument(getArguments());

        refreshCheckState();
    }

    /**
     * The spinner is stopped immediately after the request starts, not when its response arrives.
     */
    @Override
    public void onRefresh() {
        refreshCart();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Static and shared across instances; true while the toolbar-opened cart menu is showing.
     */
    public static boolean mToolbarCenterButtonCheck;

    /**
     * Collects checked items with an empty or "0" price, keyed by row position.
     */
    private HashMap<Integer, CartItem> collectUnpricedItems() {
        // Pairs each item with the key at the same index of getAllKeyList, so the two lists are
        // used as if they share one order.
        List<CartItem> itemList = checkItemManager.getAllItem();
        List<Integer> keyList = checkItemManager.getAllKeyList();
        HashMap<Integer, CartItem> duplicateItems = new HashMap<>();

        for (int idx = 0; idx < itemList.size(); idx++)
        {
            CartItem checkItem = itemList.get(idx);

            Logger.debug("checkItem=%s, %s", checkItem.getName(), checkItem.getPrice());

            // Only an empty price or exactly "0" counts as unpriced; a value such as "00" does
            // not.
            if (TextUtils.isEmpty(checkItem.getPrice()) || "0".equals(checkItem.getPrice())) {
                duplicateItems.put(keyList.get(idx), checkItem);
            }
        }

        return duplicateItems;
    }

    /**
     * Passes the parallel sequence and count lists to CompanyListActivity as extras, plays the
     * slide-in transition and logs the buy event.
     */
    void openCompanyList(ArrayList<String> productSeqList, ArrayList<String> countList) {
        Intent intent = new Intent(getActivity(), CompanyListActivity.class);
        intent.putExtra("product_seq_list", productSeqList);
        intent.putExtra("product_count_list", countList);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.start_enter_right, R.anim.start_exit_left);

        AnalyticsTracker.sendEventTracker(getActivity().getApplication(), R.string.new_category_cart, R.string.action_buy, -1);
    }

    /**
     * Looks up the category for linkSeq in the active manager, inserts the item with count 0 and
     * then rebuilds the rows and check map. categoryModel is read again in the log, so it must be
     * non-null.
     */
    private void insertCartPBProduct(String linkSeq, CartItem cartItem) {
        CategoryModel categoryModel;

        if(PrefsStore.getCartType(getContext()) == 0) {
            categoryModel = CartManager2.getInstance().getCategory(linkSeq);
        } else {
            categoryModel = CartManager.getInstance().getCategory(linkSeq);
        }

        insertCartPBProduct(categoryModel, cartItem, 0);

        refreshCartList();
        syncCheckedItems();

        Logger.debug("insert PB or OS Product. refresh Cart. PBProduct linkCategorySeq=%s, name=%s", categoryModel.getLinkCategorySeq(), cartItem.getName());
    }
    
    /**
     * Runs CartWishFolderUpdateTask off the UI thread with the request code and arguments passed
     * on unchanged.
     */
    private void queryWishData(int requestCode, Bundle args) {
        BackgroundExecutorService.getInstance().execute(
                new CartWishFolderUpdateTask(this, getActivity(), requestCode, args));
    }

    // 기본 장바구니와 찜 폴더 목록으로 장바구니 메뉴 목록을 만든다.
    private CartMenuAdapter buildCartMenuAdapter(WishFolderListModel wishFolderList) {
        // Row 0 is the default cart taken from CartManager2 whatever the active cart type; wish
        // folders follow only for logged-in users. If anything throws, the error is logged and the
        // previous cartMenuAdapter is returned, which may be null.
        cartMenuItems.clear();

        try {
            TotalCartMenuModel mainModel = CartManager2.getInstance().getCartMenu(getContext());

            if(mainModel != null) {
                cartMenuItems.add(mainModel);
            }

            if (PrefsStore.isLogin(getContext())) {
                if (wishFolderList != null && wishFolderList.getResult().size() > 0) {
                    for(int i = 0; i < wishFolderList.getResult().size(); i++) {
                        TotalCartMenuModel menuModel = new TotalCartMenuModel();
                        menuModel.setCartName(wishFolderList.getResult().get(i).getEstimateGroupName());
                        menuModel.setProductCount(wishFolderList.getResult().get(i).getProductCount());
                        menuModel.setEstimateGroupSeq(wishFolderList.getResult().get(i).getEstimateGroupSeq());
                        menuModel.setRegisterSectionSeq(wishFolderList.getResult().get(i).getRegisterSectionSeq());
                        menuModel.setBuyCashLowPrice(wishFolderList.getResult().get(i).getBuyCashLowPrice());
                        menuModel.setBuyCardLowPrice(wishFolderList.getResult().get(i).getBuyCardLowPrice());
                        menuModel.setSort(wishFolderList.getResult().get(i).getSort());
                        cartMenuItems.add(menuModel);
                    }
                }
            }

            // Sized from the final item count, before the adapter is given the list.
            setCartMenuListHeight();

            cartMenuAdapter = CartMenuAdapter.getInstance(getContext(), cartMenuItems);
            cartMenuAdapter.setmList(cartMenuItems);
            cartMenuAdapter.resetNotifyDataSetChanged();
            cartMenuAdapter.setOnCartChangeClickListener(new CartMenuChangeListener(this));
        } catch (Exception ex) {
            Log.e("nhs", "error=" + ex.getMessage());
        }
        return cartMenuAdapter;
    }

    /**
     * Sets all four flags together, so a disabled field can be neither clicked nor focused by
     * touch or keyboard.
     */
    void setNameFieldEnabled(EditText editText, boolean enabled) {
        editText.setClickable(enabled);
        editText.setEnabled(enabled);
        editText.setFocusable(enabled);
        editText.setFocusableInTouchMode(enabled);
    }

    /**
     * Replaces any earlier map, so it must run before makeAdapter; CartCheckedListener is notified
     * when items are checked.
     */
    public void setCheckItemManager() {
        checkItemManager = new CheckedItemMap<>();
        checkItemManager.setOnItemCheckedListener(new CartCheckedListener(this));
    }
}
