/*
 * Holds one cart product's data behind the CartItem interface for reads and a few in-place
 * changes. A nested Builder collects values, and build() hands it to the private constructor,
 * which copies each field once; after that only the CartItem setters change the object.
 * CartDatabase creates items this way from table rows. The selection flag is kept as an int
 * outside the Builder, so every new item starts selected.
 */
package com.selmedor.estimate.cart;

import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.data.model.IconListItemModel;

import java.util.List;

/**
 * 장바구니 물건 정보
 */
public class CartItemImpl implements CartItem {

    /**
     * Each setter assigns one field and returns this, so calls chain in any order and a later call
     * for the same field wins. Fields never set stay null, or 0 for cartCount.
     */
    public static class Builder {

        private String categorySeq1;
        private String categorySeq2;
        private String categorySeq3;
        private String categorySeq4;
        private String productSeq;
        private String name;
        private String imageUrlSmall;
        private String imageUrlMedium;
        private String imageUrlLarge;
        private String price;
        private String simpleDescription;
        private String linkCategorySeq;
        private int cartCount;
        private List<IconListItemModel> iconList;

        /**
         * Each call makes a new item from the current values, and any iconList given is shared by
         * reference between the Builder and every item built from it.
         */
        public CartItemImpl build() {
            return new CartItemImpl(this);
        }

        public Builder setCartCount(int cartCount) {
            this.cartCount = cartCount;
            return this;
        }

        public Builder setCategorySeq1(String categorySeq1) {
            this.categorySeq1 = categorySeq1;
            return this;
        }

        public Builder setCategorySeq2(String categorySeq2) {
            this.categorySeq2 = categorySeq2;
            return this;
        }

        public Builder setCategorySeq3(String categorySeq3) {
            this.categorySeq3 = categorySeq3;
            return this;
        }

        public Builder setCategorySeq4(String categorySeq4) {
            this.categorySeq4 = categorySeq4;
            return this;
        }

        public Builder setIconList(List<IconListItemModel> iconList) {
            this.iconList = iconList;
            return this;
        }

        public Builder setImageUrlLarge(String imageUrlLarge) {
            this.imageUrlLarge = imageUrlLarge;
            return this;
        }

        public Builder setImageUrlMedium(String imageUrlMedium) {
            this.imageUrlMedium = imageUrlMedium;
            return this;
        }

        public Builder setImageUrlSmall(String imageUrlSmall) {
            this.imageUrlSmall = imageUrlSmall;
            return this;
        }

        public Builder setLinkCategorySeq(String linkCategorySeq) {
            this.linkCategorySeq = linkCategorySeq;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setProductSeq(String productSeq) {
            this.productSeq = productSeq;
            return this;
        }

        public Builder setSimpleDescription(String simpleDescription) {
            this.simpleDescription = simpleDescription;
            return this;
        }

    }

    /**
     * These fields are package-private, so code in this package can read and write them directly,
     * without the setters.
     */
    String categorySeq1;
    String categorySeq2;
    String categorySeq3;
    String categorySeq4;
    String productSeq;
    String name;
    String productImageUrlSmall;
    String productImageUrlMedium;
    String productImageUrlLarge;
    String price;
    String simpleDescription;
    String linkCategorySeq;
    int cartCount;
    /**
     * Not set by the Builder and held as 1 or 0 through setChecked. CartDatabase has no column for
     * it, so a reloaded item is selected again.
     */
    int checked = 1;
    List<IconListItemModel> iconList;

    /**
     * The Builder's imageUrlSmall, imageUrlMedium and imageUrlLarge go to the matching
     * productImageUrl fields. The icon list is assigned by reference, so later changes to the list
     * passed in show through getIconList.
     */
    private CartItemImpl(Builder builder) {
        this.categorySeq1 = builder.categorySeq1;
        this.categorySeq2 = builder.categorySeq2;
        this.categorySeq3 = builder.categorySeq3;
        this.categorySeq4 = builder.categorySeq4;
        this.name = builder.name;
        this.productSeq = builder.productSeq;
        this.price = builder.price;
        this.simpleDescription = builder.simpleDescription;
        this.productImageUrlSmall = builder.imageUrlSmall;
        this.productImageUrlMedium = builder.imageUrlMedium;
        this.productImageUrlLarge = builder.imageUrlLarge;
        this.linkCategorySeq = builder.linkCategorySeq;
        this.cartCount = builder.cartCount;
        this.iconList = builder.iconList;

    }

    @Override
    public int getCartCount() {
        return cartCount;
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

    /**
     * 0 - 선택 해제
     * 1 - 선택 ( 기본값 )
     */
    @Override
    public boolean getChecked() {
        return checked == 1;
    }

    @Override
    public List<IconListItemModel> getIconList() {
        return iconList;
    }

    @Override
    public String getLinkCategorySeq() {
        return linkCategorySeq;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getProductImageUrlLarge() {
        return productImageUrlLarge;
    }

    @Override
    public String getProductImageUrlMedium() {
        return productImageUrlMedium;
    }

    @Override
    public String getProductImageUrlSmall() {
        return productImageUrlSmall;
    }

    @Override
    public String getProductSeq() {
        return productSeq;
    }

    @Override
    public String getSimpleDescription() {
        return simpleDescription;
    }

    /**
     * Changes only this object; saving the quantity needs CartDatabase.updateProductCount.
     */
    @Override
    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked ? 1 : 0;
    }

    @Override
    public void setIconList(List<IconListItemModel> iconList) {
        this.iconList = iconList;
    }

    @Override
    public void setLinkCategorySeq(String linkCategorySeq) {
        this.linkCategorySeq = linkCategorySeq;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Writes only the medium URL, the one CartDatabase stores in product_image and reads back; the
     * small and large URLs keep their built values.
     */
    @Override
    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrlMedium = productImageUrl;
    }

    @Override
    public void setSimpleDescription(String simpleDescription) {
        this.simpleDescription = simpleDescription;
    }

}
