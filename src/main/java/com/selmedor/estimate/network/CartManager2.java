/*
 * Keeps the in-app cart as a single shared instance. Items persist in the database behind
 * CartDatabaseHelper, and an in-memory LinkedHashMap, cartCategoryMap, groups them into one
 * CategoryProductList per category, keyed by link category seq. init builds the map from a
 * category list, either passed in or read as JSON from PreferenceCache, plus appended pb and etc
 * categories; items that fit no category are deleted from the database during the build. Insert,
 * remove, plus and minus write the database first and then update the map. Until init or
 * initFromCategoryCachedFile runs, map readers return 0, null or false, though insert, remove and
 * getCartItemList try the cached file themselves.
 */
package com.selmedor.estimate.network;

import android.content.Context;

import com.selmedor.estimate.R;
import com.selmedor.estimate.constants.EstimateUris;
import com.selmedor.estimate.preference.PreferenceCache;
import com.selmedor.estimate.data.model.CategoryListModel;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.data.model.TotalCartMenuModel;
import com.selmedor.estimate.cart.CartDatabaseHelper;
import com.selmedor.estimate.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>내장바구니 관리 클래스</p>
 */
public class CartManager2 {
    /**
     * 새로 추가된 카테고리 - 기타
     */
    public static final String ETC_PRODUCT_NAME = "\uae30\ud0c0";
    /**
     * 새로 추가된 고유ID(기타)
     */
    public static final String ETC_PRODUCT_LINK_CATEGORY_SEQ = "-1";
    /**
     * Used with ETC_PRODUCT_LINK_CATEGORY_SEQ by addEtcCategory. That category is appended last,
     * so it is the final key of every built map.
     */
    public static final String ETC_PRODUCT_SERVICE_SECTION_SEQ = "-1";
    /**
     * 새로 추가된 카테고리 - 조립비
     */
    public static final String PB_PRODUCT_NAME = "\uc870\ub9bd\ube44";
    /**
     * 새로 추가된 고유ID(조립비)
     */
    public static final String PB_PRODUCT_LINK_CATEGORY_SEQ = "11101";
    /**
     * Used with PB_PRODUCT_LINK_CATEGORY_SEQ by addPbCategory, whose category is appended just
     * before etc.
     */
    public static final String PB_PRODUCT_SERVICE_SECTION_SEQ = "275";
    public static final String OS_PRODUCT_LINK_CATEGORY_SEQ = "901";
    /**
     * 내장바구니 전체(이벤트 카운팅용 고유값)
     */
    public static final String EVENT_NAVIGATION_COUNT = "0";
    //Cart
    private static CartManager2 instance;
    /**
     * Null until init runs. Maps link category seq to that category's items, in category order
     * with pb and etc last. Each rebuild assigns a new map, so a map taken earlier from
     * getCartAllCategoryProductList no longer reflects later rebuilds.
     */
    private Map<String, CategoryProductList> cartCategoryMap;
    /**
     * 카테고리 정보
     */
    private List<CategoryModel> categoryList;
    /**
     * 카트 업데이트 이벤트 정보(key: 카테고리ID, value: eventListener)
     */
    private HashMap<String, CartCountListener> cartCountListeners = new HashMap<>();

    /**
     * Both factories pass null for the three middle constructor arguments and set only the name,
     * the link seq and the service section seq.
     */
    private void addEtcCategory(List<CategoryModel> categories) {
        CategoryModel etcCategory = new CategoryModel(ETC_PRODUCT_NAME, null, null, null, ETC_PRODUCT_LINK_CATEGORY_SEQ, ETC_PRODUCT_SERVICE_SECTION_SEQ);
        categories.add(etcCategory);
    }

    private void addPbCategory(List<CategoryModel> categories) {
        CategoryModel pbCategory = new CategoryModel(PB_PRODUCT_NAME, null, null, null, PB_PRODUCT_LINK_CATEGORY_SEQ, PB_PRODUCT_SERVICE_SECTION_SEQ);
        categories.add(pbCategory);
    }

    /**
     * Cart 매니저 singleton 가져오기
     */
    public static CartManager2 getInstance() {
        // Created on first use. Every later call returns the same instance, which shares its map,
        // category list and listeners.
        if (instance == null) {
            instance = new CartManager2();
        }
        return instance;
    }

