/*
 * Adapts one line of a company estimate to the CartItem interface, mapping product name, buy price
 * and a single image URL onto the cart accessors. Category levels, goods sequence and quantities
 * come straight from stored fields. The check state is an int that starts at 1, so a new item
 * reports itself checked. The icon list, link category and simple description getters return null
 * here.
 */
package com.selmedor.estimate.data.model;

import android.text.TextUtils;

import com.selmedor.estimate.network.CartItem;

import java.util.List;

public class CompanyEstimateListItemModel implements CartItem {
    String productSeq;
    String productName;
    String url;
    String buyPrice;
    String buyQuantity;
    String quantity;
    String sellerSeq;
    String goodsSeq;
    String shopName;
    String perfectCare;
    String categoryDepth;
    String categoryName;
    String categorySeq1;
    String categorySeq2;
    String categorySeq3;
    String categorySeq4;
    public String getBuyQuantity() {
        return buyQuantity;
    }

    public String getGoodsSeq() {
        return goodsSeq;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPerfectCare() {
        return perfectCare;
    }

    public CompanyEstimateListItemModel() {

    }

    @Override
    public String getProductSeq() {
        return productSeq;
    }

    @Override
    public boolean getChecked() {
        // Only the value 1 counts as checked; setChecked stores 1 or 0.
        return isChecked == 1;
    }

    @Override
    public void setChecked(boolean value) {
        isChecked = value ? 1 : 0;
    }



    @Override
    public String getName() {
        return productName;
    }

    @Override
    public int getCartCount() {
        // Empty, null or the literal text "null" count as 0.
        if(TextUtils.isEmpty(buyQuantity) || "null".equals(buyQuantity)){
            return 0;
        }
        // Any other text is parsed as a base-10 int, so "3" gives 3 and non-numeric text throws
        // NumberFormatException.
        return Integer.parseInt(buyQuantity);
    }

    @Override
    public void setCartCount(int cartCount) {
    }

    @Override
    public void setSimpleDescription(String simpleDescription) {

    }

    @Override
    public List<IconListItemModel> getIconList() {
        return null;
    }

    @Override
    public void setIconList(List<IconListItemModel> iconList) {

    }

    @Override
    public String getLinkCategorySeq() {
        return null;
    }

    @Override
    public void setLinkCategorySeq(String linkCategorySeq) {

    }

    @Override
    public String getCategorySeq1() {
        return categorySeq1;
    }

    @Override
    public String getCategorySeq2() {
        return categorySeq2;
    }

    @Override
    public String getCategorySeq3() {
        return categorySeq3;
    }

    @Override
    public String getCategorySeq4() {
        return categorySeq4;
    }

    @Override
    public String getSimpleDescription() {
        return null;
    }

    @Override
    public void setName(String name) {
        productName = name;
    }

    @Override
    public void setProductImageUrl(String url) {
        this.url = url;
    }

    @Override
    public String getPrice() {
        return buyPrice;
    }

    @Override
    public void setPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    /**
     * All three image sizes return the same url field that setProductImageUrl assigns.
     */
    @Override
    public String getProductImageUrlSmall() {
        return url;
    }

    @Override
    public String getProductImageUrlMedium() {
        return url;
    }

    @Override
    public String getProductImageUrlLarge() {
        return url;
    }

    int isChecked = 1;
}
