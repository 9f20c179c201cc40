/*
 * Holds a good's lowest cash and card buying prices as strings, editable through setters and
 * carried across a Parcel. The cash price is always handled before the card price in both the
 * write and the read.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsInfoModel implements Parcelable{
    String buyCashLowPrice;
    String buyCardLowPrice;

    /**
     * Leaves both prices null until the setters fill them.
     */
    protected GoodsInfoModel() {
    }

    public String getBuyCardLowPrice() {
        return buyCardLowPrice;
    }

    public String getBuyCashLowPrice() {
        return buyCashLowPrice;
    }

    public void setBuyCardLowPrice(String buyCardLowPrice) {
        this.buyCardLowPrice = buyCardLowPrice;
    }

    public void setBuyCashLowPrice(String buyCashLowPrice) {
        this.buyCashLowPrice = buyCashLowPrice;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The cash price goes first and the card price second. The Parcel constructor must read in
        // this same order, or the two values swap.
        dest.writeString(this.buyCashLowPrice);
        dest.writeString(this.buyCardLowPrice);
    }

    protected GoodsInfoModel(Parcel in) {
        // A null written by writeString reads back as null, so unset prices survive the round
        // trip.
        this.buyCashLowPrice = in.readString();
        this.buyCardLowPrice = in.readString();
    }

    /**
     * readParcelable in PBProductGoodModel finds this CREATOR through GoodsInfoModel's class
     * loader to rebuild nested instances.
     */
    public static final Parcelable.Creator<GoodsInfoModel> CREATOR = new Parcelable.Creator<GoodsInfoModel>() {
        @Override
        public GoodsInfoModel createFromParcel(Parcel source) {
            return new GoodsInfoModel(source);
        }

        @Override
        public GoodsInfoModel[] newArray(int size) {
            return new GoodsInfoModel[size];
        }
    };

}