    /**
     * 카운트 업데이트 콜백 이벤트 추가
     *
     * @param linkCategorySeq 카운트 이벤트와 연결할 카테고리ID(내장바구니는 EVENT_NAVIGATION_COUNT )
     */
    public void addCartCountEventListener(String linkCategorySeq, CartCountListener listener) {
        // One listener per key: registering again under the same seq replaces the previous
        // listener.
        if (cartCountListeners.containsKey(linkCategorySeq)) {
            cartCountListeners.remove(linkCategorySeq);
        }
        cartCountListeners.put(linkCategorySeq, listener);
    }

    /**
     * 카운트 업데이트 콜백 이벤트 초기화
     */
    public void clearCartCountEventListener() {
        cartCountListeners.clear();
    }

    /**
     * 제품 리스트를 내장바구니에 담는다.(기존 내장바구니 제품 삭제)
     */
    public boolean copyToCart(Context context, List<CartItem> cartItems) {

        boolean result;

        // Skipped if init has never run; init below builds the map.
        if (cartCategoryMap != null) {
            clearAllCategoryProducts();
        }
        // The database count decides whether deleteCartAll runs, and an empty table counts as
        // success. With an empty cartItems the cart ends up empty and the result is that of the
        // delete.
        int count = getCartAllProductCount(context);
        if (count > 0) {
            result = CartDatabaseHelper.getInstance(context).deleteCartAll();
        } else {
            result = true;
        }
        if (result) {
            // Insert results are not checked, so a true result means only that the old rows were
            // removed.
            for (CartItem cartItem : cartItems) {
                CartDatabaseHelper.getInstance(context).insertCart(cartItem);
            }
            // Rebuilds the map from the database with the current categoryList. If that list is
            // still null, the cached file is read.
            init(context, categoryList);
        }
        return result;
    }

    /**
     * Cart 제품정보를 수정한다.
     */
    public boolean editToCart(Context context, CartItem item) {
        Logger.debug("nhs editToCart");
        boolean result = CartDatabaseHelper.getInstance(context).updateCart(item);
        init(context, categoryList);
        return result;
    }

    /**
     * Cart 제품정보 가져오기
     */
    public CartItem getAllCart(Context context) {
        return CartDatabaseHelper.getInstance(context).getAllCart();
    }

