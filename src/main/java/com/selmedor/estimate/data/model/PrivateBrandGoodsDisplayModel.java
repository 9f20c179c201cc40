/*
 * Holds a description and pbgoodsName as two strings that travel through a Parcel. The description
 * can be set here but has no getter in this class, and pbgoodsName can be read but has no setter.
 * Both methods use the same order, description first and then pbgoodsName.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivateBrandGoodsDisplayModel implements Parcelable {
    public static final Creator<PrivateBrandGoodsDisplayModel> CREATOR = new Creator<PrivateBrandGoodsDisplayModel>() {
        @Override
        public PrivateBrandGoodsDisplayModel createFromParcel(Parcel in) {
            return new PrivateBrandGoodsDisplayModel(in);
        }

        @Override
        public PrivateBrandGoodsDisplayModel[] newArray(int size) {
            return new PrivateBrandGoodsDisplayModel[size];
        }
    };

    String description;

    public String getPbgoodsName() {
        return pbgoodsName;
    }

    String pbgoodsName;

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(pbgoodsName);
    }

    /**
     * Reads back in the same order that writeToParcel writes; changing one side alone would swap
     * the two strings.
     */
    protected PrivateBrandGoodsDisplayModel(Parcel in) {
        description = in.readString();
        pbgoodsName = in.readString();
    }
}
