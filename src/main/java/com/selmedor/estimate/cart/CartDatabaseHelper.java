/*
 * Stores the shopping cart in a local SQLite table named cart, one row per product keyed by
 * product_seq, and rebuilds CartItem objects from those rows. getInstance creates a single helper
 * and opens one writable database, kept in static fields that every other method uses. insertCart
 * flattens a CartItem into columns, turning its icon list into three 0/1 flag columns; the read
 * methods turn those flags back into IconListItemModel entries. updateCart and updateProductCount
 * change existing rows by product_seq, and the total methods let SQLite do the counting and
 * summing.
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

public class CartDatabaseHelper extends SQLiteOpenHelper implements TempCartColumns {
	/**
	 * Single shared helper; the constructor is private, so instances come only from getInstance.
	 */
	static CartDatabaseHelper instance;
	/**
	 * Writable connection opened once by getInstance; every query, insert, update and delete here
	 * goes through it.
	 */
	static SQLiteDatabase database;


	/**
	 * Lazily builds the helper and then the connection, so the first caller's Context is the one
	 * used, and later calls return the same object without reopening the database.
	 */
	public static CartDatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new CartDatabaseHelper(context);
		}

		if (database == null) {
			database = instance.getWritableDatabase();
		}

		return instance;
	}

	private CartDatabaseHelper(Context context) {
		// Schema version 9; a device holding an older version is brought up to it through
		// onUpgrade, and a fresh install goes straight to onCreate.
		super(context, "cart", null, 9);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Creates the full version 9 layout, including the three icon flag columns, so a new
		// install never needs the ALTER steps in onUpgrade.
		db.execSQL("CREATE TABLE cart("
				+ "_id INTEGER PRIMARY KEY, "
				+ "category_seq_1 TEXT, "
				+ "category_seq_2 TEXT, "
				+ "category_seq_3 TEXT, "
				+ "category_seq_4 TEXT, "
				+ "linkcategory_seq TEXT, "
				+ "linkcategory_depth TEXT, "
				+ "product_seq TEXT, "
				+ "product_name TEXT, "
				+ "product_image TEXT, "
				+ "product_price REAL, "
				+ "simple_description TEXT, "
				+ "count INTEGER, "
				+ "assembly_gallery INTEGER DEFAULT 0, "
				+ "youtube_channel INTEGER DEFAULT 0, "
				+ "care INTEGER DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Databases older than version 8 lack both the assembly_gallery and youtube_channel
		// columns; both are added in one transaction, so either both land or neither does.
		if (8 > oldVersion) {
			try {
				db.beginTransaction();
				db.execSQL("ALTER TABLE cart ADD COLUMN assembly_gallery Integer DEFAULT 0");
				db.execSQL("ALTER TABLE cart ADD COLUMN youtube_channel Integer DEFAULT 0");
				db.setTransactionSuccessful();
			} catch (IllegalStateException ise) {
			} finally {
				db.endTransaction();
			}
		}
		// This check runs independently of the one above, so a version 7 database gets all three
		// columns while a version 8 database gets only care.
		if (9 > oldVersion) {
			try {
				db.beginTransaction();
				db.execSQL("ALTER TABLE cart ADD COLUMN care Integer DEFAULT 0");
				db.setTransactionSuccessful();
			} catch (IllegalStateException ise) {
			} finally {
				db.endTransaction();
			}
		}
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Uses the same oldVersion thresholds as onUpgrade to decide which columns to add.
		if (8 > oldVersion) {
			try {
				db.beginTransaction();
				db.execSQL("ALTER TABLE cart ADD COLUMN assembly_gallery Integer DEFAULT 0");
				db.execSQL("ALTER TABLE cart ADD COLUMN youtube_channel Integer DEFAULT 0");
				db.setTransactionSuccessful();
			} catch (IllegalStateException ise) {
			} finally {
				db.endTransaction();
			}
		}
		if (9 > oldVersion) {
			try {
				db.beginTransaction();
				db.execSQL("ALTER TABLE cart ADD COLUMN care Integer DEFAULT 0");
				db.setTransactionSuccessful();
			} catch (IllegalStateException ise) {
			} finally {
				db.endTransaction();
			}
		}
		// Writes oldVersion back as the stored schema version after the column steps.
		db.setVersion(oldVersion);
	}

	/**
	 * Removes every row with this product_seq and reports false only when nothing matched.
	 */
	public boolean deleteCart(String productSeq) {
		final String whereClause = "product_seq=?";
		final String[] whereArgs = new String[] { productSeq };
		int affectedRows = database.delete("cart", whereClause, whereArgs);

		if (0 == affectedRows) {
			Logger.e("error (productSeq=%s)", productSeq);
			return false;
		}

		Logger.d("success (productSeq=%s)", productSeq);
		
		return true;
	}

	/**
	 * Returns false when the table was already empty, because zero deleted rows is logged and
	 * reported as an error.
	 */
	public boolean deleteCartAll() {
		int affectedRows = database.delete("cart", null, null);

		if (0 == affectedRows) {
			Logger.e("error");
			return false;
		}

		Logger.d("success");
		
		return true;
	}
	
	/**
	 * Adds one new row; it does not check for an existing row with the same product_seq, so
	 * isAddedCart is the way to test for that first.
	 */
	public boolean insertCart(CartItem cartItem) {
		try {
			ContentValues value = new ContentValues();

			value.put("category_seq_1", cartItem.getCategorySeq1());
			value.put("category_seq_2", cartItem.getCategorySeq2());
			value.put("category_seq_3", cartItem.getCategorySeq3());
			value.put("category_seq_4", cartItem.getCategorySeq4());
			value.put("product_seq", cartItem.getProductSeq());
			value.put("product_name", cartItem.getName());

			String productImage = cartItem.getProductImageUrlMedium();
			if (productImage == null)
				value.put("product_image", "");
			else
				value.put("product_image", productImage);

			try {
				// A price that is not a plain integer string, such as one containing a comma or a
				// decimal point, throws here and is stored as 0.
				value.put("product_price", Long.parseLong(cartItem.getPrice()));
			} catch (Exception e) {
				Logger.e("error:%s", e.getMessage());
				value.put("product_price", 0);
			}

			// A cart count of 0 is treated as one unit; for example getCartCount 0 stores 1, while
			// 3 stores 3.
			int count = (cartItem.getCartCount() == 0) ? 1 : cartItem.getCartCount();
			value.put("count", count);

			value.put("simple_description", cartItem.getSimpleDescription());
			// Each icon whose type matches one of the three known values sets that flag to 1;
			// flags not set keep the column default 0, and repeated icons just set the same flag
			// again.
			if (cartItem.getIconList() != null) {
				for (IconListItemModel model : cartItem.getIconList()) {
					// A null icon type throws NullPointerException here, which the outer catch
					// turns into a false result with no row written.
					if (model.getIconType().equals(IconEnum.getValue(IconEnum.ASSEMBLE_GALLERY))) {
						value.put("assembly_gallery", 1);
					}
					if (model.getIconType().equals(IconEnum.getValue(IconEnum.YOUTUBE_CHANNEL))) {
						value.put("youtube_channel", 1);
					}
					if (model.getIconType().equals(IconEnum.getValue(IconEnum.CARE))) {
						value.put("care", 1);
					}
				}
			}

			long rowId = database.insert("cart", null, value);

			if (-1 == rowId) {
				Logger.e("error (%s,%s,%s,%s|%s,%d)",
						cartItem.getCategorySeq1(),
						cartItem.getCategorySeq2(),
						cartItem.getCategorySeq3(),
						cartItem.getCategorySeq4(),
						cartItem.getProductSeq(),
						count);
				return false;
			} else {
				Logger.d("success insertCart(%s,%s,%s,%s|%s,%d,%s)",
						cartItem.getCategorySeq1(),
						cartItem.getCategorySeq2(),
						cartItem.getCategorySeq3(),
						cartItem.getCategorySeq4(),
						cartItem.getProductSeq(),
						count,
						cartItem.getName());
			}

			// An insert that reported -1 or a NullPointerException from the item leads to false.
			return true;
		} catch (NullPointerException e) {
			Logger.e(e, "error:%s", e.getMessage());
		}

		return false;
	}

	/**
	 * Returns true when at least one row has this product_seq, since moveToFirst succeeds only on
	 * a non-empty result.
	 */
	public boolean isAddedCart(String productSeq) {
		final String[] columns = { "product_seq" };
		final String selection = "product_seq=?";
		final String[] selectionArgs = { productSeq };
		final Cursor cursor = database.query("cart", columns, selection, selectionArgs, null, null, null);
		final boolean result = cursor.moveToFirst();

		cursor.close();
		
		return result;
		
	}

	/**
	 * Reads only rows whose product_seq equals the fixed value in the query; each matching row
	 * overwrites the previous one, so the last row is returned, or null when none match.
	 */
	public CartItem getAllCart(){
		String sql = "SELECT * FROM cart WHERE product_seq = 2599067";
		Cursor cursor = database.rawQuery(sql, new String[] {});

		CartItem cartItemFinal = null;

		while (cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("_id"));
			String categorySeq1 = cursor.getString(cursor.getColumnIndex("category_seq_1"));
			String categorySeq2 = cursor.getString(cursor.getColumnIndex("category_seq_2"));
			String categorySeq3 = cursor.getString(cursor.getColumnIndex("category_seq_3"));
			String categorySeq4 = cursor.getString(cursor.getColumnIndex("category_seq_4"));
			String productSeq = cursor.getString(cursor.getColumnIndex("product_seq"));
			long productPrice = cursor.getLong(cursor.getColumnIndex("product_price"));
			String productName = cursor.getString(cursor.getColumnIndex("product_name"));
			String productImage = cursor.getString(cursor.getColumnIndex("product_image"));
			int count = cursor.getInt(cursor.getColumnIndex("count"));
			String simpleDesc = cursor.getString(cursor.getColumnIndex("simple_description"));
			int isAssemblyGallery = cursor.getInt(cursor.getColumnIndex("assembly_gallery"));
			int isYoutubeChannel = cursor.getInt(cursor.getColumnIndex("youtube_channel"));
			int isCare = cursor.getInt(cursor.getColumnIndex("care"));
			ArrayList<IconListItemModel> iconList = new ArrayList<>();
            // Icons are rebuilt in a fixed order, YouTube channel, then assembly gallery, then
            // care, whatever their order was when inserted.
            if (isYoutubeChannel == 1) { // 유튜브 채널
                IconListItemModel iconPlayListItem = new IconListItemModel();
                iconPlayListItem.setIconType(IconEnum.getValue(IconEnum.YOUTUBE_CHANNEL));
                iconPlayListItem.setIconText(IconEnum.getValueOfText(IconEnum.YOUTUBE_CHANNEL));
                iconList.add(iconPlayListItem);
            }

            if (isAssemblyGallery == 1) { // 조립갤러리
                IconListItemModel iconListItem = new IconListItemModel();
                iconListItem.setIconType(IconEnum.getValue(IconEnum.ASSEMBLE_GALLERY));
                iconListItem.setIconText(IconEnum.getValueOfText(IconEnum.ASSEMBLE_GALLERY));
                iconList.add(iconListItem);
            }

            if (isCare == 1) { // 케어서비스
                IconListItemModel iconListItem = new IconListItemModel();
                iconListItem.setIconType(IconEnum.getValue(IconEnum.CARE));
                iconListItem.setIconText(IconEnum.getValueOfText(IconEnum.CARE));
                iconList.add(iconListItem);
            }

			// The price column is REAL but is read as a long and handed to the builder as a
			// decimal string, matching the integer strings insertCart parses.
			CartItem productItem = new CartItemImpl.Builder()
					.setCategorySeq1(categorySeq1)
					.setCategorySeq2(categorySeq2)
					.setCategorySeq3(categorySeq3)
					.setCategorySeq4(categorySeq4)
					.setName(productName)
					.setProductSeq(productSeq)
					.setPrice(String.valueOf(productPrice))
					.setSimpleDescription(simpleDesc)
					.setImageUrlMedium(productImage)
					.setCartCount(count)
					.setIconList(iconList)
					.build();

			cartItemFinal = productItem;
		}

		cursor.close();

		return cartItemFinal;
	}
	
	/**
	 * Returns one CartItem per row in the order SQLite yields them, and an empty list when the
	 * cart is empty.
	 */
	public ArrayList<CartItem> getAllCartItem() {
		ArrayList<CartItem> cartItemList = new ArrayList<>();
		
		Cursor cursor = database.query("cart", null, null, null, null, null, null);

		while (cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("_id"));
			String categorySeq1 = cursor.getString(cursor.getColumnIndex("category_seq_1"));
			String categorySeq2 = cursor.getString(cursor.getColumnIndex("category_seq_2"));
			String categorySeq3 = cursor.getString(cursor.getColumnIndex("category_seq_3"));
			String categorySeq4 = cursor.getString(cursor.getColumnIndex("category_seq_4"));
			String productSeq = cursor.getString(cursor.getColumnIndex("product_seq"));
			long productPrice = cursor.getLong(cursor.getColumnIndex("product_price"));
			String productName = cursor.getString(cursor.getColumnIndex("product_name"));
			String productImage = cursor.getString(cursor.getColumnIndex("product_image"));
			int count = cursor.getInt(cursor.getColumnIndex("count"));
			String simpleDesc = cursor.getString(cursor.getColumnIndex("simple_description"));
			int isAssemblyGallery = cursor.getInt(cursor.getColumnIndex("assembly_gallery"));
			int isYoutubeChannel = cursor.getInt(cursor.getColumnIndex("youtube_channel"));
			int isCare = cursor.getInt(cursor.getColumnIndex("care"));
			ArrayList<IconListItemModel> iconList = new ArrayList<>();
            // Only a flag value of exactly 1 adds an icon; the 0 default and any other value add
            // none.
            if (isYoutubeChannel == 1) { // 유튜브 채널
                IconListItemModel iconPlayListItem = new IconListItemModel();
                iconPlayListItem.setIconType(IconEnum.getValue(IconEnum.YOUTUBE_CHANNEL));
                iconPlayListItem.setIconText(IconEnum.getValueOfText(IconEnum.YOUTUBE_CHANNEL));
                iconList.add(iconPlayListItem);
            }

            if (isAssemblyGallery == 1) { // 조립갤러리
                IconListItemModel iconListItem = new IconListItemModel();
                iconListItem.setIconType(IconEnum.getValue(IconEnum.ASSEMBLE_GALLERY));
                iconListItem.setIconText(IconEnum.getValueOfText(IconEnum.ASSEMBLE_GALLERY));
                iconList.add(iconListItem);
            }

            if (isCare == 1) { // 케어서비스
                IconListItemModel iconListItem = new IconListItemModel();
                iconListItem.setIconType(IconEnum.getValue(IconEnum.CARE));
                iconListItem.setIconText(IconEnum.getValueOfText(IconEnum.CARE));
                iconList.add(iconListItem);
            }

			CartItem productItem = new CartItemImpl.Builder()
					.setCategorySeq1(categorySeq1)
					.setCategorySeq2(categorySeq2)
					.setCategorySeq3(categorySeq3)
					.setCategorySeq4(categorySeq4)
					.setName(productName)
					.setProductSeq(productSeq)
					.setPrice(String.valueOf(productPrice))
					.setSimpleDescription(simpleDesc)
					.setImageUrlMedium(productImage)
					.setCartCount(count)
					.setIconList(iconList)
					.build();

			cartItemList.add(productItem);
		}

		cursor.close();

		return cartItemList;
	}

	/**
	 * Overwrites only name, image, price and description for the row with this product_seq; count,
	 * categories and icon flags are left as stored.
	 */
	public boolean updateCart(CartItem cartItem) {
		Logger.d("nhs updateCart");
		try {
			ContentValues value = new ContentValues();
			String productname = null;
			String productimage = null;
			String productprice = null;
			String simpleDesc = null;

			// Each field is read inside its own try, so a getter that throws blanks only that
			// column instead of stopping the whole update.
			try {
				productname = cartItem.getName();
				if (!TextUtils.isEmpty(productname)) {
					value.put("product_name", productname);
				} else {
					value.put("product_name", "");
				}
			} catch (Exception e) {
				Logger.e("nhs error:%s", e.getMessage());
				value.put("product_name", "");
			}

			try {
				productimage = cartItem.getProductImageUrlMedium();
				if (!TextUtils.isEmpty(productimage)) {
					value.put("product_image", productimage);
				} else {
					value.put("product_image", "");
				}
			} catch (Exception e) {
				Logger.e("nhs error:%s", e.getMessage());
				value.put("product_image", "");
			}

			try {
				productprice = cartItem.getPrice();
				if (!TextUtils.isEmpty(productprice)) {
					// An empty price becomes 0 in the else branch, and a non-numeric one such as
					// "1,500" fails in parseLong and also becomes 0.
					value.put("product_price", Long.parseLong(cartItem.getPrice()));
				} else {
					value.put("product_price", 0);
				}
			} catch (Exception e) {
				Logger.e("nhs error:%s", e.getMessage());
				value.put("product_price", 0);
			}

			try {
				simpleDesc = cartItem.getSimpleDescription();
				if (!TextUtils.isEmpty(simpleDesc)) {
					value.put("simple_description", simpleDesc);
				} else {
					value.put("simple_description", "");
				}
			} catch (Exception e) {
				Logger.e("nhs error:%s", e.getMessage());
				value.put("simple_description", "");
			}

			String whereClause = "product_seq=?";
			// A null cartItem has already blanked every field in the inner catches; it first fails
			// here, and the outer catch then returns false.
			final String[] whereArgs = new String[] { cartItem.getProductSeq() };
			final int affectedRows = database.update("cart", value, whereClause, whereArgs);

			// No matching product_seq means nothing was changed, and the method reports that as
			// false.
			if (0 == affectedRows) {
				Logger.e("nhs error (productSeq=%s)", cartItem.getProductSeq());
				return false;
			}

			Logger.d("nhs success (productSeq=%s)", cartItem.getProductSeq());

			return true;
		} catch (Exception e) {
			Logger.e(e, "nhs error:%s", e.getMessage());
		}

		return false;
	}

	/**
	 * Adds up the count column, the number of units in the cart, not the number of rows; rows with
	 * counts 2 and 3 give 5.
	 */
	public int getCartTotalCount() {
		final String sql = "SELECT SUM(count) FROM cart";
		final Cursor cursor = database.rawQuery(sql, new String[] {});
		// An aggregate query always returns exactly one row, so moveToFirst succeeds even on an
		// empty table, where SUM yields SQL NULL.
		final int totalCount = (cursor.moveToFirst()) ? cursor.getInt(0) : 0;

		cursor.close();

		Logger.d("totalCount=%d", totalCount);

		return totalCount;
	}

	/**
	 * Counts rows, so two products with counts 2 and 3 give 2 here against 5 from
	 * getCartTotalCount.
	 */
	public int getCartTotalItemCount() {
		final String sql = "SELECT COUNT(*) FROM cart";
		final Cursor cursor = database.rawQuery(sql, new String[] {});
		final int totalItemCount = (cursor.moveToFirst()) ? cursor.getInt(0) : 0;

		cursor.close();

		Logger.d("totalItemCount=%d", totalItemCount);

		return totalItemCount;
	}

	public long getCartTotalPrice() {
		// Multiplies each row's units by its unit price before summing; rows (count 2, price 1500)
		// and (count 1, price 3000) give 2*1500 + 1*3000 = 6000.
		final String sql = "SELECT SUM(count * product_price) FROM cart";
		final Cursor cursor = database.rawQuery(sql, new String[] {});
		final long totalPrice = (cursor.moveToFirst()) ? cursor.getLong(0) : 0;

		cursor.close();
		
		return totalPrice;
	}

	/**
	 * Sets the stored count for every row with this product_seq and returns how many rows changed,
	 * 0 when the product is not in the cart.
	 */
	public int updateProductCount(String productSeq, int count) {
		final ContentValues values = new ContentValues();
		final String whereClause = "product_seq=?";
		final String[] whereArgs = new String[] { productSeq };

		values.put("count", count);
		
		return database.update("cart", values, whereClause, whereArgs);
	}
}
