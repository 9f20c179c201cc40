/*
 * Holds a maker name and code, read-only apart from the Parcel path. The only constructor reads
 * name and then code, matching writeToParcel. ProductListItemModel.getName puts a non-empty
 * makerName in front of the product name.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductMakerModel implements Parcelable {


    public static final Creator<ProductMakerModel> CREATOR = new Creator<ProductMakerModel>() {
        @Override
        public ProductMakerModel createFromParcel(Parcel in) { return new ProductMakerModel(in); }

        @Override
        public ProductMakerModel[] newArray(int size) { return new ProductMakerModel[size]; }
    };

    public String getMakerCode() {
        return makerCode;
    }

    public String getMakerName() {
        return makerName;
    }

    String makerName;
    String makerCode;

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name comes before code. The Parcel constructor must keep this order, or the two values
        // swap after a round trip.
        dest.writeString(makerName);
        dest.writeString(makerCode);
    }

    protected ProductMakerModel(Parcel in) {
        makerName = in.readString();
        makerCode = in.readString();
    }
}
