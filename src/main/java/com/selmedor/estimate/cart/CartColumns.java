/*
 * Names the cart SQLite table and its columns as constants. CartDatabase implements this
 * interface, so its SQL and cursor reads use these names directly, and BaseColumns supplies the
 * _ID row key.
 */
package com.selmedor.estimate.cart;

import android.provider.BaseColumns;

/**
 * cart database table column 정보
 */
public interface CartColumns extends BaseColumns {

    public static final String TABLE_CART = "cart";

    public static final String CATEGORY_SEQ_1 = "category_seq_1";
    public static final String CATEGORY_SEQ_2 = "category_seq_2";
    public static final String CATEGORY_SEQ_3 = "category_seq_3";
    public static final String CATEGORY_SEQ_4 = "category_seq_4";
    public static final String CATEGORY_SEQ  = "category_seq";
    public static final String PRODUCT_SEQ = "product_seq";
    public static final String PRODUCT_NAME = "product_name";
    public static final String PRODUCT_IMAGE = "product_image";
    public static final String PRODUCT_PRICE = "product_price";
    public static final String LINKCATEGORY_SEQ = "linkcategory_seq";
    public static final String LINKCATEGORY_DEPTH = "linkcategory_depth";
    public static final String SIMPLE_DESCRIPTION = "simple_description";
    /**
     * The Java name differs from the column: this maps to the column "count", which the totals
     * queries in CartDatabase sum by that name.
     */
    public static final String CART_COUNT = "count";
    /**
     * This and the next two columns hold 0/1 integer flags that CartDatabase turns into icon list
     * entries on read.
     */
    public static final String ASSEMBLE_GALLERY = "assembly_gallery";
    public static final String YOUTUBE_CHANNEL = "youtube_channel";
    public static final String PERFECT_CARE = "care";

}
