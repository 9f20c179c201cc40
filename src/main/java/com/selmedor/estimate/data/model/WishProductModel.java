/*
 * Holds one wish-list product and exposes it through the CartItem interface, so wish entries can
 * be handled like cart entries. The category, image, description and price getters read nested
 * parts of productInfo. When a link in that chain is missing they catch the exception rather than
 * checking each level, and return a fixed value: "-1", null, "" or "0". The name, description,
 * price and image setters create productInfo when it is absent, so they can be called on an
 * instance with no product data. The checked flag is stored as an int, 1 or 0, and starts at 1.
 */
package com.selmedor.estimate.data.model;

import android.text.TextUtils;

import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 즐겨찾기 상품 모델
 */
public class WishProductModel implements CartItem {
    int estimateGroupSeq;
    
    String linkCategorySeq;
    String productSeq; //상품 시퀀스
    String serviceSectionSeq;
    /**
     * getCartCount and getCount both return this value; only setCartCount writes it.
     */
    int count; //수량.
    /**
     * setChecked writes 1 or 0 here. The default of 1 makes a new item checked, and getChecked
     * treats any value other than 1 as unchecked.
     */
    int isChecked = 1; //체크선택.

    /**
     * May be null. The getters below guard against that, and the name, description, price and
     * image setters create it when it is absent.
     */
    ProductModel productInfo;

    public String getServiceSectionSeq() {
        return serviceSectionSeq;
    }

    public int getEstimateGroupSeq() {
        return estimateGroupSeq;
    }

    public ProductModel getProductInfo() {
        return productInfo;
    }

    @Override
    public void setChecked(boolean checked) {
        this.isChecked = checked ? 1 : 0;
    }

    @Override
    public boolean getChecked() {
        return this.isChecked == 1;
    }

    @Override
    public String getProductSeq() {
        return productSeq;
    }

    @Override
    public String getCategorySeq1() {
        // A null productInfo and a null category both raise NullPointerException, which becomes
        // "-1"; levels 2 to 4 below follow the same pattern.
        try {
            return productInfo.getProductCategory().categorySeq1;
        } catch (NullPointerException ne){
            return "-1";
        }
    }

    @Override
    public String getCategorySeq2() {
        try {
            return productInfo.getProductCategory().categorySeq2;
        } catch (NullPointerException ne){
            return "-1";
        }
    }


    @Override
    public String getCategorySeq3() {
        try {
            return productInfo.getProductCategory().categorySeq3;
        } catch (NullPointerException ne){
            return "-1";
        }
    }

    @Override
    public void setCartCount(int count) {
        this.count = count;
    }

    @Override
    public int getCartCount() {
        return count;
    }

    @Override
    public String getCategorySeq4() {
        try {
            return productInfo.getProductCategory().categorySeq4;
        } catch (NullPointerException ne){
            return "-1";
        }
    }

    @Override
    public String getLinkCategorySeq() {
        return linkCategorySeq;
    }