    /**
     * 카테고리별 내장바구니 제품 리스트를 만든다.(담을 카테고리가 없는 제품은 DB에서 삭제)
     *
     * @param cartItems 내장바구니 제품
     * @return key(Category ID ), value(Category, 제품 List)
     */
    public Map<String, CategoryProductList> getAllCategoryProductList(Context context, List<CartItem> cartItems) {

        // Categories are loaded only while the field is null; later calls reuse it until init
        // passes another list.
        if (categoryList == null) {
            try {
                categoryList = getCachedCategoryList();
                Logger.debug("load cached category file");
            } catch (NullPointerException e) {
                Logger.error(e, "error:%s", e.getMessage());
                throw new NullPointerException("category is null. need init() if not init()");
            } catch (JsonSyntaxException e) {
                Logger.error(e, "error:%s", e.getMessage());
                throw new JsonSyntaxException("category is exist." +
                        "but invalid category json. need init() if not init()");
            }
        }

        // These append to a copy, so the shared categoryList keeps no pb and etc entries.
        List<CategoryModel> categories = new ArrayList<>(categoryList);
        addPbCategory(categories);
        addEtcCategory(categories);
        // LinkedHashMap keeps category order, then pb, then etc. A later category with the same
        // link seq replaces the earlier entry.
        Map<String, CategoryProductList> resultMap = new LinkedHashMap<>();

        for (CategoryModel category : categories) {
            CategoryProductList categoryProductList = new CategoryProductList();

            categoryProductList.setCategoryModel(category);
            resultMap.put(category.getLinkCategorySeq(), categoryProductList);
        }

        for (CartItem cartItem : cartItems) {

            String linkCategorySeq4 = cartItem.getCategorySeq4();
            String linkCategorySeq3 = cartItem.getCategorySeq3();
            String linkCategorySeq2 = cartItem.getCategorySeq2();
            String linkCategorySeq1 = cartItem.getCategorySeq1();
            // The item's stored count is kept; addProductToMap writes it back before adding.
            int count = cartItem.getCartCount();

            // 세분류 --> 소분류 --> 중분류 --> 대분류 순으로 담을 카테고리 판단
            if (resultMap.containsKey(linkCategorySeq4) &&
                    resultMap.get(linkCategorySeq4).getCategoryModel().getLinkCategoryDepth().equals("4")) {
                // The chosen level becomes the item's link seq, and a seq counts only if its
                // category's depth string equals that level. Example: seq4 is absent from the map
                // and seq3 is present with depth "3", so the item goes under seq3 even when seq2
                // and seq1 would also match.
                cartItem.setLinkCategorySeq(linkCategorySeq4);
                addProductToMap(resultMap, cartItem, linkCategorySeq4, count);
            } else if (resultMap.containsKey(linkCategorySeq3) &&
                    resultMap.get(linkCategorySeq3).getCategoryModel().getLinkCategoryDepth().equals("3")) {
                cartItem.setLinkCategorySeq(linkCategorySeq3);
                addProductToMap(resultMap, cartItem, linkCategorySeq3, count);
            } else if (resultMap.containsKey(linkCategorySeq2) &&
                    resultMap.get(linkCategorySeq2).getCategoryModel().getLinkCategoryDepth().equals("2")) {
                cartItem.setLinkCategorySeq(linkCategorySeq2);
                addProductToMap(resultMap, cartItem, linkCategorySeq2, count);
            } else if (resultMap.containsKey(linkCategorySeq1) &&
                    resultMap.get(linkCategorySeq1).getCategoryModel().getLinkCategoryDepth().equals("1")) {
                cartItem.setLinkCategorySeq(linkCategorySeq1);
                addProductToMap(resultMap, cartItem, linkCategorySeq1, count);
            } else {
                Logger.debug("etc category product item delete");
                // Items matching no level are deleted from the database, not just skipped, so they
                // are gone from later rebuilds too.
                CartDatabaseHelper.getInstance(context).deleteCart(cartItem.getProductSeq());
            }
        }

        return resultMap;
    }

    /**
     * 카테고리 캐시 파일 가져오기
     *
     * @return {@link CategoryListModel}
     */
    public CategoryListModel getCachedCategoryList() throws NullPointerException, JsonSyntaxException {
        try {
            CategoryListModel categoryListModel;
            // Reads the cached category JSON stored under CATEGORY_LIST_URI synchronously.
            String categoryResult = PreferenceCache.getInstance()
                    .getSync(EstimateUris.CATEGORY_LIST_URI);
            Gson gson = new Gson();
            // file has category json data
            categoryListModel = gson.fromJson(categoryResult, CategoryListModel.class);
            return categoryListModel;
        } catch (NullPointerException e) {
            Logger.error(e, "error:%s", e.getMessage());
            throw new NullPointerException("category is null. need init() if not init()");
        } catch (JsonSyntaxException e) {
            Logger.error(e, "error:%s", e.getMessage());
            throw new JsonSyntaxException("category is exist." +
                    "but invalid category json. need init() if not init()");
        }
    }

    public Map<String, CategoryProductList> getCartAllCategoryProductList() {
        // Returns the live map, not a copy, and null before init.
        return cartCategoryMap;
    }

    /**
     * DB에 있는 장바구니 전체 수량 반환(DB 처리, Product 카테고리 포함)
     */
    public int getCartAllProductCount(Context context) {
        // Reads the database on each call, independent of the in-memory map.
        int totalCartCount = CartDatabaseHelper.getInstance(context).getCartTotalItemCount();
        Logger.debug("totalCartCount is %d", totalCartCount);
        return totalCartCount;
    }

    /**
     * 카테고리에 담긴 제품 리스트 반환(초기화 실패 시 null)
     */
    public List<CartItem> getCartItemList(Context context, String linkCategorySeq) {

        // While the map is null, each call tries the cached category file, and any exception
        // becomes a null result.
        if (cartCategoryMap == null) {
            try {
                initFromCategoryCachedFile(context);
            } catch (Exception e) {
                return null;
            }
        }
        if (cartCategoryMap != null) {
            // Null also when linkCategorySeq has no entry. The CategoryProductList itself is
            // returned, so changing it changes the map.
            CategoryProductList models = cartCategoryMap.get(linkCategorySeq);
            return models;
        } else {
            return null;
        }
    }

