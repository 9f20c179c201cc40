/*
 * Holds a product's simple, added and fixed descriptions along with productCategorySeq, all passed
 * through a Parcel. Lombok adds a protected no-argument constructor that leaves every field null;
 * ProductListItemModel uses it to create an empty instance when it must store a simple
 * description. Only simpleDescription has a setter.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PROTECTED)
public class ProductDescriptionModel implements Parcelable {

    public static final Creator<ProductDescriptionModel> CREATOR = new Creator<ProductDescriptionModel>() {
        @Override
        public ProductDescriptionModel createFromParcel(Parcel in) { return new ProductDescriptionModel(in); }

        @Override
        public ProductDescriptionModel[] newArray(int size) { return new ProductDescriptionModel[size]; }
    };

    String addDescription;
    String fixDescription;
    String productCategorySeq;

    public String getSimpleDescription() {
        return simpleDescription;
    }

    public void setSimpleDescription(String simpleDescription) {
        this.simpleDescription = simpleDescription;
    }

    String simpleDescription;

    public String getAddDescription() {
        return addDescription;
    }

    public String getFixDescription() {
        return fixDescription;
    }

    public String getProductCategorySeq() {
        return productCategorySeq;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productCategorySeq);
        dest.writeString(simpleDescription);
        dest.writeString(addDescription);
        dest.writeString(fixDescription);
    }

    protected ProductDescriptionModel(Parcel in) {
        productCategorySeq = in.readString();
        simpleDescription = in.readString();
        addDescription = in.readString();
        fixDescription = in.readString();
    }
}
