/*
 * Parcelable holder of card price figures for one product: its sequence, an average card price and
 * a minimum card price, all as strings. Instances come only from a Parcel, through CREATOR or the
 * protected constructor; the minimum price is parcelled but has no getter.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CmpnyProductCardPriceInfoModel implements Parcelable {
    String productSeq;
    String cardAveragePrice;
    String cardMinimumPrice;

    /**
     * Reads in the order writeToParcel writes: product sequence, average price, then minimum
     * price. Both sides must change together, or the values land in the wrong fields.
     */
    protected CmpnyProductCardPriceInfoModel(Parcel in) {
        productSeq = in.readString();
        cardAveragePrice = in.readString();
        cardMinimumPrice = in.readString();
    }

    public String getCardAveragePrice(){
        return cardAveragePrice;
    }

    public String getProductSeq() {
        return productSeq;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productSeq);
        dest.writeString(cardAveragePrice);
        dest.writeString(cardMinimumPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CmpnyProductCardPriceInfoModel> CREATOR = new Creator<CmpnyProductCardPriceInfoModel>() {
        @Override
        public CmpnyProductCardPriceInfoModel createFromParcel(Parcel in) {
            return new CmpnyProductCardPriceInfoModel(in);
        }

        @Override
        public CmpnyProductCardPriceInfoModel[] newArray(int size) {
            return new CmpnyProductCardPriceInfoModel[size];
        }
    };
}
