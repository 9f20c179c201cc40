/*
 * Holds a shared product's name and code together with its nested category, brand, maker, image
 * and description models, and carries them all as one Parcelable. ShareCartProductModel reads them
 * through the getters and reaches productDescription directly as a package field. setName is the
 * only setter. writeToParcel and the Parcel constructor handle the same seven fields in the same
 * order, each nested model as its own parcelable.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareProductModel implements Parcelable {

    String name;
    String code;
    ProductCategoryModel productCategory;
    ProductBrandModel productBrand;
    ProductMakerModel productMaker;
    ProductImagesModel productImages;
    ProductDescriptionModel productDescription;

    /**
     * Creates an empty product with every field null; ShareCartProductModel does this before it
     * sets a name or description.
     */
    protected ShareProductModel(){}

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public ProductBrandModel getProductBrand() {
        return productBrand;
    }

    public ProductCategoryModel getProductCategory() {
        return productCategory;
    }

    public ProductImagesModel getProductImages() {
        return productImages;
    }

    public ProductMakerModel getProductMaker() {
        return productMaker;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in the order the Parcel constructor reads them; reordering either side
        // would hand nested data to the wrong field types.
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeParcelable(this.productCategory, flags);
        dest.writeParcelable(this.productBrand, flags);
        dest.writeParcelable(this.productMaker, flags);
        dest.writeParcelable(this.productImages, flags);
        dest.writeParcelable(this.productDescription, flags);
    }

    protected ShareProductModel(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.productCategory = in.readParcelable(ProductCategoryModel.class.getClassLoader());
        this.productBrand = in.readParcelable(ProductBrandModel.class.getClassLoader());
        this.productMaker = in.readParcelable(ProductMakerModel.class.getClassLoader());
        this.productImages = in.readParcelable(ProductImagesModel.class.getClassLoader());
        this.productDescription = in.readParcelable(ProductDescriptionModel.class.getClassLoader());
    }

    public static final Creator<ShareProductModel> CREATOR = new Creator<ShareProductModel>() {
        @Override
        public ShareProductModel createFromParcel(Parcel source) {
            return new ShareProductModel(source);
        }

        @Override
        public ShareProductModel[] newArray(int size) {
            return new ShareProductModel[size];
        }
    };
}
