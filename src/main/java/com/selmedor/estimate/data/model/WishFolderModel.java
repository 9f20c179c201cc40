/*
 * Holds one wish folder: its sort order, owner and group identifiers, name, summed lowest card and
 * cash prices, and product count. Instances move between components as Parcelables that carry all
 * eight fields. Only the name and the sort order can be changed afterwards. Two folders are equal
 * when their estimateGroupSeq values match.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

public class WishFolderModel implements Parcelable {
    int sort;
    String memberSeq;
    String registerSectionSeq;
    String estimateGroupSeq;
    String estimateGroupName;
    long buyCardLowPrice;
    long buyCashLowPrice;
    int productCount;

    public long getBuyCardLowPrice() {
        return buyCardLowPrice;
    }

    public long getBuyCashLowPrice() {
        return buyCashLowPrice;
    }

    /**
     * The stored name can contain HTML, and Html.fromHtml decodes it to plain text, so "A &amp; B"
     * comes back as "A & B".
     */
    public String getEstimateGroupName() {
        return Html.fromHtml(estimateGroupName).toString();
    }

    public String getEstimateGroupSeq() {
        return estimateGroupSeq;
    }

    public String getMemberSeq() {
        return memberSeq;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getRegisterSectionSeq() {
        return registerSectionSeq;
    }

    public int getSort() {
        return sort;
    }

    public void setEstimateGroupName(String estimateGroupName) {
        this.estimateGroupName = estimateGroupName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity rests on the group seq alone, and TextUtils.equals treats two null seqs as
        // equal. Any other type falls back to Object reference equality.
        if (obj instanceof WishFolderModel) {
            WishFolderModel model = (WishFolderModel) obj;
            return TextUtils.equals(this.estimateGroupSeq, model.getEstimateGroupSeq());
        }
        return super.equals(obj);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field, including the int and
        // long widths.
        dest.writeInt(this.sort);
        dest.writeString(this.memberSeq);
        dest.writeString(this.registerSectionSeq);
        dest.writeString(this.estimateGroupSeq);
        dest.writeString(this.estimateGroupName);
        dest.writeLong(this.buyCardLowPrice);
        dest.writeLong(this.buyCashLowPrice);
        dest.writeInt(this.productCount);
    }

    protected WishFolderModel(Parcel in) {
        this.sort = in.readInt();
        this.memberSeq = in.readString();
        this.registerSectionSeq = in.readString();
        this.estimateGroupSeq = in.readString();
        this.estimateGroupName = in.readString();
        this.buyCardLowPrice = in.readLong();
        this.buyCashLowPrice = in.readLong();
        this.productCount = in.readInt();
    }

    public static final Creator<WishFolderModel> CREATOR = new Creator<WishFolderModel>() {
        @Override
        public WishFolderModel createFromParcel(Parcel source) {
            return new WishFolderModel(source);
        }

        @Override
        public WishFolderModel[] newArray(int size) {
            return new WishFolderModel[size];
        }
    };
}
