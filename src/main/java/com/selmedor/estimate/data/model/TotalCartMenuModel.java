/*
 * A mutable holder for one cart folder summary: its identifiers, name, owner, product count, sort
 * order, and summed lowest card and cash prices. Every field has a plain getter and setter with no
 * checks.
 */
package com.selmedor.estimate.data.model;

public class TotalCartMenuModel {

    String registerSectionSeq; // 제품등록DB코드

    String estimateGroupSeq; // 사용자 폴더 번호
    int productCount; // 폴더에 담긴 제품의 개수

    String cartName; // 폴더명

    /**
     * The price totals are longs, so sums beyond the int range still fit.
     */
    long buyCardLowPrice; // 카드 최저가 합
    long buyCashLowPrice; // 현금 최저가 합

    int sort; // 정렬순서

    String ownerID;

    /**
     * The product seqs are kept as one string rather than a list.
     */
    String productSeqs;


    public long getBuyCardLowPrice() {
        return buyCardLowPrice;
    }

    public long getBuyCashLowPrice() {
        return buyCashLowPrice;
    }

    public String getCartName() {
        return cartName;
    }

    public String getEstimateGroupSeq() {
        return estimateGroupSeq;
    }

    public String getOwnerID() {
        return ownerID;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getProductSeqs() {
        return productSeqs;
    }

    public String getRegisterSectionSeq() {
        return registerSectionSeq;
    }

    public int getSort() {
        return sort;
    }

    public void setBuyCardLowPrice(long buyCardLowPrice) {
        this.buyCardLowPrice = buyCardLowPrice;
    }

    public void setBuyCashLowPrice(long buyCashLowPrice) {
        this.buyCashLowPrice = buyCashLowPrice;
    }

    public void setCartName(String cartName) {
        this.cartName = cartName;
    }

    public void setEstimateGroupSeq(String estimateGroupSeq) {
        this.estimateGroupSeq = estimateGroupSeq;
    }

    public void setOwnerID(String ownerID) {
        this.ownerID = ownerID;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductSeqs(String productSeqs) {
        this.productSeqs = productSeqs;
    }

    public void setRegisterSectionSeq(String registerSectionSeq) {
        this.registerSectionSeq = registerSectionSeq;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
