package com.selmedor.estimate.network;

import com.selmedor.estimate.data.model.IconListItemModel;

import java.util.List;

/**
 * Product held in the cart. The four category sequences run from top level (1) to finest (4);
 * CartManager2 files the item under the deepest one that matches.
 */
public interface CartItem {

    /**
     * 제품 시퀀스
     */
    String getProductSeq();
    /**
     * 카테고리 시퀀스 대분류
     */
    String getCategorySeq1();
    /**
     * 카테고리 시퀀스 중분류
     */
    String getCategorySeq2();
    /**
     * 카테고리 시퀀스 소분류
     */
    String getCategorySeq3();
    /**
     * 카테고리 시퀀스 세분류
     */
    String getCategorySeq4();

    /**
     * 최저가격
     */
    String getPrice();
    /**
     * 심플리뷰 간략설명
     */
    String getSimpleDescription();
    /**
     * 상품명
     */
    String getName();
    /**
     * 상품 이미지 url (소)
     */
    String getProductImageUrlSmall();
    /**
     * 상품 이미지 url (중)
     */
    String getProductImageUrlMedium();
    /**
     * 상품 이미지 url (대)
     */
    String getProductImageUrlLarge();
    /**
     * 장바구니 수량
     */
    int getCartCount();
    /**
     * 제품 정보 대표 링크 카테고리 ID
     */
    String getLinkCategorySeq();
    /**
     * 선택상태
     */
    boolean getChecked();
    /**
     * 제품 Icon 정보
     */
    List<IconListItemModel> getIconList();

    /**
     * 장바구니 수량
     */
    void setCartCount(int cartCount);
    /**
     * 간략설명
     */
    void setSimpleDescription(String simpleDescription);
    /**
     * 상품 이미지 url
     */
    void setProductImageUrl(String productImageUrl);
    /**
     * 상품명
     */
    void setName(String name);
    /**
     * 최저가격
     */
    void setPrice(String price);
    /**
     * 선택상태
     */
    void setChecked(boolean checked);
    /**
     * 제품 정보 대표 링크 카테고리 ID
     */
    void setLinkCategorySeq(String linkCategoryId);
    /**
     * 제품 Icon 정보 셋팅
     */
    void setIconList(List<IconListItemModel> iconListItemModels);

}