    /**
     * 내장바구니 메뉴 정보(장바구니명, 총 제품 가격, 제품 갯수, 제품 시퀀스 목록)
     */
    public TotalCartMenuModel getCartMenu(Context context) {
        TotalCartMenuModel model;

        try {
            String cartName = context.getResources()
                    .getString(R.string.cart_menu_name);

            int costSum = 0;
            int productCount;

            ArrayList<CartItem> cartItems = CartDatabaseHelper.getInstance(context)
                    .getAllCartItem();

            // productCount is the number of rows, not the sum of cart counts.
            productCount = cartItems.size();

            String productSeqs = "";
            for (int i = 0; i < cartItems.size(); i++) {
                // Each price is added once, whatever the cart count, and a price that is null or
                // not an integer throws, so the method returns null. Example: prices "100" and
                // "250" with seqs "7" and "9" give costSum 350 and productSeqs "7,9".
                costSum += Integer.parseInt(cartItems.get(i).getPrice());

                // A comma follows every seq but the last.
                if (i != cartItems.size() - 1) {

                    productSeqs += cartItems.get(i).getProductSeq() + ",";
                } else {
                    productSeqs += cartItems.get(i).getProductSeq();
                }
            }

            model = new TotalCartMenuModel();
            model.setCartName(cartName);
            model.setProductCount(productCount);
            model.setBuyCashLowPrice(costSum);
            model.setProductSeqs(productSeqs);

        } catch (Exception e) {
            Logger.error(e.getMessage());
            model = null;
        }
        return model;
    }

    /** getCategory
     * 카테고리 정보를 가져온다.
     */
    public CategoryModel getCategory(String linkCategorySeq) {
        // Null when the map is not built, the seq is null, or the seq has no entry.
        if (cartCategoryMap != null && linkCategorySeq != null) {
            if (cartCategoryMap.get(linkCategorySeq) != null) {
                return cartCategoryMap.get(linkCategorySeq).getCategoryModel();
            } else {
                Logger.debug("no hit categorySeq(%s)", linkCategorySeq);
                return null;
            }
        }
        return null;
    }

    /**
     * 카테고리 리스트 가져오기
     */
    public List<CategoryModel> getCategoryList() {
        return categoryList;
    }

    /**
     * 카테고리에 담긴 제품 리스트 사이즈 리턴
     *
     * @param categoryInfo {@link CategoryInfo}
     * @return 카테고리 제품수
     */
    public int getCountItem(CategoryInfo categoryInfo) {
        if (cartCategoryMap == null) {
            Logger.debug("CartCategoryProductListMap is null");
            return 0;
        }
        // Counts distinct items, the list size: for counts 2 and 3 this gives 2, where
        // getCountSumCategoryItem gives 5.
        CategoryProductList result = cartCategoryMap.get(categoryInfo.getLinkCategorySeq());
        if (result == null) {
            Logger.debug("ProductListModel is null");
            return 0;
        }
        return result.size();
    }

    /**
     * CategoryProductList에 직접 접근하여 제품 총 갯수를 가져오는 메서드
     */
    public int getCountSumCategoryItem(CategoryModel categoryModel) {
        if (cartCategoryMap == null) {
            Logger.debug("CartCategoryProductListMap is null");
            return 0;
        }
        CategoryProductList categoryProductList = cartCategoryMap.get(categoryModel.getLinkCategorySeq());
        if (categoryProductList == null) {
            Logger.debug("ProductListModel is null");
            return 0;
        }
        // Uses the running total in CategoryProductList, so plus and minus show up without a
        // rebuild.
        int result = categoryProductList.getCountSum();
        return result;
    }

    /**
     * 내장바구니 각 카테고리별 내장바구니 정보를 cartCategoryMap에 담아 놓기 위해 초기화 한다.
     */
    public void init(Context context, List<CategoryModel> categoryList) {
        // 제품 정보를 담고 있는 List를 담고 있는 LinkedHashMap 객체
        cartCategoryMap = new LinkedHashMap<>();
        // Stored first so that getAllCategoryProductList uses it, or loads the cached list when it
        // is null.
        this.categoryList = categoryList;
        // If the build throws, the map stays the empty one assigned above rather than null, so the
        // null-checked lazy init in insert, remove and getCartItemList does not run again.
        cartCategoryMap = getAllCategoryProductList(context, CartDatabaseHelper.getInstance(context).getAllCartItem());

    }

