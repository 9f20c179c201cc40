/*
 * Lists PB products and shared OS products in a RecyclerView and returns the one the user taps as
 * a result extra keyed by its class name. onCreate reads the cart items for category "11101" and
 * starts PbOsProductTask, which fills items, categorySeqMap and shareCartProductMap for the
 * adapter. The collections created in initView must exist before the task writes into them. A
 * tapped product is rejected with a snackbar if it is already in the cart or, for PB products, if
 * a listed PB product of the same display group is already in the cart.
 */
package com.selmedor.estimate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.GestureDetectorCompat;

import butterknife.Bind;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity;
import com.selmedor.estimate.adapter.PBAndOSProductListAdapter;
import com.selmedor.estimate.adapter.decoration.SpaceItemDecoration;
import com.selmedor.estimate.data.model.PBProductGoodModel;
import com.selmedor.estimate.data.model.PBProductGoodsListModel;
import com.selmedor.estimate.data.model.PrivateBrandGoodsDisplayListItemModel;
import com.selmedor.estimate.data.model.ShareCartProductModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.threadpoolbackgroundservice.BackgroundExecutorService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**
 * PB, OS 상품 목록 화면 Activity<br>
 *     선택한 PB 또는 공유된 OS 상품을 결과로 돌려준다.<br>
 */
