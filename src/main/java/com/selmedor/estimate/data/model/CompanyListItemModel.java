/*
 * Parcelable record for one seller offer: seller sequence, shop name and type, price and buy
 * price, count, stock and delivery flags, event details, payment method sequence and a care flag.
 * Every value is a string returned unchanged by its getter, so flags such as stockOutYN and
 * isEvent keep whatever text they arrived with. Instances are created only from a Parcel, through
 * the protected constructor or CREATOR, and the parcel holds seventeen strings in one fixed order
 * shared by the constructor and writeToParcel.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyListItemModel implements Parcelable{
    String sellerSeq;
    String shopName;
    String sellerType;
    String price;
    String count;
    String powerSeller;
    String buyPrice;
    String postScriptCount;
    String stockOutYN;
    String safetyDelivery;
    String vipDelivery;
    String isEvent;

    public String getEventServiceSeq() {
        return eventServiceSeq;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getEventSort() {
        return eventSort;
    }

    public String getIsEvent() {
        return isEvent;
    }

    String eventSort;
    String eventTitle;
    String eventServiceSeq;

    public String getSellerPaymentMethodsSeq() {
        return sellerPaymentMethodsSeq;
    }

    String sellerPaymentMethodsSeq;

    public String getPerfectCare() {
        return perfectCare;
    }

    String perfectCare;

    public String getSellerSeq() {
        return sellerSeq;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSellerType() {
        return sellerType;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }

    public String getPowerSeller() {
        return powerSeller;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getPostScriptCount() {
        return postScriptCount;
    }

    public String getStockOutYN() {
        return stockOutYN;
    }

    public String getSafetyDelivery() {
        return safetyDelivery;
    }

    public String getVipDelivery() {
        return vipDelivery;
    }

    /**
     * Reads seventeen strings in the order writeToParcel writes them. After isEvent that order
     * differs from the field declarations: eventSort, eventTitle, sellerPaymentMethodsSeq,
     * eventServiceSeq, then perfectCare. A change must go at the same position on both sides, or
     * later fields take each other's values.
     */
    protected CompanyListItemModel(Parcel in) {
        sellerSeq = in.readString();
        shopName = in.readString();
        sellerType = in.readString();
        price = in.readString();
        count = in.readString();
        powerSeller = in.readString();
        buyPrice = in.readString();
        postScriptCount = in.readString();
        stockOutYN = in.readString();
        safetyDelivery = in.readString();
        vipDelivery = in.readString();
        isEvent = in.readString();
        eventSort = in.readString();
        eventTitle = in.readString();
        sellerPaymentMethodsSeq = in.readString();
        eventServiceSeq = in.readString();
        perfectCare = in.readString();
    }

    /**
     * Mirror of the Parcel constructor; writeString accepts null, and readString gives it back as
     * null, so missing values survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sellerSeq);
        dest.writeString(shopName);
        dest.writeString(sellerType);
        dest.writeString(price);
        dest.writeString(count);
        dest.writeString(powerSeller);
        dest.writeString(buyPrice);
        dest.writeString(postScriptCount);
        dest.writeString(stockOutYN);
        dest.writeString(safetyDelivery);
        dest.writeString(vipDelivery);
        dest.writeString(isEvent);
        dest.writeString(eventSort);
        dest.writeString(eventTitle);
        dest.writeString(sellerPaymentMethodsSeq);
        dest.writeString(eventServiceSeq);
        dest.writeString(perfectCare);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild single items and typed arrays from a parcel; newArray only allocates an
     * array whose slots start as null.
     */
    public static final Creator<CompanyListItemModel> CREATOR = new Creator<CompanyListItemModel>() {
        @Override
        public CompanyListItemModel createFromParcel(Parcel in) {
            return new CompanyListItemModel(in);
        }

        @Override
        public CompanyListItemModel[] newArray(int size) {
            return new CompanyListItemModel[size];
        }
    };
}