    /**
     * <p>내장바구니 초기화 -> 카테고리 파일을 가져와서 cartCategoryMap을 만든다.</p>
     */
    public void initFromCategoryCachedFile(Context context)
            throws NullPointerException, JsonSyntaxException {

        // Throws the same two exceptions as getCachedCategoryList, and nothing is changed when
        // reading fails.
        List<CategoryModel> categoryList = getCachedCategoryList();
        init(context, categoryList);
    }

    /**
     * 카테고리 별 제품을 내장바구니에 담을 시 처리하는 함수.
     *
     * @param categoryModel           {@link CategoryInfo}
     * @param cartItem   {@link CartItem}
     * @param isAllMode 바로 전체담기 실행 여부 {@code true} - 전체담기 {@code false} - 선택 담기
     * @param isCheck 담은 제품의 선택상태
     */
    public boolean insertProductToCart(Context context, CategoryInfo categoryModel, CartItem cartItem, boolean isAllMode, int count, boolean isCheck) {
        boolean result;

        // Lazy init on first use. A failed read returns false before the database is touched.
        if (cartCategoryMap == null) {
            Logger.error("fail insert. CartCategoryProductListMap is null.");

            try {
                initFromCategoryCachedFile(context);
            } catch (NullPointerException | JsonSyntaxException e) {
                Logger.error(e, "error:%s", e.getMessage());
                return false;
            }
        }

        // Selective mode always stores 1. All mode keeps the item's own count and turns 0 into 1,
        // so a count of 3 stores 3 and a count of 0 stores 1.
        int cartCount = 1;

        if (isAllMode) {
            cartCount = (cartItem.getCartCount() != 0) ? cartItem.getCartCount() : 1;
        }

        cartItem.setCartCount(cartCount);
        // The database row is written first. If the category is missing from the map, the row is
        // deleted again so the database and the map agree.
        result = CartDatabaseHelper.getInstance(context)
            .insertCart(cartItem);

        if (result) {
            String linkCategorySeq = categoryModel.getLinkCategorySeq();
            // The category comes from the caller, not from the item's own seq fields as in a
            // rebuild.
            cartItem.setLinkCategorySeq(linkCategorySeq);
            result = addProductToMap(cartCategoryMap, cartItem, linkCategorySeq, cartCount);
            if (result) {
                Logger.debug("insert item(category=%s, productSeq=%s, name=%s)",
                        categoryModel.getProductRegisterAreaName(), cartItem.getProductSeq(), cartItem.getName(), cartItem.getCartCount());
                // The checked state is set only after the map insert succeeds.
                if (isCheck) {
                    cartItem.setChecked(true);
                } else {
                    cartItem.setChecked(false);
                }
            } else {
                CartDatabaseHelper.getInstance(context)
                    .deleteCart(cartItem.getProductSeq());
                Logger.debug( "fail insert. remove item(category=%s, name=%s)",
                        categoryModel.getProductRegisterAreaName(), cartItem.getName());
            }
        } else {
            
            Logger.debug("fail insert DB(category=%s, name=%s)",
                    categoryModel.getProductRegisterAreaName(), cartItem.getName());
        }
        
        return result;
    }

    /** isMaxCartCount
     * 최대 내장바구니 제한 수량을 조회한다. 현재 Limit는 50개
     *
     * @return 최대 내장바구니 제한 수량 초과 여부 {@code true} - 최대 가능 수량 초과
     */
    public boolean isMaxCartCount(Context context) {
        boolean isLimit = false;
        int count = getCartAllProductCount(context);

        // A database total of 50 or more reports the cart as full. insertProductToCart and
        // plusProduct do not call this check.
        if (count >= 50) {
            isLimit = true;
        }
        return isLimit;
    }