    @Override
    public void setLinkCategorySeq(String linkCategorySeq) {
        this.linkCategorySeq = linkCategorySeq;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String getProductImageUrlSmall() {
        try {
            // Index 0 is the small image, and indexes 1 and 2 below give medium and large. A null
            // list, too few images or any exception from the URL conversion all make the getter
            // return null.
            return CommonUtils.getHttpImageUrl(productInfo.productImages.get(0).getUrl());
        } catch (Exception e){
            return null;
        }
    }

    @Override
    public String getProductImageUrlMedium() {
        try {
            return CommonUtils.getHttpImageUrl(productInfo.productImages.get(1).getUrl());
        } catch (Exception e){
            return null;
        }
    }

    @Override
    public String getProductImageUrlLarge() {
        try {
            return CommonUtils.getHttpImageUrl(productInfo.productImages.get(2).getUrl());
        } catch (Exception e){
            return null;
        }
    }

    /**
     * When productInfo is null this creates a new model; the URL is written to the image at index
     * 1, the medium slot. Without at least two images there is no slot, and the URL is not stored.
     */
    @Override
    public void setProductImageUrl(String productImageUrl) {
        try {
            if(productInfo != null){
                productInfo.productImages.get(1).setUrl(productImageUrl);
            }else{
                productInfo = new ProductModel();
                if(productInfo.productImages != null){
                    productInfo.productImages.get(1).setUrl(productImageUrl);
                } else {
                    productInfo.productImages = new ArrayList<>();
                    productInfo.productImages.get(1).setUrl(productImageUrl);
                }
            }
        } catch (Exception e){
            // no medium slot to write to
        }
    }

    @Override
    public String getName() {
        // Without product data the name is empty rather than a string of spaces.
        if(productInfo == null){
            return "";
        }
        // Joins maker, brand and product name with single spaces. A missing maker or brand becomes
        // an empty string but its space stays, so with only the name "Foo" the result is "  Foo"
        // with two leading spaces.
        return (productInfo.getProductMaker() != null && !TextUtils.isEmpty(productInfo.getProductMaker().getMakerName()) ? productInfo.getProductMaker().getMakerName() : "")
                + " " +
                (productInfo.getProductBrand() != null && !TextUtils.isEmpty(productInfo.getProductBrand().getBrandName()) ? productInfo.getProductBrand().getBrandName() : "")
                + " " +
                productInfo.getName();
    }

    @Override
    public void setName(String name) {
        if(productInfo != null){
            productInfo.setName(name);
        }else{
            productInfo = new ProductModel();
            productInfo.setName(name);
        }
    }

    @Override
    public String getSimpleDescription() {
        try {
            // A missing productInfo or description yields an empty string instead of null.
            return productInfo.productDescription.getSimpleDescription();
        } catch (NullPointerException ne){
            return "";
        }
    }

    @Override
    public void setSimpleDescription(String simpleDescription) {
        if(productInfo != null){
            // The description model is created lazily, so the text can be stored even when the
            // product had none.
            if(productInfo.productDescription == null){
                productInfo.productDescription = new ProductDescriptionModel();
            }
            productInfo.productDescription.setSimpleDescription(simpleDescription);
        }else{
            productInfo = new ProductModel();
            // A freshly built ProductModel may or may not already carry a description, so both
            // cases are handled before storing the text.
            if(productInfo.productDescription != null){
                productInfo.productDescription.setSimpleDescription(simpleDescription);
            } else {
                productInfo.productDescription = new ProductDescriptionModel();
                productInfo.productDescription.setSimpleDescription(simpleDescription);
            }
        }
    }

    @Override
    public String getPrice() {
        try {
            // Returns goodsInfo's buy-cash-low price string, or "0" when productInfo or goodsInfo
            // is missing.
            return productInfo.goodsInfo.getBuyCashLowPrice();
        } catch (NullPointerException ne){
            return "0";
        }
    }

    @Override
    public void setPrice(String price) {
        if(productInfo != null){
            // Creates goodsInfo on demand so the price can be set on a product that had no goods
            // data.
            if(productInfo.goodsInfo == null){
                productInfo.goodsInfo = new GoodsInfoModel();
            }
            productInfo.goodsInfo.setBuyCashLowPrice(price);
        }else{
            productInfo = new ProductModel();
            if(productInfo.goodsInfo != null){
                productInfo.goodsInfo.setBuyCashLowPrice(price);
            } else {
                productInfo.goodsInfo = new GoodsInfoModel();
                productInfo.goodsInfo.setBuyCashLowPrice(price);
            }
        }
    }

    @Override
    public List<IconListItemModel> getIconList() {
        return productInfo.getIconList();
    }

    @Override
    public void setIconList(List<IconListItemModel> iconList) {
        productInfo.setIconList(iconList);
    }
}
