/*
 * Carries one product's details and lets Android pass it between components as a Parcel. Most
 * details are strings, with a few nested models and two lists. writeToParcel and the Parcel
 * constructor handle the same 27 fields in the same order. Nested models go through their own
 * Parcelable code, and the two lists go through the CREATORs of their element types. Only name and
 * iconList have setters; every other field is read-only from outside the package, so its value
 * comes from the Parcel constructor or from code that can reach the package-private fields.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductModel implements Parcelable  {

    String name;
    String code;
    String displayYN;
    ProductCategoryModel productCategory;
    /**
     * Prices, quantities and dates are kept as strings; nothing in this class parses or checks
     * them.
     */
    String minimumPrice;
    String averagePrice;
    ProductBrandModel productBrand;
    ProductMakerModel productMaker;
    String makeDate;
    List<ImageModel> productImages;
    String makerCode;
    String brandCode;
    String compareMinimumPrice;
    String shopQuantity;
    String compareShopQuantity;
    String saveQuantity;
    String inputDate;
    String compareInputDate;
    String modifyDate;
    String compareModifyDate;
    String shotYN;
    ProductDescriptionModel productDescription;
    String newProductConditionDate;
    CmpnyProductCardPriceInfoModel cmpnyProductCardPriceInfo;
    String priceCompareServiceYN;
    GoodsInfoModel goodsInfo;
    List<IconListItemModel> iconList;

    public String getAveragePrice() {
        return averagePrice;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public CmpnyProductCardPriceInfoModel getCmpnyProductCardPriceInfo() {
        return cmpnyProductCardPriceInfo;
    }

    public String getCode() {
        return code;
    }

    public String getCompareInputDate() {
        return compareInputDate;
    }

    public String getCompareMinimumPrice() {
        return compareMinimumPrice;
    }

    public String getCompareModifyDate() {
        return compareModifyDate;
    }

    public String getCompareShopQuantity() {
        return compareShopQuantity;
    }

    public String getDisplayYN() {
        return displayYN;
    }

    public List<IconListItemModel> getIconList() {
        return iconList;
    }

    public String getInputDate() {
        return inputDate;
    }

    public String getMakeDate() {
        return makeDate;
    }

    public String getMakerCode() {
        return makerCode;
    }

    public String getMinimumPrice() {
        return minimumPrice;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getName() {
        return name;
    }

    public String getNewProductConditionDate() {
        return newProductConditionDate;
    }

    public String getPriceCompareServiceYN() {
        return priceCompareServiceYN;
    }

    public ProductBrandModel getProductBrand() {
        return productBrand;
    }

    public ProductCategoryModel getProductCategory() {
        return productCategory;
    }

    public ProductDescriptionModel getProductDescription() {
        return productDescription;
    }

    public List<ImageModel> getProductImages() {
        return productImages;
    }

    public ProductMakerModel getProductMaker() {
        return productMaker;
    }

    public String getSaveQuantity() {
        return saveQuantity;
    }

    public String getShopQuantity() {
        return shopQuantity;
    }

    public String getShotYN() {
        return shotYN;
    }

    public void setIconList(List<IconListItemModel> iconList) {
        this.iconList = iconList;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets nothing, so every field starts null until something assigns it.
     */
    protected ProductModel()
    {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(displayYN);
        // writeParcelable accepts a null model and writes a marker that makes readParcelable
        // return null, so absent nested models survive the round trip.
        dest.writeParcelable(productCategory, flags);
        dest.writeString(minimumPrice);
        dest.writeString(averagePrice);
        dest.writeParcelable(productBrand, flags);
        dest.writeParcelable(productMaker, flags);
        dest.writeString(makeDate);
        // writeTypedList records the list size first, or a null marker, then writes each element
        // through its own writeToParcel.
        dest.writeTypedList(productImages);
        dest.writeString(makerCode);
        dest.writeString(brandCode);
        dest.writeString(compareMinimumPrice);
        dest.writeString(shopQuantity);
        dest.writeString(compareShopQuantity);
        dest.writeString(saveQuantity);
        dest.writeString(inputDate);
        dest.writeString(compareInputDate);
        dest.writeString(modifyDate);
        dest.writeString(compareModifyDate);
        dest.writeString(shotYN);
        dest.writeParcelable(productDescription, flags);
        dest.writeString(newProductConditionDate);
        dest.writeParcelable(cmpnyProductCardPriceInfo, flags);
        dest.writeString(priceCompareServiceYN);
        dest.writeParcelable(goodsInfo, flags);
        dest.writeTypedList(iconList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Rebuilds the object by reading back the values written by writeToParcel, in the same order
     * and with the matching read call for each kind of field.
     */
    protected ProductModel(Parcel in) {
        name = in.readString();
        code = in.readString();
        displayYN = in.readString();
        // Each nested model is read with its own class loader so the Parcel can resolve the
        // concrete Parcelable class named in the stream.
        productCategory = (ProductCategoryModel) in.readParcelable(ProductCategoryModel.class.getClassLoader());
        minimumPrice = in.readString();
        averagePrice = in.readString();
        productBrand = (ProductBrandModel) in.readParcelable(ProductBrandModel.class.getClassLoader());
        productMaker = (ProductMakerModel) in.readParcelable(ProductMakerModel.class.getClassLoader());
        makeDate = in.readString();
        // Builds a new ArrayList from the size and elements written by writeTypedList; a null list
        // written there comes back as null.
        productImages = in.createTypedArrayList(ImageModel.CREATOR);
        makerCode = in.readString();
        brandCode = in.readString();
        compareMinimumPrice = in.readString();
        shopQuantity = in.readString();
        compareShopQuantity = in.readString();
        saveQuantity = in.readString();
        inputDate = in.readString();
        compareInputDate = in.readString();
        modifyDate = in.readString();
        compareModifyDate = in.readString();
        shotYN = in.readString();
        productDescription = (ProductDescriptionModel) in.readParcelable(ProductDescriptionModel.class.getClassLoader());
        newProductConditionDate = in.readString();
        cmpnyProductCardPriceInfo = (CmpnyProductCardPriceInfoModel) in.readParcelable(CmpnyProductCardPriceInfoModel.class.getClassLoader());
        priceCompareServiceYN = in.readString();
        goodsInfo = (GoodsInfoModel) in.readParcelable(GoodsInfoModel.class.getClassLoader());
        iconList = in.createTypedArrayList(IconListItemModel.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling a ProductModel,
     * including when it is nested inside another Parcelable.
     */
    public static final Creator<ProductModel> CREATOR = new Creator<ProductModel>() {
        @Override
        public ProductModel createFromParcel(Parcel in) {
            return new ProductModel(in);
        }

        @Override
        public ProductModel[] newArray(int size) {
            // Returns an array of the given size with every slot null; the caller fills it.
            return new ProductModel[size];
        }
    };
}
