/*
 * Keeps shopping-cart products in one SQLite table named cart and turns rows back into CartItem
 * objects. getInstance builds the helper once and opens a writable handle into the static database
 * field, which every query and update method below uses; the constructor is private, so that field
 * is set before any of those methods can be reached. Each row holds category sequences, product
 * fields, a quantity in count and three 0/1 flags, which become an icon list on read and are
 * derived from an icon list on write. Totals are computed in SQL, and older schemas reach version
 * 9 by adding columns in onUpgrade.
 */
package com.selmedor.estimate.cart;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.data.model.IconEnum;
import com.selmedor.estimate.data.model.IconListItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 이 클래스는 장바구니 DB 입니다.
 */
public class CartDatabase extends SQLiteOpenHelper implements CartColumns {


    /**
     * The one shared helper, created lazily by getInstance and never reset here.
     */
    static CartDatabase instance;
    /**
     * The writable handle is opened once and shared by all read and write methods, so every caller
     * works on the same connection.
     */
    static SQLiteDatabase database;

    private CartDatabase(final Context context) {
        // The file name is estimate_cart and the schema version is 9; a stored version below 9
        // makes SQLiteOpenHelper call onUpgrade with the old number when the database opens.
        super(context, "estimate_cart", null, 9);
    }

    public static CartDatabase getInstance(final Context context) {

        // Only the first call creates the helper, so the Context passed on later calls is ignored.
        if (null == instance) {
            instance = new CartDatabase(context);
        }

        // Opening the writable database here runs onCreate on a fresh file, or
        // onUpgrade/onDowngrade when the stored version differs from 9.
        if (null == database) {
            database = instance.getWritableDatabase();
        }

        return instance;

    }

    /**
     * product_sequence 로 카트에서 물건을 삭제합니다.
     */
    public boolean deleteCart(String productSequence) {

        // Removes every row with this product_seq at once, duplicates included, and binds the
        // value as a parameter rather than splicing it into the SQL.
        int count = CartDatabase.database.delete(TABLE_CART, PRODUCT_SEQ
                + "=?", new String[]{productSequence});

        // When no row matched, for example because the product is not in the cart, the method
        // reports false.
        if (count == 0) {
            Logger.e("error (productSeq=%s)", productSequence);
            return false;

        } else {
            Logger.d("success (productSeq=%s)", productSequence);
            return true;
        }
    }

    /**
     * 장바구니의 전체 물건을 삭제합니다.
     */
    public boolean deleteCartAll() {

        // A null where clause removes all rows and returns how many were removed.
        int count = CartDatabase.database.delete(TABLE_CART, null, null);
        // An already empty cart deletes 0 rows and so returns false.
        if (count == 0) {
            Logger.e("error");
            return false;

        } else {
            Logger.d("success");
            return true;
        }
    }

    /**
     * 1개 물건 정보를 반환합니다. 1개가 맞는지 체크를 수행하지 않음.
     */
    public CartItem getAllCart() {
        // SQL 쿼리
        String query = "SELECT * FROM cart WHERE product_seq = 2599067";
        // The query matches one fixed product_seq written into the SQL text rather than a bound
        // parameter. Each row overwrites cart, so the last matching row is returned, and null is
        // returned when nothing matches.
        CartItemImpl cart = null;
        // 데이터 조회
        Cursor cursor = CartDatabase.database.rawQuery(query, new String[]{});
        ArrayList<IconListItemModel> iconList = null;
        while (cursor.moveToNext()) {
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));
            String categorySeq1 = cursor.getString(cursor.getColumnIndex(CATEGORY_SEQ_1));
            String categorySeq2 = cursor.getString(cursor.getColumnIndex(CATEGORY_SEQ_2));
            String categorySeq3 = cursor.getString(cursor.getColumnIndex(CATEGORY_SEQ_3));
            String categorySeq4 = cursor.getString(cursor.getColumnIndex(CATEGORY_SEQ_4));
            String productSeq = cursor.getString(cursor.getColumnIndex(PRODUCT_SEQ));
            long productPrice = cursor.getLong(cursor.getColumnIndex(PRODUCT_PRICE));
            String productName = cursor.getString(cursor.getColumnIndex(PRODUCT_NAME));
            String productImage = cursor.getString(cursor.getColumnIndex(PRODUCT_IMAGE));
            int cartCount = cursor.getInt(cursor.getColumnIndex(CART_COUNT));
            String simpleDesc = cursor.getString(cursor.getColumnIndex(SIMPLE_DESCRIPTION));
            int assembleGalley = cursor.getInt(cursor.getColumnIndex(ASSEMBLE_GALLERY));
            int youtube = cursor.getInt(cursor.getColumnIndex(YOUTUBE_CHANNEL));
            int care = cursor.getInt(cursor.getColumnIndex(PERFECT_CARE));