    /** minusProduct
     * 내장바구니에 담아진 제품 수량을 하나 줄이기 위한 처리
     *
     * @param cartItem        {@link CartItem}
     * @return 제품감소 처리 성공여부
     */
    public boolean minusProduct(Context context, CartItem cartItem, String linkCategorySeq) {
        boolean result;
        int nResult = 0;
        CategoryProductList categoryProductList;
        if (cartCategoryMap != null) {
            int count = cartItem.getCartCount();

            // The database update runs only when the category is found and the count stays above 0.
            categoryProductList = cartCategoryMap.get(linkCategorySeq);

            // A count of 1 is not lowered to 0; removing the item is left to removeProductToCart.
            if (categoryProductList != null && count > 1) {
                // nResult, the database return value, is only logged; true is returned once the
                // category is found.
                nResult = CartDatabaseHelper.getInstance(context).updateProductCount(cartItem.getProductSeq(), count - 1);
                // Example: a count of 3 becomes 2 in the database and in the item, and countSum
                // drops by one.
                cartItem.setCartCount(count - 1);
                categoryProductList.decreaseSum();

                Logger.debug("minus product(category=%s, name=%s, currentCount=%d, result=%d)",
                    categoryProductList.getCategoryModel().getProductRegisterAreaName(), cartItem.getName(),
                    cartItem.getCartCount(), nResult);

                result = true;
            } else {
                Logger.debug("not found category(name=%s, currentCount=%d, result=%d)",
                        cartItem.getName(), cartItem.getCartCount(), nResult);
                result = false;
            }
        } else {
            Logger.debug("fail minus");
            result = false;
        }
        return result;

    }

    /** notifyCartCountEvent
     * 내장바구니 카운팅 이벤트 전송
     */
    public void notifyCartCountEvent(String linkCategorySeq) {
        Logger.debug("categorySeq=%s, size=%d", linkCategorySeq,
            cartCountListeners.size());

        // The category listener runs first, then the whole-cart listener under
        // EVENT_NAVIGATION_COUNT. Passing that key itself calls the whole-cart listener twice.
        if (cartCountListeners.containsKey(linkCategorySeq)) {
            cartCountListeners.get(linkCategorySeq)
                .onUpdateCartCount();
        }
        if (cartCountListeners.containsKey(EVENT_NAVIGATION_COUNT)) {
            //전체 갯수 내장바구니
            cartCountListeners.get(EVENT_NAVIGATION_COUNT)
                .onUpdateCartCount();
        }
    }

    /** plusProduct
     * 내장바구니에 담아진 제품 수량을 하나 늘리기 위한 처리
     *
     * @return 성공 여부
     */
    public boolean plusProduct(Context context, CartItem cartItem, String linkCategorySeq) {
        boolean result;
        int nResult = 0;
        CategoryProductList categoryProductList;

        if (cartCategoryMap != null) {
            int count = cartItem.getCartCount();

            // The database count rises only when the category is found below.
            categoryProductList = cartCategoryMap.get(linkCategorySeq);

            // No upper bound is applied here. Example: a count of 2 becomes 3 in the database and
            // in the item, and countSum rises by one.
            if (categoryProductList != null) {
                nResult = CartDatabaseHelper.getInstance(context).updateProductCount(cartItem.getProductSeq(), count + 1);
                cartItem.setCartCount(count + 1);
                categoryProductList.increaseSum();

                Logger.debug("plus product(category=%s, name=%s, currentCount=%d, result=%d)",
                        categoryProductList.getCategoryModel().getProductRegisterAreaName(), cartItem.getName(),
                        cartItem.getCartCount(), nResult);
                result = true;

            } else {
                Logger.debug("not found category(name=%s, currentCount=%d, result=%d)",
                        cartItem.getName(), cartItem.getCartCount(), nResult);
                result = false;
            }
        } else {
            Logger.debug("fail plus");
            result = false;
        }

        return result;
    }

    /** removeCartCountEventListener
     * 내장바구니 카운팅 이벤트 삭제
     */
    public void removeCartCountEventListener(String linkCategorySeq) {
        cartCountListeners.remove(linkCategorySeq);
    }

