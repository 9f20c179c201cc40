/*
 * Keeps the cart in two places: rows in a CartDatabase, and an in-memory map from link category
 * seq to the list of cart items filed under that seq. It also holds per-category listeners that
 * are told when counts change. init, or initFromCategoryCachedFile, which reads the category list
 * cached as JSON, must run before the map-based methods work; three of them lazily call
 * initFromCategoryCachedFile when the map is null. Insert, remove, plus and minus change the
 * database first and then the matching list in the map. copyToCart and editToCart rewrite the
 * database and rebuild the whole map.
 */
package com.selmedor.estimate.network;

import android.content.Context;
import android.net.Uri;

import com.selmedor.estimate.R;
import com.selmedor.estimate.cart.CartDatabase;
import com.selmedor.estimate.constants.EstimateUris;
import com.selmedor.estimate.preference.PreferenceCache;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.data.model.CategoryListModel;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.data.model.TotalCartMenuModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CartManager {

    /**
     * Listener key reserved for a component that shows only the total cart count.
     * notifyCartCountEvent calls the listener under this key on every change, whatever category
     * changed.
     */
    public static final String EVENT_NAVIGATION_COUNT = "0";


    /**
     * GroupItem compares its group seq with this value to decide whether to append a notice to the
     * header name.
     */
    public static final String OS_PRODUCT_LINK_CATEGORY_SEQ = "901";
    /**
     * Seqs and names for the two synthetic categories that getAllCategoryProductList appends after
     * the loaded list. These entries exist only in the map, never in categoryList.
     */
    public static final String ETC_PRODUCT_LINK_CATEGORY_SEQ = "-1";
    public static final String ETC_PRODUCT_SERVICE_SECTION_SEQ = "-1";
    public static final String PB_PRODUCT_LINK_CATEGORY_SEQ = "11101";
    public static final String PB_PRODUCT_SERVICE_SECTION_SEQ = "275";
    public static final String PB_PRODUCT_NAME="조립비";
    public static final String ETC_PRODUCT_NAME="기타";

    /**
     * Created lazily by getInstance and returned to each later call of it.
     */
    private static CartManager instance;

    /**
     * The category list last given to init, or the list loaded from the cache when that was null.
     * It never holds the PB or ETC entries.
     */
    private List<CategoryModel> categoryList;

    // <categorySeq, categoryContainList>
    private Map<String, CategoryProductList> categoryProductMap;

    /**
     * One listener per category seq; a second registration under the same key replaces the first.
     */
    private HashMap<String, CartCountListener> cartCountListeners = new HashMap<>();

    private void addEtcCategory(List<CategoryModel> categoryModels) {
        categoryModels.add(new CategoryModel(ETC_PRODUCT_NAME, null, null, null, ETC_PRODUCT_LINK_CATEGORY_SEQ, ETC_PRODUCT_SERVICE_SECTION_SEQ));
    }

    private void addPbCategory(List<CategoryModel> categoryModels) {
        categoryModels.add(new CategoryModel(PB_PRODUCT_NAME, null, null, null, PB_PRODUCT_LINK_CATEGORY_SEQ, PB_PRODUCT_SERVICE_SECTION_SEQ));
    }

    public static CartManager getInstance() {
        if (instance == null) {
            instance = new CartManager();
        }
        return instance;
    }

    public void addCartCountEventListener(String categorySeq, CartCountListener cartCountListener) {
        if (cartCountListeners.containsKey(categorySeq) == true) {
            cartCountListeners.remove(categorySeq);
        }
        cartCountListeners.put(categorySeq, cartCountListener);
    }

    public void clearCartCountEventListener() {
        cartCountListeners.clear();
    }

    public boolean copyToCart(Context context, List<CartItem> cartItemList) {
        // 데이터를 모두 비워준다.
        clearCategoryProducts();

        // The table is wiped only when it holds rows. If the wipe fails, the method returns false
        // before inserting anything, and the in-memory lists are already emptied at that point.
        boolean isSuccessDeleteAll = true;
        if (getCartAllProductCount(context) > 0) {
            isSuccessDeleteAll = CartDatabase.getInstance(context).deleteCartAll();
        }

        if (isSuccessDeleteAll == false) {
            return false;
        }

        for (CartItem cartItem : cartItemList) {
            CartDatabase.getInstance(context).insertCart(cartItem);
        }
        // The rebuild reads the rows back, so items whose categories match no entry are deleted
        // here too. A null categoryList makes the rebuild load the cached list.
        init(context, categoryList);

        return true;
    }

    /**
     * Rebuilds the map from the database whether or not the update succeeded, and the return value
     * reports only the update. isSuccess stays false when getInstance returns null.
     */
    public boolean editToCart(Context context, CartItem cartItem) {
        boolean isSuccess = false;
        Logger.debug("nhs editToCart");
        CartDatabase cartDb = CartDatabase.getInstance(context);
        if (cartDb != null) {
            isSuccess = cartDb.updateCart(cartItem);
        }

        init(context, categoryList);

        return isSuccess;
    }

    public CartItem getAllCart(Context context) {
        CartDatabase cartDb = CartDatabase.getInstance(context);
        return cartDb.getAllCart();

    }

    /**
     * Builds a fresh map keyed by link category seq, in category-list order with PB and then ETC
     * last, each key holding an empty list, and then files every cart item under one entry. When
     * no list was set and the cache is missing or malformed, it throws the same two exceptions as
     * getCachedCategoryList. It also deletes rows from the database, so it is not a read-only
     * query.
     */
    public Map<String, CategoryProductList> getAllCategoryProductList(Context context, List<CartItem> cartItemList) {
        if (categoryList == null) {
            try {
                categoryList = getCachedCategoryList();

                Logger.debug("load cached category file");
            } catch (NullPointerException e) {
                Logger.error(e, "error:%s", e.getMessage());
                throw new NullPointerException("category is null. need init() if not init()");
            } catch (JsonSyntaxException e) {
                //카테고리 파일이 존재하나, 파일이 변형된 경우
                Logger.error(e, "error:%s", e.getMessage());
                throw new JsonSyntaxException("category is exist." +
                        "but invalid category json. need init() if not init()");
            }
        }

        // 조립비, 기타 카테고리 추가
        List<CategoryModel> categoryModels = new ArrayList<>(categoryList);
        // PB and ETC go onto the copy, so categoryList itself never gains them and repeated
        // rebuilds don't add them twice.
        addPbCategory(categoryModels);
        addEtcCategory(categoryModels);

        Map<String, CategoryProductList> categoryProductMap = new LinkedHashMap<>();

        for (CategoryModel categoryModel : categoryModels) {
            CategoryProductList categoryProductList = new CategoryProductList();
            categoryProductList.setCategoryModel(categoryModel);
            categoryProductMap.put(categoryModel.getLinkCategorySeq(), categoryProductList);
        }

        for (CartItem cartItem : cartItemList) {
            String linkCategorySeq4 = cartItem.getCategorySeq4();
            String linkCategorySeq3 = cartItem.getCategorySeq3();
            String linkCategorySeq2 = cartItem.getCategorySeq2();
            String linkCategorySeq1 = cartItem.getCategorySeq1();
            int cartCount = cartItem.getCartCount();

            // Tries the deepest seq first. An item goes under seq4 only if that entry exists and
            // its depth is "4"; otherwise seq3 with depth "3" is tried, and so on down to seq1.
            // Example: with seq4 absent from the map and seq3 present at depth "3", the item is
            // filed under seq3 and seq3 is recorded as its link seq.
            if ((categoryProductMap.containsKey(linkCategorySeq4) == true) &&
                    categoryProductMap.get(linkCategorySeq4).getCategoryModel().getLinkCategoryDepth().equals("4")) {
                cartItem.setLinkCategorySeq(linkCategorySeq4);
                // Passes the item's own count, so addProductToMap leaves the count unchanged.
                addProductToMap(categoryProductMap, cartItem, linkCategorySeq4, cartCount);
            } else if ((categoryProductMap.containsKey(linkCategorySeq3) == true) &&
                    categoryProductMap.get(linkCategorySeq3).getCategoryModel().getLinkCategoryDepth().equals("3")) {
                cartItem.setLinkCategorySeq(linkCategorySeq3);
                addProductToMap(categoryProductMap, cartItem, linkCategorySeq3, cartCount);
            } else if (categoryProductMap.containsKey(linkCategorySeq2) == true &&
                    categoryProductMap.get(linkCategorySeq2).getCategoryModel().getLinkCategoryDepth().equals("2")) {
                cartItem.setLinkCategorySeq(linkCategorySeq2);
                addProductToMap(categoryProductMap, cartItem, linkCategorySeq2, cartCount);
            } else if (categoryProductMap.containsKey(linkCategorySeq1) == true &&
                    categoryProductMap.get(linkCategorySeq1).getCategoryModel().getLinkCategoryDepth().equals("1")) {
                cartItem.setLinkCategorySeq(linkCategorySeq1);
                addProductToMap(categoryProductMap, cartItem, linkCategorySeq1, cartCount);
            } else {
                //기타 category 제품은 삭제한다.
                Logger.debug("etc category product item delete");
                // An item that matches no level is deleted from the database and left out of the
                // returned map.
                CartDatabase.getInstance(context).deleteCart(cartItem.getProductSeq());
            }
        }

        return categoryProductMap;
    }

    /**
     * Parses, with Gson, the category JSON stored in PreferenceCache under the category list URI.
     * A NullPointerException or JsonSyntaxException is logged and rethrown with a message telling
     * the caller to run init.
     */
    public CategoryListModel getCachedCategoryList() throws NullPointerException, JsonSyntaxException {
        CategoryListModel model;
        try {
            Uri uri = EstimateUris.CATEGORY_LIST_URI;
            PreferenceCache cache = PreferenceCache.getInstance();
            String data = cache.getSync(uri);
            model = new Gson().fromJson(data, CategoryListModel.class);
        } catch (NullPointerException e) {
            Logger.error(e, "error:%s", e.getMessage());
            throw new NullPointerException("category is null. need init() if not init()");
        } catch (JsonSyntaxException e) {
            //카테고리 파일이 존재하나, 파일이 변형된 경우
            Logger.error(e, "error:%s", e.getMessage());
            throw new JsonSyntaxException("category is exist." +
                    "but invalid category json. need init() if not init()");
        }
        return model;
    }

    /**
     * Returns the live map, not a copy; the map is null until init has run.
     */
    public Map<String, CategoryProductList> getCartAllCategoryProductList() {
        return categoryProductMap;
    }

    public int getCartAllProductCount(Context context) {
        CartDatabase cartDb = CartDatabase.getInstance(context);
        int totalCartCount = cartDb.getCartTotalItemCount();

        Logger.debug("totalCartCount is %d", totalCartCount);
        return totalCartCount;
    }

    /**
     * Builds the map from the cache on first use. Any failure there, or an unknown seq, yields
     * null instead of an exception. The value returned is the map's own list, so changing it
     * changes the cart state.
     */
    public List<CartItem> getCartItemList(Context context, String linkCategorySeq) {
        if (categoryProductMap == null) {
            try {
                initFromCategoryCachedFile(context);
            } catch (Exception e) {
                return null;
            }
        }
        if (categoryProductMap != null) {
            return categoryProductMap.get(linkCategorySeq);
        } else {
            return null;
        }
    }

    /**
     * Summarises every database row. productCount is the number of rows, and cashPrice is the sum
     * of each row's price parsed as an int, added once per row whatever that row's cart count.
     * productSeqs holds the seqs joined by commas.
     */
    public TotalCartMenuModel getCartMenu(Context context) {

        TotalCartMenuModel menuModel;
        try {
            final String CART_NAME = context.getResources().getString(R.string.cart_menu_name);
            CartDatabase cartDb = CartDatabase.getInstance(context);
            ArrayList<CartItem> cartItemList = cartDb.getAllCartItem();

            int productCount = cartItemList.size();
            int cashPrice = 0;
            String productSeqs = "";

            for (int i = 0; i < cartItemList.size(); i++) {
                cashPrice += Integer.parseInt(cartItemList.get(i).getPrice());
                // No comma follows the last seq: seqs A, B and C give "A,B,C". An empty cart gives
                // count 0, price 0 and an empty string.
                if (i == (cartItemList.size() - 1)) {
                    productSeqs += cartItemList.get(i).getProductSeq();
                } else {
                    productSeqs += cartItemList.get(i).getProductSeq() + ",";
                }

            }

            menuModel = new TotalCartMenuModel();
            menuModel.setCartName(CART_NAME);
            menuModel.setProductCount(productCount);
            menuModel.setBuyCashLowPrice(cashPrice);
            menuModel.setProductSeqs(productSeqs);

        } catch (Exception e) {
            // Any failure, such as a price that is not a whole number, makes the whole menu null
            // instead of a partial one.
            Logger.error(e.getMessage());
            return null;
        }

        return menuModel;
    }

    /**
     * Looks the seq up in the map, so it also finds the PB and ETC categories. It returns null
     * before init, for a null seq, or for an unknown one.
     */
    public CategoryModel getCategory(String linkCategorySeq) {
        if ((categoryProductMap == null) || (linkCategorySeq == null)) {
            return null;
        }
        if (categoryProductMap.get(linkCategorySeq) != null) {
            return categoryProductMap.get(linkCategorySeq).getCategoryModel();
        } else {
            Logger.debug("no hit categorySeq(%s)", linkCategorySeq);
            return null;
        }
    }

    public List<CategoryModel> getCategoryList() {
        return categoryList;
    }

    /**
     * Counts the distinct entries in the category's list, while getCountSumCategoryItem returns
     * the list's running quantity sum. Both return 0 before init or for an unknown seq.
     */
    public int getCountItem(CategoryInfo categoryInfo) {
        if (categoryProductMap == null) {
            Logger.debug("CartCategoryProductListMap is null");
            return 0;
        }

        CategoryProductList categoryProductList = categoryProductMap.get(categoryInfo.getLinkCategorySeq());
        if (categoryProductList == null) {
            Logger.debug("ProductListModel is null");
            return 0;
        }

        return categoryProductList.size();
    }

    /**
     * The sum moves with plusProduct and minusProduct through increaseSum and decreaseSum.
     */
    public int getCountSumCategoryItem(CategoryModel categoryModel) {
        if (categoryProductMap == null) {
            Logger.debug("CartCategoryProductListMap is null");
            return 0;
        }

        CategoryProductList product = categoryProductMap.get(categoryModel.getLinkCategorySeq());
        if (product == null) {
            Logger.debug("ProductListModel is null");
            return 0;
        }

        return product.getCountSum();
    }

    /**
     * categoryList must be stored before the rebuild, because getAllCategoryProductList reads the
     * field and falls back to the cache only when it is null. If the rebuild throws, the map is
     * left empty instead of null, so the lazy null checks elsewhere will not retry. Listeners are
     * kept across calls.
     */
    public void init(Context context, List<CategoryModel> categoryList) {
        categoryProductMap = new LinkedHashMap<>();
        this.categoryList = categoryList;
        categoryProductMap = getAllCategoryProductList(context, CartDatabase.getInstance(context).getAllCartItem());
    }

    /**
     * Throws the cache errors instead of catching them, so each caller decides its own fallback.
     */
    public void initFromCategoryCachedFile(Context context) throws NullPointerException, JsonSyntaxException {
        init(context, getCachedCategoryList());
    }

    /**
     * Compares the database total from getCartAllProductCount with 50, so the cart counts as full
     * at 50 and above.
     */
    public boolean isMaxCartCount(Context context) {
        // 장바구니 최대 50개
        return getCartAllProductCount(context) >= 50;
    }

    /**
     * Writes count minus one to the database only when the category is found and the count stays
     * above 0; otherwise nothing changes and false is returned.
     */
    public boolean minusProduct(Context context, CartItem cartItem, String linkCategorySeq) {
        boolean isSuccess = false;
        if (categoryProductMap == null) {
            Logger.debug("fail minus");
            return false;
        }
        int currentCount = cartItem.getCartCount();
        int updateCount = 0;

        CategoryProductList productList = categoryProductMap.get(linkCategorySeq);

        if (productList != null && currentCount > 1) {
            // The pre-decrement writes the new value: a count of 3 is stored as 2, and a count of
            // 1 never reaches this branch.
            updateCount = CartDatabase.getInstance(context).updateProductCount(cartItem.getProductSeq(), --currentCount);
            cartItem.setCartCount(currentCount);
            productList.decreaseSum();
            isSuccess = true;
            Logger.debug("minus product(category=%s, name=%s, currentCount=%d, result=%d)",
                    productList.getCategoryModel().getProductRegisterAreaName(), cartItem.getName(), cartItem.getCartCount(), updateCount);
        } else {
            Logger.debug("not found category(name=%s, currentCount=%d, result=%d)",
                    cartItem.getName(), cartItem.getCartCount(), updateCount);
        }

        return isSuccess;
    }

    /**
     * Calls the listener for the given category first and then the navigation listener. If the
     * given seq is "0", the navigation listener runs twice.
     */
    public void notifyCartCountEvent(String linkCategorySeq) {
        Logger.debug("categorySeq=%s, size=%d", linkCategorySeq, cartCountListeners.size());
        if (cartCountListeners.containsKey(linkCategorySeq) == true) {
            cartCountListeners.get(linkCategorySeq).onUpdateCartCount();
        }

        // event navigation notify. 전체 장바구니 개수 만 넘어오는 컴포넌트
        if (cartCountListeners.containsKey(EVENT_NAVIGATION_COUNT) == true) {
            cartCountListeners.get(EVENT_NAVIGATION_COUNT).onUpdateCartCount();
        }
    }

    /**
     * Raises the count by one in the database, on the item and in the category's running sum, with
     * no upper bound checked here. A missing map or an unknown seq changes nothing and returns
     * false.
     */
    public boolean plusProduct(Context context, CartItem cartItem, String linkCategorySeq) {
        boolean isSuccess = false;
        if (categoryProductMap == null) {
            Logger.debug("fail plus");
            return false;
        }
        int currentCount = cartItem.getCartCount();
        int updateCount = 0;

        CategoryProductList productList = categoryProductMap.get(linkCategorySeq);
        if (productList != null) {
            updateCount = CartDatabase.getInstance(context).updateProductCount(cartItem.getProductSeq(), ++currentCount);
            cartItem.setCartCount(currentCount);
            productList.increaseSum();
            isSuccess = true;
            Logger.debug("plus product(category=%s, name=%s, currentCount=%d, result=%d)",
                    productList.getCategoryModel().getProductRegisterAreaName(), cartItem.getName(), cartItem.getCartCount(), updateCount);
        } else {
            Logger.debug("not found category(name=%s, currentCount=%d, result=%d)",
                    cartItem.getName(), cartItem.getCartCount(), updateCount);
        }

        return isSuccess;
    }

    public void removeCartCountEventListener(String categorySeq) {
        cartCountListeners.remove(categorySeq);
    }

    /**
     * Deletes the row first; if that fails, the map is untouched and false is returned. The item
     * is then looked for under the category's seq, or under the item's own stored link seq when
     * the category has none. If neither holds it, every category is searched in map order.
     */
    public boolean removeProductToCart(Context context, CategoryInfo categoryInfo, CartItem cartItem) {
        if (categoryProductMap == null) {
            Logger.debug("fail delete. CartCategoryProductListMap is null.");

            try {
                initFromCategoryCachedFile(context);
            } catch (NullPointerException | JsonSyntaxException e) {
                Logger.error(e, "error:%s", e.getMessage());
                return false;
            }
        }

        if (CartDatabase.getInstance(context).deleteCart(cartItem.getProductSeq()) == false) {
            Logger.debug("fail delete DB(name=%s)", cartItem.getName());
            return false;
        }

        String linkCategorySeq = categoryInfo.getLinkCategorySeq();
        if (linkCategorySeq == null) {
            linkCategorySeq = cartItem.getLinkCategorySeq();
        }

        if (removeProductFromMap(categoryProductMap, cartItem, linkCategorySeq) == true) {
            Logger.debug("delete item(category=%s, name=%s)", categoryInfo.getProductRegisterAreaName(), cartItem.getName());
            cartItem.setChecked(false);
            return true;
        }

        Logger.debug("mCartCategoryProductListMap=" + categoryProductMap);
        for (String key : categoryProductMap.keySet()) {
            if (removeProductFromMap(categoryProductMap, cartItem, key) == true) {
                Logger.debug("delete item(category=%s, name=%s)", categoryInfo.getProductRegisterAreaName(), cartItem.getName());
                return true;
            }
        }
        // Reaching here means the row is already gone from the database even though no list held
        // the item.
        Logger.debug("fail delete(name=%s)", cartItem.getName());
        return false;
    }

    /**
     * Inserts the row and then files the item under categoryInfo's seq with the chosen count. If
     * filing fails, the row is deleted again so the database and the map stay in step. The checked
     * flag is set only after both steps succeed.
     */
    public boolean insertProductToCart(Context context, CategoryInfo categoryInfo, CartItem cartItem,
                                       boolean isUsePreCartCount, int addCartCount, boolean isChecked) {
        if (categoryProductMap == null) {
            Logger.error("fail insert. CartCategoryProductListMap is null.");

            try {
                initFromCategoryCachedFile(context);
            } catch (NullPointerException | JsonSyntaxException e) {
                Logger.error(e, "error:%s", e.getMessage());
                return false;
            }
        }

        // The count is 1 unless isUsePreCartCount is true and the item already has a nonzero
        // count. A count of 3 stays 3, while a count of 0 or a false flag gives 1.
        int cartCount = 1;
        if (isUsePreCartCount && (cartItem.getCartCount() != 0)) {
            cartCount = cartItem.getCartCount();
        }

        //DB처리
        if (CartDatabase.getInstance(context).insertCart(cartItem)) {
            String linkCategorySeq = categoryInfo.getLinkCategorySeq();
            cartItem.setLinkCategorySeq(linkCategorySeq);
            if (addProductToMap(categoryProductMap, cartItem, linkCategorySeq, cartCount) == false) {
                CartDatabase.getInstance(context).deleteCart(cartItem.getProductSeq());
                Logger.debug("fail insert. remove item(category=%s, name=%s)", categoryInfo.getProductRegisterAreaName(), cartItem.getName());
                return false;
            }

            Logger.debug("insert item(category=%s, productSeq=%s, name=%s)",
                    categoryInfo.getProductRegisterAreaName(), cartItem.getProductSeq(), cartItem.getName(), cartItem.getCartCount());

            if (isChecked) {
                cartItem.setChecked(true);
            } else {
                cartItem.setChecked(false);
            }

            return true;
        } else {
            Logger.debug("fail insert DB(category=%s, name=%s)", categoryInfo.getProductRegisterAreaName(), cartItem.getName());
            return false;
        }
    }

    /**
     * Sets the item's count to addCount before appending it. It does not look for an existing
     * entry with the same product seq, so calling it twice adds the item twice.
     */
    private boolean addProductToMap(Map<String, CategoryProductList> categoryProductMap, CartItem cartItem, String linkCategorySeq, int addCount) {
        CategoryProductList products = categoryProductMap.get(linkCategorySeq);
        if (products != null) {
            cartItem.setCartCount(addCount);
            products.add(cartItem);
            Logger.debug("add product(count=%d)", cartItem.getCartCount());
            return true;
        } else {
            Logger.debug("fail add");
            return false;
        }
    }

    /**
     * Removing by index and returning at once avoids changing the list while the loop goes on. A
     * seq with no entry returns false.
     */
    private boolean removeProductFromMap(Map<String, CategoryProductList> categoryProductMap, CartItem cartItem, String linkCategorySeq) {
        CategoryProductList products = categoryProductMap.get(linkCategorySeq);
        if (products == null) {
            Logger.debug("fail remove");
            return false;
        }
        int index = 0;

        for (CartItem child : products) {
            if (child.getProductSeq().equals(cartItem.getProductSeq())) {
                Logger.debug("remove product(count=%d)", child.getCartCount());
                products.remove(index);
                return true;
            }
            index++;
        }

        Logger.debug("fail remove");
        return false;
    }

    /**
     * Empties each list but keeps every key, so lookups by seq still find an entry. Does nothing
     * before init.
     */
    private void clearCategoryProducts() {

        if (categoryProductMap == null) {
            return;
        }

        for (Map.Entry<String, CategoryProductList> item : categoryProductMap.entrySet()) {
            CategoryProductList categoryList = item.getValue();

            categoryList.clear();
        }
    }
}