            // A fresh list for each row keeps one row's icons out of the next row's item.
            iconList = new ArrayList<IconListItemModel>();

            if (youtube == 1) {
                IconListItemModel model = new IconListItemModel();
                model.setIconType(IconEnum.getValue(IconEnum.YOUTUBE_CHANNEL));
                model.setIconText(IconEnum.getValueOfText(IconEnum.YOUTUBE_CHANNEL));
                iconList.add(model);
            }

            if (assembleGalley == 1) {
                IconListItemModel model = new IconListItemModel();
                model.setIconType(IconEnum.getValue(IconEnum.ASSEMBLE_GALLERY));
                model.setIconText(IconEnum.getValueOfText(IconEnum.ASSEMBLE_GALLERY));
                iconList.add(model);
            }

            if (care == 1) {
                IconListItemModel model = new IconListItemModel();
                model.setIconType(IconEnum.getValue(IconEnum.CARE));
                model.setIconText(IconEnum.getValueOfText(IconEnum.CARE));
                iconList.add(model);
            }


            // Only the medium image URL is set because the table stores one image; the small and
            // large URLs and linkCategorySeq stay null.
            cart = new CartItemImpl.Builder().setCategorySeq1(categorySeq1)
                    .setCategorySeq2(categorySeq2).setCategorySeq3(categorySeq3)
                    .setCategorySeq4(categorySeq4).setName(productName)
                    .setProductSeq(productSeq).setPrice(String.valueOf(productPrice))
                    .setSimpleDescription(simpleDesc).setImageUrlMedium(productImage)
                    .setCartCount(cartCount).setIconList(iconList).build();

        }

        cursor.close();

        return cart;
    }

    /**
     * 전체 물건의 리스트를 반환합니다.
     */
    public ArrayList<CartItem> getAllCartItem() {

        // An empty table yields an empty list, never null.
        ArrayList<CartItem> cartList = new ArrayList<CartItem>();

        // The query takes all columns with no filter and no ORDER BY, so the list follows whatever
        // order SQLite returns the rows in.
        Cursor selectCursor = CartDatabase.database.query(TABLE_CART, null, null,
                null, null, null, null);

        ArrayList<IconListItemModel> iconList = null;
        while (selectCursor.moveToNext()) {

            int _id = selectCursor.getInt(selectCursor.getColumnIndex(_ID));
            String categorySeq1 = selectCursor.getString(selectCursor.getColumnIndex(CATEGORY_SEQ_1));
            String categorySeq2 = selectCursor.getString(selectCursor.getColumnIndex(CATEGORY_SEQ_2));
            String categorySeq3 = selectCursor.getString(selectCursor.getColumnIndex(CATEGORY_SEQ_3));
            String categorySeq4 = selectCursor.getString(selectCursor.getColumnIndex(CATEGORY_SEQ_4));
            String productSeq = selectCursor.getString(selectCursor.getColumnIndex(PRODUCT_SEQ));
            long productPrice = selectCursor.getLong(selectCursor.getColumnIndex(PRODUCT_PRICE));
            String productName = selectCursor.getString(selectCursor.getColumnIndex(PRODUCT_NAME));
            String productImage = selectCursor.getString(selectCursor.getColumnIndex(PRODUCT_IMAGE));
            int cartCount = selectCursor.getInt(selectCursor.getColumnIndex(CART_COUNT));
            String simpleDesc = selectCursor.getString(selectCursor.getColumnIndex(SIMPLE_DESCRIPTION));
            int assembleGalley = selectCursor.getInt(selectCursor.getColumnIndex(ASSEMBLE_GALLERY));
            int youtube = selectCursor.getInt(selectCursor.getColumnIndex(YOUTUBE_CHANNEL));
            int care = selectCursor.getInt(selectCursor.getColumnIndex(PERFECT_CARE));

            // A new list for each row, so each item owns its own icons.
            iconList = new ArrayList<IconListItemModel>();

            // Only a stored 1 adds an icon; the default 0 or any other number leaves it out. Icons
            // always come out in the order YouTube channel, assembly gallery, care, whatever order
            // they were inserted in.
            if (youtube == 1) {
                IconListItemModel model = new IconListItemModel();
                model.setIconType(IconEnum.getValue(IconEnum.YOUTUBE_CHANNEL));
                model.setIconText(IconEnum.getValueOfText(IconEnum.YOUTUBE_CHANNEL));
                iconList.add(model);
            }

            if (assembleGalley == 1) {
                IconListItemModel model = new IconListItemModel();
                model.setIconType(IconEnum.getValue(IconEnum.ASSEMBLE_GALLERY));
                model.setIconText(IconEnum.getValueOfText(IconEnum.ASSEMBLE_GALLERY));
                iconList.add(model);
            }

            if (care == 1) {
                IconListItemModel model = new IconListItemModel();
                model.setIconType(IconEnum.getValue(IconEnum.CARE));
                model.setIconText(IconEnum.getValueOfText(IconEnum.CARE));
                iconList.add(model);
            }


            // The price is read as a long and turned back into a string, so 15000 becomes "15000",
            // which insertCart and updateCart can parse again with Long.parseLong.
            CartItem cart = new CartItemImpl.Builder().setCategorySeq1(categorySeq1)
                    .setCategorySeq2(categorySeq2).setCategorySeq3(categorySeq3)
                    .setCategorySeq4(categorySeq4).setName(productName)
                    .setProductSeq(productSeq).setPrice(String.valueOf(productPrice))
                    .setSimpleDescription(simpleDesc).setImageUrlMedium(productImage)
                    .setCartCount(cartCount).setIconList(iconList).build();

            cartList.add(cart);

        }

        selectCursor.close();

        return cartList;
    }

    /**
     * 전체 카운트 수값을 반환합니다.
     */
    public int getCartTotalCount() {

        int totalCount = 0;
        // Sums units, not rows: rows with counts 2 and 3 give 5 here, while getCartTotalItemCount
        // gives 2. SUM over an empty table is SQL NULL rather than a number.
        Cursor cursor = CartDatabase.database.rawQuery("SELECT SUM(count) FROM cart", new String[]{});

        // An aggregate with no GROUP BY always returns exactly one row, so this check only guards
        // the read.
        if (cursor.moveToFirst()) {
            totalCount = cursor.getInt(0);
        }

        cursor.close();

        Logger.d("totalCount=%d", totalCount);
        return totalCount;
    }

    /**
     * 전체 아이템 수값을 반환합니다.
     */
    public int getCartTotalItemCount() {

        int totalItemCount = 0;
        // Counts rows, so a product inserted twice counts twice.
        Cursor cursor = CartDatabase.database.rawQuery("SELECT COUNT(*) FROM cart", new String[]{});

        if (cursor.moveToFirst()) {
            totalItemCount = cursor.getInt(0);
        }

        cursor.close();

        Logger.d("totalItemCount=%d", totalItemCount);
        return totalItemCount;
    }


    /**
     * 전체 금액을 반환합니다.
     */
    public long getCartTotalPrice() {

        long totalPrice = 0;
        // Multiplies within each row before summing: count 2 at 15000 plus count 1 at 3000 gives
        // 33000.
        Cursor cursor = CartDatabase.database.rawQuery("SELECT SUM(count * product_price) FROM cart", new String[]{});

        if (cursor.moveToFirst()) {
            totalPrice = cursor.getLong(0);
        }

        cursor.close();

        return totalPrice;
    }

    /**
     * 장바구니에 추가하기
     */
    public boolean insertCart(CartItem cart) {

        // A NullPointerException anywhere below, such as a null cart or an icon with a null type,
        // ends in false instead of propagating.
        try {

            ContentValues insertValues = new ContentValues();
            insertValues.put(CATEGORY_SEQ_1, cart.getCategorySeq1());
            insertValues.put(CATEGORY_SEQ_2, cart.getCategorySeq2());
            insertValues.put(CATEGORY_SEQ_3, cart.getCategorySeq3());
            insertValues.put(CATEGORY_SEQ_4, cart.getCategorySeq4());
            insertValues.put(PRODUCT_SEQ, cart.getProductSeq());
            insertValues.put(PRODUCT_NAME, cart.getName());

            // A null image is stored as an empty string, so this method never writes NULL into
            // product_image.
            String productImageUrl = cart.getProductImageUrlMedium();
            if (productImageUrl == null) {
                insertValues.put(PRODUCT_IMAGE, "");

            } else {
                insertValues.put(PRODUCT_IMAGE, productImageUrl);
            }

            try {
                // A null or non-numeric price such as "12,000" throws NumberFormatException,
                // caught below, so the row is stored with price 0 instead of the insert failing.
                long price = Long.parseLong(cart.getPrice());
                insertValues.put(PRODUCT_PRICE, price);

            } catch (Exception e) {
                Logger.e("error:%s", e.getMessage());
                insertValues.put(PRODUCT_PRICE, 0);
            }

            int count;
            // A quantity of 0, which is also the Builder default when setCartCount was never
            // called, is stored as 1. Any other value, negative ones included, is stored as it is.
            if (cart.getCartCount() == 0) {
                count = 1;

            } else {
                count = cart.getCartCount();
            }

            insertValues.put(CART_COUNT, count);
            insertValues.put(SIMPLE_DESCRIPTION, cart.getSimpleDescription());

            // A null list leaves all three flags out, so the column DEFAULT of 0 applies to each.
            List<IconListItemModel> iconList = cart.getIconList();
            if (null != iconList) {

                for (IconListItemModel model : iconList) {
                    // Types are compared with equals against IconEnum.getValue, the same value the
                    // read methods put into setIconType, so a reloaded item re-inserts with the
                    // same flags. Icon types missing from the list keep their flag at the default
                    // 0.
                    if (model.getIconType().equals(IconEnum.getValue(IconEnum.ASSEMBLE_GALLERY))) {
                        insertValues.put(ASSEMBLE_GALLERY, 1);
                    }

                    if (model.getIconType().equals(IconEnum.getValue(IconEnum.YOUTUBE_CHANNEL))) {
                        insertValues.put(YOUTUBE_CHANNEL, 1);
                    }

                    if (model.getIconType().equals(IconEnum.getValue(IconEnum.CARE))) {
                        insertValues.put(PERFECT_CARE, 1);
                    }
                }

            }

            // insert returns -1 on failure instead of throwing. Nothing here stops a second row
            // with the same product_seq; isAddedCart lets a caller check first.
            long result = CartDatabase.database.insert(TABLE_CART, null, insertValues);

            if (result == -1) {
                Logger.e("error (%s,%s,%s,%s|%s,%d)", cart.getCategorySeq1(),
                        cart.getCategorySeq2(), cart.getCategorySeq3(),
                        cart.getCategorySeq4(), cart.getProductSeq(), count);
                return false;

            } else {
                Logger.d("success insertCart(%s,%s,%s,%s|%s,%d,%s)", cart.getCategorySeq1(),
                        cart.getCategorySeq2(), cart.getCategorySeq3(),
                        cart.getCategorySeq4(), cart.getProductSeq(), count,
                        cart.getName());
            }

        } catch (NullPointerException e) {
            Logger.e(e, "error:%s", e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 해당 상품이 장바구니에 담겨있는지 확인한다.
     *
     * @param productSeq 상품 번호
     */
    public boolean isAddedCart(String productSeq) {

        // Only product_seq is fetched, and the value is bound as a parameter.
        Cursor cursor = CartDatabase.database.query(TABLE_CART,
                new String[]{PRODUCT_SEQ}, PRODUCT_SEQ + "=?",
                new String[]{productSeq}, null, null, null);

        // moveToFirst is true exactly when at least one row matched; the flag is kept so the
        // cursor can be closed before returning.
        boolean result = cursor.moveToFirst();
        cursor.close();

        return result;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // _id as INTEGER PRIMARY KEY is the row key. product_price is declared REAL although
        // insertCart writes a long, and the three flag columns default to 0.
        String sql = "CREATE TABLE " + TABLE_CART + "(" + _ID + " INTEGER PRIMARY KEY, "
                + CATEGORY_SEQ_1 + " TEXT, " + CATEGORY_SEQ_2 + " TEXT, "
                + CATEGORY_SEQ_3 + " TEXT, " + CATEGORY_SEQ_4 + " TEXT, "
                + LINKCATEGORY_SEQ + " TEXT, " + LINKCATEGORY_DEPTH + " TEXT, "
                + PRODUCT_SEQ + " TEXT, " + PRODUCT_NAME + " TEXT, "
                + PRODUCT_IMAGE + " TEXT, " + PRODUCT_PRICE + " REAL, "
                + SIMPLE_DESCRIPTION + " TEXT, "
                + CART_COUNT + " INTEGER, "
                + ASSEMBLE_GALLERY + " INTEGER DEFAULT 0, "
                + YOUTUBE_CHANNEL + " INTEGER DEFAULT 0, "
                + PERFECT_CARE + " INTEGER DEFAULT 0" + ")";

        // Runs only when the database file is first created; an existing file changes only through
        // onUpgrade or onDowngrade.
        db.execSQL(sql);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Applies the same column steps as onUpgrade, keyed on oldVersion, and then writes
        // oldVersion back as the stored version.
        if (oldVersion < 8) {
            try {
                db.beginTransaction();
                db.execSQL("ALTER TABLE " + TABLE_CART + " ADD COLUMN " + ASSEMBLE_GALLERY + " Integer DEFAULT 0");
                db.execSQL("ALTER TABLE " + TABLE_CART + " ADD COLUMN " + YOUTUBE_CHANNEL + " Integer DEFAULT 0");
                db.setTransactionSuccessful();
            } catch (IllegalStateException e) {

            } finally {
                db.endTransaction();
            }
        }

        if (oldVersion < 9) {
            try {
                db.beginTransaction();
                db.execSQL("ALTER TABLE " + TABLE_CART + " ADD COLUMN " + PERFECT_CARE + " Integer DEFAULT 0");
                db.setTransactionSuccessful();
            } catch (IllegalStateException e) {

            } finally {
                db.endTransaction();
            }
        }

        db.setVersion(oldVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Each step covers every version below its threshold, so a version 7 database gets all
        // three columns and a version 8 database gets only care. Each step runs in its own
        // transaction, an IllegalStateException is swallowed, and endTransaction in finally rolls
        // the step back unless setTransactionSuccessful was reached.
        if (oldVersion < 8) {
            try {
                db.beginTransaction();
                db.execSQL("ALTER TABLE " + TABLE_CART + " ADD COLUMN " + ASSEMBLE_GALLERY + " Integer DEFAULT 0");
                db.execSQL("ALTER TABLE " + TABLE_CART + " ADD COLUMN " + YOUTUBE_CHANNEL + " Integer DEFAULT 0");
                db.setTransactionSuccessful();
            } catch (IllegalStateException e) {

            } finally {
                db.endTransaction();
            }
        }

        if (oldVersion < 9) {
            try {
                db.beginTransaction();
                db.execSQL("ALTER TABLE " + TABLE_CART + " ADD COLUMN " + PERFECT_CARE + " Integer DEFAULT 0");
                db.setTransactionSuccessful();
            } catch (IllegalStateException e) {

            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Rewrites only the name, image, price and description of every row with the item's
     * product_seq; count and the icon flags are left as they are. A null or empty value is stored
     * as "", or as 0 for the price, so a price of "" or "abc" becomes 0.
     */
    public boolean updateCart(CartItem cart) {

        Logger.d("nhs updateCart");
        int count = 0;

        // A null cart does not fail at the field steps, because each step's own catch stores a
        // default. It fails at cart.getProductSeq() in the update call, and the outer catch turns
        // that into false.
        try {

            ContentValues insertValues = new ContentValues();

            try {
                String name = cart.getName();
                if (!TextUtils.isEmpty(name)) {
                    insertValues.put(PRODUCT_NAME, name);

                } else {
                    insertValues.put(PRODUCT_NAME, "");
                }

            } catch (Exception e) {
                Logger.e("nhs error:%s", e.getMessage());
                insertValues.put(PRODUCT_NAME, "");
            }

            try {
                String productImageUrl = cart.getProductImageUrlMedium();
                if (!TextUtils.isEmpty(productImageUrl)) {
                    insertValues.put(PRODUCT_IMAGE, productImageUrl);

                } else {
                    insertValues.put(PRODUCT_IMAGE, "");
                }

            } catch (Exception e) {
                Logger.e("nhs error:%s", e.getMessage());
                insertValues.put(PRODUCT_IMAGE, "");
            }

            try {
                String priceStr = cart.getPrice();

                if (!TextUtils.isEmpty(priceStr)) {
                    long price = Long.parseLong(priceStr);
                    insertValues.put(PRODUCT_PRICE, price);

                } else {
                    insertValues.put(PRODUCT_PRICE, 0);
                }

            } catch (Exception e) {
                Logger.e("nhs error:%s", e.getMessage());
                insertValues.put(PRODUCT_PRICE, 0);
            }

            try {

                String simpleDescription = cart.getSimpleDescription();
                if (!TextUtils.isEmpty(simpleDescription)) {
                    insertValues.put(SIMPLE_DESCRIPTION, simpleDescription);

                } else {
                    insertValues.put(SIMPLE_DESCRIPTION, "");
                }

            } catch (Exception e) {
                Logger.e("nhs error:%s", e.getMessage());
                insertValues.put(SIMPLE_DESCRIPTION, "");
            }

            count = CartDatabase.database.update(TABLE_CART, insertValues,
                    PRODUCT_SEQ + "=?",
                    new String[]{cart.getProductSeq()});

        } catch (Exception e) {
            Logger.e(e, "nhs error:%s", e.getMessage());
            return false;
        }


        // When no row matched, for example because the product is not in the cart, the method
        // returns false.
        if (count == 0) {
            Logger.e("nhs error (productSeq=%s)", cart.getProductSeq());
            return false;

        } else {
            Logger.d("nhs success (productSeq=%s)", cart.getProductSeq());
            return true;
        }
    }

    /**
     * Sets count on every row with this product_seq, with no range check; unlike insertCart, a
     * count of 0 is stored as 0. Returns the number of rows changed, which is 0 when the product
     * is not in the cart.
     */
    public int updateProductCount(String productSeq, int count) {

        ContentValues insertValues = new ContentValues();
        insertValues.put(CART_COUNT, count);

        return CartDatabase.database.update(TABLE_CART, insertValues,
                PRODUCT_SEQ + "=?", new String[]{productSeq});
    }

}
