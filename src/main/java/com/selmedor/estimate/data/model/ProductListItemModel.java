/*
 * Adapts a product list entry to the CartItem interface. The interface getters reach into nested
 * models (category, images, description, goods info) and turn a missing part into null, or into
 * "0" for the price, by catching NullPointerException and IndexOutOfBoundsException. Setters that
 * write into a nested model first create an empty one when it is null. getName joins the maker
 * name, the brand name and the item's own name. A Parcel round trip covers every field except
 * eventList, in the order fixed by writeToParcel.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmedor.estimate.network.CartItem;

import java.util.List;

public class ProductListItemModel implements Parcelable, CartItem {

    public static final Creator<ProductListItemModel> CREATOR = new Creator<ProductListItemModel>() {
        @Override
        public ProductListItemModel createFromParcel(Parcel in) { return new ProductListItemModel(in); }

        @Override
        public ProductListItemModel[] newArray(int size) { return new ProductListItemModel[size]; }
    };

    @Override
    public void setIconList(List<IconListItemModel> list) {

    }

    @Override
    public List<IconListItemModel> getIconList() {
        return iconList;
    }

    /**
     * Creating goodsInfo when it is missing means a price set before any goods info exists is
     * still kept, and getPrice returns it afterwards.
     */
    @Override
    public void setPrice(String price) {
        if(goodsInfo != null) {
            goodsInfo.setBuyCashLowPrice(price);
        } else {
            goodsInfo = new GoodsInfoModel();
            goodsInfo.setBuyCashLowPrice(price);
        }
    }

    List<IconListItemModel> iconList;

    ProductImagesModel productImages;
    String name;
    ProductDescriptionModel productDescription;
    String minimumPrice;
    ProductCategoryModel productCategory;
    ProductMakerModel maker;
    ProductBrandModel brand;
    int cartCount;
    String linkCategorySeq;
    EventListModel eventList;

    GoodsInfoModel goodsInfo;

    /**
     * Holds 1 or 0, and getChecked treats only 1 as checked, so any other value read from a Parcel
     * counts as unchecked. The field starts at 1, so a new item reports checked.
     */
    int isChecked = 1;

    /**
     * A missing productCategory yields null instead of throwing.
     */
    @Override
    public String getProductSeq() {
        try {
            return productCategory.getProductSeq();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * The image list is read by position: 0 is small, 1 is medium and 2 is large. A list of only
     * two images throws IndexOutOfBoundsException at get(2), and this method returns null.
     */
    @Override
    public String getProductImageUrlLarge() {
        try {
            return productImages.getImage().get(2).getUrl();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Reads index 1 the same way and returns null when the list is missing or has fewer than two
     * entries.
     */
    @Override
    public String getProductImageUrlMedium() {
        try {
            return productImages.getImage().get(1).getUrl();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Reads index 0 and returns null only when the list, its first element, or productImages is
     * missing, or the list is empty.
     */
    @Override
    public String getProductImageUrlSmall() {
        try {
            return productImages.getImage().get(0).getUrl();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Writes to index 1, the medium slot. When productImages is null, the new instance has a null
     * list, so the URL is not stored; the same holds for a list of fewer than two images.
     */
    @Override
    public void setProductImageUrl(String url) {
        try {
            if(productImages != null) {
                productImages.getImage().get(1).setUrl(url);
            } else {
                productImages = new ProductImagesModel();
                productImages.getImage().get(1).setUrl(url);
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            // no medium slot to write to
        }
    }

    /**
     * Adds the maker name and then the brand name, each followed by a space, skipping any that is
     * null or empty. For example, maker "Maker", brand "Brand" and name "Tea" give "Maker Brand
     * Tea". With neither maker nor brand, only the name is returned, and a null name field is
     * appended as the text "null" by string concatenation.
     */
    @Override
    public String getName() {

        String name = "";

        if (getMaker() != null && !TextUtils.isEmpty(getMaker().getMakerName())) {
            name += getMaker().getMakerName() + " ";
        }

        if (getBrand() != null && !TextUtils.isEmpty(getBrand().getBrandName())) {
            name += getBrand().getBrandName() + " ";
        }

        return name + this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getSimpleDescription() {
        try {
            return productDescription.getSimpleDescription();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Uses the same create-if-null step as setPrice, so the description is kept even when no
     * description model has arrived.
     */
    @Override
    public void setSimpleDescription(String simpleDescription) {
        if(productDescription != null) {
            productDescription.setSimpleDescription(simpleDescription);
        } else {
            productDescription = new ProductDescriptionModel();
            productDescription.setSimpleDescription(simpleDescription);
        }
    }

    /**
     * Unlike the other getters, a missing goodsInfo yields "0" instead of null. A goodsInfo that
     * is present but has a null price still returns null.
     */
    @Override
    public String getPrice() {
        try {
            return goodsInfo.getBuyCashLowPrice();
        } catch (NullPointerException e) {
            return "0";
        }
    }

    /**
     * Each of the four category sequence getters returns null when productCategory is missing.
     */
    @Override
    public String getCategorySeq1() {
        try {
            return productCategory.getCategorySeq1();
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public String getCategorySeq2() {
        try {
            return productCategory.getCategorySeq2();
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public String getCategorySeq3() {
        try {
            return productCategory.getCategorySeq3();
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public String getCategorySeq4() {
        try {
            return productCategory.getCategorySeq4();
        } catch (NullPointerException e) {
            return null;
        }
    }

    public ProductMakerModel getMaker() {
        return maker;
    }

    public void setMaker(ProductMakerModel maker) {
        this.maker = maker;
    }

    public ProductBrandModel getBrand() {
        return brand;
    }

    public void setBrand(ProductBrandModel brand) {
        this.brand = brand;
    }

    @Override
    public int getCartCount() {
        return cartCount;
    }

    @Override
    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    /**
     * True only when isChecked is exactly 1.
     */
    @Override
    public boolean getChecked() {
        return isChecked == 1 ? true : false;
    }

    @Override
    public void setChecked(boolean b) {
        isChecked = b ? 1 : 0 ;
    }

    @Override
    public String getLinkCategorySeq() {
        return linkCategorySeq;
    }

    @Override
    public void setLinkCategorySeq(String linkCategorySeq) {
        this.linkCategorySeq = linkCategorySeq;
    }

    public EventListModel getEventList() {
        return eventList;
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * eventList is not parcelled and comes back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in exactly this sequence. writeParcelable records each
        // nested object's class so readParcelable can find its CREATOR, and a null nested model
        // comes back as null.
        dest.writeParcelable(productImages, flags);
        dest.writeString(name);
        dest.writeParcelable(productDescription, flags);
        dest.writeString(minimumPrice);
        dest.writeParcelable(productCategory, flags);
        dest.writeParcelable(maker, flags);
        dest.writeParcelable(brand, flags);
        dest.writeInt(cartCount);
        dest.writeString(linkCategorySeq);
        dest.writeInt(isChecked);
        dest.writeTypedList(iconList);
        dest.writeParcelable(goodsInfo, flags);
    }

    /**
     * Leaves every object field null and cartCount at 0, while isChecked keeps its initial value
     * of 1.
     */
    protected ProductListItemModel() {
    }

    /**
     * Each readParcelable is given the class loader of its own nested type so that type's CREATOR
     * can be found.
     */
    protected ProductListItemModel(Parcel in) {
        productImages = in.readParcelable(ProductImagesModel.class.getClassLoader());
        name = in.readString();
        productDescription = in.readParcelable(ProductDescriptionModel.class.getClassLoader());
        minimumPrice = in.readString();
        productCategory = in.readParcelable(ProductCategoryModel.class.getClassLoader());
        maker = in.readParcelable(ProductMakerModel.class.getClassLoader());
        brand = in.readParcelable(ProductBrandModel.class.getClassLoader());
        cartCount = in.readInt();
        linkCategorySeq = in.readString();
        isChecked = in.readInt();
        iconList = in.createTypedArrayList(IconListItemModel.CREATOR);
        goodsInfo = in.readParcelable(GoodsInfoModel.class.getClassLoader());
    }
}