    /**  removeProductToCart
     * 카테고리 별 제품을 내장바구니에서 제거시 처리 하는 함수. 서버와의 통신은 없다.
     *
     * @param categoryInfo {@link CategoryInfo}
     * @param cartItem        {@link CartItem}
     * @return 제품 제거 성공 여부
     */
    public boolean removeProductToCart(Context context, CategoryInfo categoryInfo, CartItem cartItem) {
        boolean result;

        if (cartCategoryMap == null) {
            Logger.debug("fail delete. CartCategoryProductListMap is null.");

            try {
                initFromCategoryCachedFile(context);
            } catch (NullPointerException | JsonSyntaxException e) {
                Logger.error(e, "error:%s", e.getMessage());
                return false;
            }
        }

        // The database row goes first and is not restored if the map removal below fails, in which
        // case false is returned.
        result = CartDatabaseHelper.getInstance(context).deleteCart(cartItem.getProductSeq());
        if (result) {
            String categorySeq = categoryInfo.getLinkCategorySeq();
            // A null seq from categoryInfo falls back to the item's own link seq.
            if (categorySeq == null) {
                categorySeq = cartItem.getLinkCategorySeq();
            }

            result = removeProductFromMap(cartCategoryMap, cartItem, categorySeq);
            if (result) {
                Logger.debug("delete item(category=%s, name=%s)",
                        categoryInfo.getProductRegisterAreaName(), cartItem.getName());
                cartItem.setChecked(false);
            } else {
                Logger.debug("mCartCategoryProductListMap=" + cartCategoryMap);
                // When the expected category misses, every category is searched in map order and
                // the first match is removed.
                for (String key : cartCategoryMap.keySet()) {
                    result = removeProductFromMap(cartCategoryMap, cartItem, key);
                    if (result) {
                        Logger.debug("delete item(category=%s, name=%s)",
                                categoryInfo.getProductRegisterAreaName(), cartItem.getName());
                        break;
                    }
                }

                if (!result) {
                    Logger.debug("fail delete(name=%s)", cartItem.getName());
                }
            }

        } else {
            Logger.debug("fail delete DB(name=%s)", cartItem.getName());
        }

        return result;
    }

    /**
     * Map에 내장바구니 제품 정보 담기
     *
     * @param resultMap       내장바구니+카테고리 데이터
     * @param cartItem 내장바구니 제품 정보
     */
    private boolean addProductToMap(Map<String, CategoryProductList> resultMap,
                                    CartItem cartItem, String linkCategorySeq, int count) {
        boolean result;
        CategoryProductList categoryProductList = resultMap.get(linkCategorySeq);
        if (categoryProductList != null) {
            // The count is set before add because CategoryProductList.add adds getCartCount to its
            // sum.
            cartItem.setCartCount(count);
            categoryProductList.add(cartItem);
            Logger.debug("add product(count=%d)", cartItem.getCartCount());
            result = true;
        } else {
            Logger.debug("fail add");
            // Fails only when no list exists under linkCategorySeq.
            result = false;
        }
        return result;
    }

    /**
     * 전체 장바구니 초기화
     */
    private void clearAllCategoryProducts() {
        Iterator<Map.Entry<String, CategoryProductList>> iter = cartCategoryMap.entrySet().iterator();

        // Empties each list and resets its sum, but keeps every key and category model.
        while (iter.hasNext()) {
            CategoryProductList list = iter.next().getValue();
            list.clear();
        }
    }

    /**
     * 카테고리 제품별 장바구니에 아이템 삭제
     *
     * @param cartItem  장바구니 아이템
     */
    private boolean removeProductFromMap(Map<String, CategoryProductList> resultMap, CartItem cartItem,
                                         String linkCategorySeq) {
        boolean result = false;
        // index follows the iterator's position, so remove(int) can lower countSum by the matched
        // item's count.
        int index = 0;
        CategoryProductList categoryProductList = resultMap.get(linkCategorySeq);

        if (categoryProductList != null) {
            Iterator<CartItem> iterator = categoryProductList.iterator();
            while (iterator.hasNext()) {
                CartItem p = iterator.next();
                // Matches by product seq, so a different object for the same product is still
                // found.
                if (p.getProductSeq().equals(cartItem.getProductSeq())) {
                    Logger.debug("remove product(count=%d)", p.getCartCount());
                    // The loop breaks right after removing through the list, because the iterator
                    // cannot be used once the list has changed. Only the first match is removed.
                    categoryProductList.remove(index);
                    result = true;
                    break;
                }
                index++;
            }
        }

        if (!result) {
            Logger.debug("fail remove");
        }

        return result;

    }

}
