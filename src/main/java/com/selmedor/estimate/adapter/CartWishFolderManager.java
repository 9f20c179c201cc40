/*
 * Keeps one process-wide manager that queues wish-folder loads and deletes on a background
 * executor and rebuilds a flat cart list. The load and delete tasks receive this manager, and the
 * loaded list is held through setWishFolderList and getWishFolderList. cartListAll walks the
 * cart's category map and puts a group header before each non-empty category's products. It
 * records checked products under their flat list position, then removes every checked product from
 * the cart.
 */
package com.selmedor.estimate.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.selmedor.estimate.adapter.items.GroupItem;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.data.model.WishFolderListModel;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CategoryProductList;
import com.selmedor.estimate.util.CheckedItemMap;
import com.selmedor.threadpoolbackgroundservice.BackgroundExecutorService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CartWishFolderManager {

    private static CartWishFolderManager instance;

    private Context context;

    com.selmedor.estimate.network.DataManager cartManagerDb;

    /**
     * Creates the single instance lazily. The context from the first call is kept, and contexts
     * passed on later calls are ignored.
     */
    public static CartWishFolderManager getInstance(Context context) {
        if (instance == null) {
            instance = new CartWishFolderManager(context);
        }

        return instance;
    }

    private CartWishFolderManager(Context context) {
        this.context = context;

        if (cartManagerDb == null) {
            cartManagerDb = new com.selmedor.estimate.network.DataManager(context);
        }
    }

    /**
     * The context is cast to Activity before the task is built, so a non-Activity context throws
     * ClassCastException and nothing is queued.
     */
    public void deleteWishFolderList(Context context, List checkItemKeyList, List<WishFolderModel> wishFolderModelList) {
        BackgroundExecutorService.getInstance().execute(new WishFolderDeleteTask(this, (Activity) context, context, checkItemKeyList, wishFolderModelList));
    }

    /**
     * Only queues the load. getWishFolderList returns null until setWishFolderList has been
     * called.
     */
    public void loadWishFolderList(Context context, boolean orderByLatest) {
        BackgroundExecutorService.getInstance().execute(new WishFolderLoadRunnable(this, context, orderByLatest));
    }

    private WishFolderListModel wishFolderList;

    public WishFolderListModel getWishFolderList() {
        return wishFolderList;
    }

    public void setWishFolderList(WishFolderListModel wishFolderList) {
        this.wishFolderList = wishFolderList;
    }

    /**
     * Rebuilt on each cartListAll call: GroupItem headers and CartItem products mixed in display
     * order.
     */
    private ArrayList<Object> cartItems;
    private CheckedItemMap<Integer, CartItem> checkedItems;

    public void cartListAll() {
        cartItems = new ArrayList();
        checkedItems = new CheckedItemMap();
        cartItems.clear();
        checkedItems.clear();

        Map<String, CategoryProductList> sortList = CartManager.getInstance().getCartAllCategoryProductList();

        String orignalCategoryName = "";

        // index always equals the position of the next row in cartItems, headers included, because
        // it advances for headers as well as products; categoryCount counts headers only.
        int index = 0;
        int categoryCount = 0;

        for (String key : sortList.keySet()) {
            CategoryModel category = sortList.get(key).getCategoryModel();

            // A key whose product list has no category model is skipped entirely, so none of its
            // products reach cartItems.
            if (category == null) {
                Log.d("nhs", "not find category name(" + key + ")");
                continue;
            }

            if (!orignalCategoryName.equals(key) && sortList.get(key).size() > 0) {

                // The group value is the header's position plus the number of earlier headers.
                // With two products in the first category, the second header sits at position 3
                // but gets 3 + 1 = 4.
                int g = index + categoryCount;
                categoryCount++;

                cartItems.add(new GroupItem(category.getProductRegisterAreaName(), key, g));
                orignalCategoryName = key;//이전 카테고리를 변경

                index++;
            }

            for (CartItem product : sortList.get(key)) {

                cartItems.add(product);

                // index is this product's position in cartItems at this point, so checkedItems
                // maps list positions to checked products.
                if (product.getChecked()) {
                    Log.d("nhs", "checked: position=" + index + ", name=" + product.getName() + ", cart count=" + product.getCartCount());
                    checkedItems.put(index, product);
                }
                index++;
            }
        }

        Log.d("nhs", "mCartList size=" + cartItems.size());

        List<CartItem> checkItemList = checkedItems.getAllItem();
        List<Integer> checkItemKeyList = checkedItems.getAllKeyList();

        // Every checked product is removed from the cart, using the category looked up from its
        // linked category sequence.
        for (CartItem i : checkItemList) {
            Log.d("nhs", "checkItem name=" + i.getName() + ", seq=" + i.getProductSeq());
            String linkCategorySeq = i.getLinkCategorySeq();
            CategoryModel category = CartManager.getInstance().getCategory(linkCategorySeq);
            CartManager.getInstance().removeProductToCart(context, category, i);
        }

        int count = 0;

        // Only logs each checked position together with its ordinal.
        for (int checkItemKey : checkItemKeyList) {

            Log.d("nhs", "checkItemKeyList [" + count + "]=" + checkItemKey);

            count++;
        }
    }


}
