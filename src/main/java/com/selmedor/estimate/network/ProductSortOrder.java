package com.selmedor.estimate.network;

/**
 * 제품 정렬 기준
 */
public enum ProductSortOrder {
    /**
     * 인기
     */
    PRODUCT_POPULAR_DESC,
    /**
     * 신규
     */
    PRODUCT_INPUT_DATE_DESC,
    /**
     * 최저가낮은가격
     */
    GOODSINFO_CASH_PRICE_ASC,
    /**
     * 최저가 높은가격
     */
    GOODSINFO_CASH_PRICE_DESC,
    /**
     * 이름 순(가-힣)
     */
    PRODUCT_NAME_ASC
}