public class PBAndOSProductActivity extends CenterTitleToolBarBaseActivity {
    @Bind(R.id.pb_listview) RecyclerView mListView;
    DataManager productRepository;
    /**
     * Maps each OS product code to its link category seq, in OS list order. Filled by
     * PbOsProductTask.runAsync.
     */
    LinkedHashMap<String, String> categorySeqMap;
    /**
     * OS product details keyed by productSeq, filled from the detail response.
     */
    Map<String, ShareCartProductModel> shareCartProductMap;
    PBProductGoodsListModel pbProductList;
    /**
     * Adapter rows of mixed types: Integer section markers (100, 101), PBProductGoodModel and
     * ShareCartProductModel.
     */
    List<Object> items;
    GestureDetectorCompat gestureDetector;
    PBAndOSProductListAdapter adapter;
    /**
     * A snapshot of the cart items for category "11101", taken once in onCreate. The PB duplicate
     * checks use it.
     */
    private List<CartItem> cartItems;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.start_enter_left, R.anim.end_exit_left);
    }

    @Override
    public View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_pb_product_list, null, false);
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_arrow_back);
            setCenterTitle(getString(R.string.title_pb_product));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        gestureDetector = new GestureDetectorCompat(this, new TapGestureListener());
        items = new ArrayList<>();
        categorySeqMap = new LinkedHashMap<>();
        shareCartProductMap = new HashMap<>();

        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setItemAnimator(new FadeInUpAnimator());
        mListView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.space_decoration), true, false));
        // The adapter receives the same items list that PbOsProductTask fills later.
        adapter = new PBAndOSProductListAdapter(items);
        mListView.addOnItemTouchListener(new RecyclerTouchListener(this));
        mListView.setAdapter(adapter);
    }

    public void onClickPBProductListItem(int position) {
        // Integer section markers match neither branch, so tapping a header row does nothing.
        Object item = items.get(position);

        if (item instanceof PBProductGoodModel) {
            PBProductGoodModel product = (PBProductGoodModel) item;
            Logger.d("click position=%s, productSeq=%s, productName=%s", position, product.getProductSeq(), product.getName());

            // isDuplicatePbProduct shows its own snackbar. On a duplicate the screen stays open
            // and no result is set.
            if (isDuplicatePbProduct(product)) {
                return;
            } else {
                Intent intent = new Intent();
                // The extra key is the class's full name, so the caller can tell PB from OS
                // results by which key is present.
                intent.putExtra(PBProductGoodModel.class.getName(), product);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (item instanceof ShareCartProductModel) {
            ShareCartProductModel product = (ShareCartProductModel) item;
            String productSeq = product.getProductSeq();
            // OS products are checked against the cart on show (default or folder) in their own link
            // category, read fresh on every tap, unlike PB products, which use the cartItems snapshot.
            List<CartItem> cartList = PrefsStore.getCartType(this) == 0
                    ? CartManager2.getInstance().getCartItemList(this, product.getLinkCategorySeq())
                    : CartManager.getInstance().getCartItemList(this, product.getLinkCategorySeq());
            if (isProductInCart(cartList, productSeq)) {
                return;
            } else {
                Intent intent = new Intent();
                intent.putExtra(ShareCartProductModel.class.getName(), product);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cart snapshot is read before the task starts, so it is ready before any row can be
        // tapped.
        cartItems = PrefsStore.getCartType(this) == 0
                ? CartManager2.getInstance().getCartItemList(this, "11101")
                : CartManager.getInstance().getCartItemList(this, "11101");
        loadPbOsProducts();
    }

    /**
     * PB, OS 상품 리스트 호출.
     */
    final void loadPbOsProducts() {
        // The repository is created once and reused if it already exists.
        if (productRepository == null) {
                productRepository = new DataManager(this);
        }
        // PbOsProductTask runs on the shared background executor and calls back into this
        // activity's fields.
        BackgroundExecutorService.getInstance().execute(new PbOsProductTask(this));
    }

    /**
     * 상품 중복 체크.
     *
     * @param product 상품 객체
     * @return 중복 상태
     */
    private boolean isDuplicatePbProduct(PBProductGoodModel product) {

        //장바구니에 넣기 위해 찾은 리스트에서 PB를 찾으면서 같은 상품이 있는지 비교 작업.
        if (cartItems != null) {
            try {
                // The group seq comes from the tapped product's first display entry. A null or
                // empty display list throws here, the exception is caught below, and the method
                // returns false.
                String categorySeq = product.getPrivateBrandGoodsDisplayList().get(0).getPrivateBrandGoodsDisplayGroupSeq();
                // The direct productSeq match is checked first and shows the "already added"
                // snackbar.
                if (isProductInCart(cartItems, product.getProductSeq())) {
                    return true;
                } else {
                    // For each cart item, the check looks for a listed PB product with the same
                    // productSeq whose first display group equals the tapped product's group. For
                    // example, if the cart holds P1 in group G, tapping P2 of group G is rejected
                    // with a message naming P1.
                    for (CartItem item : cartItems) {
                        String productSeq = item.getProductSeq();

                        for (Object item2 : items) {
                            if (item2 instanceof PBProductGoodModel) {
                                PBProductGoodModel product2 = (PBProductGoodModel) item2;

                                if (productSeq.equals(product2.getProductSeq())) {
                                    List<PrivateBrandGoodsDisplayListItemModel> pbDisplayModels = product2.getPrivateBrandGoodsDisplayList();

                                    if (pbDisplayModels.size() > 0) {
                                        PrivateBrandGoodsDisplayListItemModel model = pbDisplayModels.get(0);

                                        if (model != null) {
                                            if (model.getPrivateBrandGoodsDisplayGroupSeq().equals(categorySeq)) {
                                                Logger.d("find duplicate pbproduct.");
                                                String message = getString(R.string.alert_pb_duplication_format, product2.getName());
                                                DialogHelper.showCloseSnackbar(findViewById(android.R.id.content), message, getBaseContext());
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                // Only NullPointerException and IndexOutOfBoundsException are caught. After
                // logging, the method goes on to return false.
                Logger.e(e, "error:%s", e.getMessage());
            }
        }
        // Reached when cartItems is null, when nothing matched, or after a caught exception.
        Logger.d("not find duplicate pbproduct.");
        return false;
    }

    /**
     * Compares by productSeq. The first match shows a snackbar and returns true; an empty list
     * returns false.
     */
    private boolean isProductInCart(List<CartItem> cartList, String productSeq) {
        for (CartItem item : cartList) {
            if (item.getProductSeq().equals(productSeq)) {
                DialogHelper.showCloseSnackbar(findViewById(android.R.id.content), getString(R.string.alert_pb_already_add_product), getBaseContext());
                return true;
            }
        }
        return false;
    }

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Maps the tap coordinates to the row under them. Taps on empty space below the rows
            // are ignored.
            View child = mListView.findChildViewUnder(e.getX(), e.getY());

            if (child != null) {
                int position = mListView.getChildAdapterPosition(child);
                onClickPBProductListItem(position);
            }
            return super.onSingleTapConfirmed(e);
        }
    }
}
