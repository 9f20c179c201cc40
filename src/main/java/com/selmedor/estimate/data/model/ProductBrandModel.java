/*
 * Holds a brand name and code, read-only apart from the Parcel path. The only constructor reads
 * both strings from a Parcel, name first and then code, which is the order writeToParcel writes.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductBrandModel implements Parcelable {

    public static final Creator<ProductBrandModel> CREATOR = new Creator<ProductBrandModel>() {
        @Override
        public ProductBrandModel createFromParcel(Parcel in) { return new ProductBrandModel(in); }

        @Override
        public ProductBrandModel[] newArray(int size) { return new ProductBrandModel[size]; }
    };

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    String brandName;
    String brandCode;

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name comes before code. Reversing only this side or only the constructor would swap the
        // two values after a round trip.
        dest.writeString(brandName);
        dest.writeString(brandCode);
    }

    protected ProductBrandModel(Parcel in) {
        brandName = in.readString();
        brandCode = in.readString();
    }
}
