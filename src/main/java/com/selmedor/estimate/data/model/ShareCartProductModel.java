/*
 * Wraps a shared product in cart form and exposes it through CartItem with a count, a check state
 * and a link category. Getters reach down into the nested ShareProductModel and GoodsInfoModel.
 * Setters create those nested objects on demand before they write. Most reads that pass through a
 * possibly missing object return an empty string or null instead of throwing; the category getters
 * do not guard. Product and goodsInfo are written to the parcel as nested parcelables.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmedor.estimate.network.CartItem;

import java.util.List;

public class ShareCartProductModel implements Parcelable, CartItem {

    String productSeq;
    ShareProductModel product;
    GoodsInfoModel goodsInfo;
    /**
     * A new item counts as one in the cart.
     */
    int cartCount = 1;

    String linkCategorySeq;
    /**
     * Stored as an int flag in which 1 means checked; new items start checked.
     */
    int isChecked = 1;

    List<IconListItemModel> iconList;

    /**
     * Protected no-argument constructor, so code in the package and subclasses can create an empty
     * item.
     */
    protected ShareCartProductModel(){}

    @Override
    public int getCartCount() {
        return cartCount;
    }

    @Override
    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    @Override
    public String getLinkCategorySeq() {
        return linkCategorySeq;
    }

    @Override
    public void setLinkCategorySeq(String linkCategorySeq) {
        this.linkCategorySeq = linkCategorySeq;
    }

    @Override
    public boolean getChecked() {
        // Only exactly 1 counts as checked, so any other stored value, such as 2 read from a
        // parcel, gives false.
        return isChecked == 1;
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked ? 1 : 0;
    }

    @Override
    public List<IconListItemModel> getIconList() {
        return iconList;
    }

    @Override
    public void setIconList(List<IconListItemModel> iconList) {
        this.iconList = iconList;
    }

    /**
     * Builds the display name from maker, brand and product name, each followed by a space, and
     * skips a maker or brand that is missing or empty. For maker A, no brand and name C, the
     * result is "A C".
     */
    @Override
    public String getName() {
        // With no product, the name is an empty string.
        if (product == null)
            return "";
        else {
            String result = "";
            if (product.getProductMaker() != null && !TextUtils.isEmpty(product.getProductMaker().getMakerName()))
                result += product.getProductMaker().getMakerName() + " ";
            if (product.getProductBrand() != null && !TextUtils.isEmpty(product.getProductBrand().getBrandName()))
                result += product.getProductBrand().getBrandName() + " ";
            result += product.getName();

            return result;
        }
    }

    @Override
    public void setName(String name) {
        // Creates an empty product on first use so the name has a place to go; the other product
        // fields remain null.
        if (product == null)
            product = new ShareProductModel();
        product.setName(name);
    }

    @Override
    public String getPrice() {
        // A null goodsInfo throws inside the try, and the getter then returns null.
        try {
            return goodsInfo.getBuyCashLowPrice();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setPrice(String price) {
        try {
            // goodsInfo is created on demand, and any exception from the setter is swallowed.
            if (goodsInfo == null)
                goodsInfo = new GoodsInfoModel();
            goodsInfo.setBuyCashLowPrice(price);
        } catch (Exception ignore) { }
    }

    @Override
    public String getProductSeq() {
        return productSeq;
    }

    /**
     * Writes to index 1, the medium slot. Without at least two images there is no slot, and the
     * URL is not stored.
     */
    @Override
    public void setProductImageUrl(String productImageUrl) {
        if (product == null)
            product = new ShareProductModel();
        try {
            product.getProductImages().image.get(1).setUrl(productImageUrl);
        } catch (Exception ignore) { }
    }

    /**
     * Image indices are fixed: 0 is small, 1 is medium and 2 is large. A missing product, image
     * set or index gives an empty string.
     */
    @Override
    public String getProductImageUrlLarge() {
        try {
            return product.getProductImages().image.get(2).getUrl();
        } catch (Exception ignore) {
            return "";
        }
    }

    @Override
    public String getProductImageUrlMedium() {
        try {
            return product.getProductImages().image.get(1).getUrl();
        } catch (Exception ignore) {
            return "";
        }
    }

    @Override
    public String getProductImageUrlSmall() {
        try {
            return product.getProductImages().image.get(0).getUrl();
        } catch (Exception ignore) {
            return "";
        }
    }

    @Override
    public String getSimpleDescription() {
        try {
            // Reads the package-private productDescription field directly; a null anywhere along
            // the way gives an empty string.
            return product.productDescription.getSimpleDescription();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Unlike the image getters, the category getters need product and its category to be non-null;
     * otherwise a NullPointerException reaches the caller.
     */
    @Override
    public String getCategorySeq1() {
        return product.getProductCategory().getCategorySeq1();
    }

    @Override
    public String getCategorySeq2() {
        return product.getProductCategory().getCategorySeq2();
    }

    @Override
    public String getCategorySeq3() {
        return product.getProductCategory().getCategorySeq3();
    }

    @Override
    public String getCategorySeq4() {
        return product.getProductCategory().getCategorySeq4();
    }

    @Override
    public void setSimpleDescription(String simpleDescription) {
        // Builds both missing layers, product first and then its description, so the setter always
        // has a target.
        if (product == null)
            product = new ShareProductModel();
        if (product.productDescription == null)
            product.productDescription = new ProductDescriptionModel();
        product.productDescription.setSimpleDescription(simpleDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor below field for field, including which
        // values are ints.
        dest.writeString(this.productSeq);
        dest.writeParcelable(this.product, flags);
        dest.writeParcelable(this.goodsInfo, flags);
        dest.writeInt(this.cartCount);
        dest.writeString(this.linkCategorySeq);
        dest.writeInt(this.isChecked);
    }

    protected ShareCartProductModel(Parcel in) {
        this.productSeq = in.readString();
        // Passing each class's loader lets the nested parcelables be rebuilt as their own types.
        this.product = in.readParcelable(ShareProductModel.class.getClassLoader());
        this.goodsInfo = in.readParcelable(GoodsInfoModel.class.getClassLoader());
        this.cartCount = in.readInt();
        this.linkCategorySeq = in.readString();
        this.isChecked = in.readInt();
    }

    public static final Creator<ShareCartProductModel> CREATOR = new Creator<ShareCartProductModel>() {
        @Override
        public ShareCartProductModel createFromParcel(Parcel source) {
            return new ShareCartProductModel(source);
        }

        @Override
        public ShareCartProductModel[] newArray(int size) {
            return new ShareCartProductModel[size];
        }
    };
}
