/*
 * Holds one display item as four strings: description, sort, group sequence and product sequence.
 * Lombok generates getters for the three annotated fields and a protected no-argument constructor,
 * while description has its own getter and setter. writeToParcel and the Parcel constructor move
 * the four strings in the same fixed order.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The Lombok-generated constructor leaves all four fields null, and only this package and
 * subclasses can call it.
 */
@NoArgsConstructor(access = AccessLevel.PROTECTED)
public class PrivateBrandGoodsDisplayListItemModel implements Parcelable {

    public static final Creator<PrivateBrandGoodsDisplayListItemModel> CREATOR = new Creator<PrivateBrandGoodsDisplayListItemModel>() {
        @Override
        public PrivateBrandGoodsDisplayListItemModel createFromParcel(Parcel in) { return new PrivateBrandGoodsDisplayListItemModel(in); }

        @Override
        public PrivateBrandGoodsDisplayListItemModel[] newArray(int size) { return new PrivateBrandGoodsDisplayListItemModel[size]; }
    };

    String description;
    @Getter
    String sort;
    @Getter
    String privateBrandGoodsDisplayGroupSeq;
    @Getter
    String productSeq;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(sort);
        dest.writeString(privateBrandGoodsDisplayGroupSeq);
        dest.writeString(productSeq);
    }

    protected PrivateBrandGoodsDisplayListItemModel(Parcel in) {
        description = in.readString();
        sort = in.readString();
        privateBrandGoodsDisplayGroupSeq = in.readString();
        productSeq = in.readString();
    }
}
