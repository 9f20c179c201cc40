/*
 * Identifies one ordered good by its order sequence, order-goods sequence and goods name, and can
 * be passed between components as a Parcelable. The values are set only through a constructor,
 * since the class has no setters. The write and the read handle the three strings in the same
 * fixed order.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDataModel implements Parcelable {
    private String orderNumberSeq; // 주문 번호Seq
    private String orderGoodsSeq; // 주문상품 번호Seq
    private String orderGoodsName; // 주문상품 명

    /**
     * Takes the three values in the same order that writeToParcel writes them.
     */
    public OrderDataModel(String orderNumberSeq, String orderGoodsSeq, String orderGoodsName) {
        this.orderNumberSeq = orderNumberSeq;
        this.orderGoodsSeq = orderGoodsSeq;
        this.orderGoodsName = orderGoodsName;
    }

    public String getOrderGoodsName() {
        return orderGoodsName;
    }

    public String getOrderGoodsSeq() {
        return orderGoodsSeq;
    }

    public String getOrderNumberSeq() {
        return orderNumberSeq;
    }

    @Override
    public String toString() {
        // Quotes each value; a null field prints as 'null' instead of throwing.
        return "OrderDataModel{" +
                "orderNumberSeq='" + orderNumberSeq + '\'' +
                ", orderGoodsSeq='" + orderGoodsSeq + '\'' +
                ", orderGoodsName='" + orderGoodsName + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three strings in constructor-argument order. The Parcel constructor must read
        // them in the same order, or the sequences and the name shift into each other.
        dest.writeString(this.orderNumberSeq);
        dest.writeString(this.orderGoodsSeq);
        dest.writeString(this.orderGoodsName);
    }

    protected OrderDataModel(Parcel in) {
        // readString returns null where null was written, so a missing value stays missing after
        // the round trip.
        this.orderNumberSeq = in.readString();
        this.orderGoodsSeq = in.readString();
        this.orderGoodsName = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which is not reachable from
     * outside the package or subclasses.
     */
    public static final Parcelable.Creator<OrderDataModel> CREATOR = new Parcelable.Creator<OrderDataModel>() {
        @Override
        public OrderDataModel createFromParcel(Parcel source) {
            return new OrderDataModel(source);
        }

        @Override
        public OrderDataModel[] newArray(int size) {
            return new OrderDataModel[size];
        }
    };
}
