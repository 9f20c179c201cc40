/*
 * Carries a response whose result is a list of PBProductGoodModel and passes that list through a
 * Parcel. writeToParcel writes it as a typed list, and the Parcel constructor rebuilds it with
 * PBProductGoodModel.CREATOR, so the two must keep the same form.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PBProductGoodsListModel extends ResponseState<ArrayList<PBProductGoodModel>> implements Parcelable {
    public static final Creator<PBProductGoodsListModel> CREATOR = new Creator<PBProductGoodsListModel>() {
        @Override
        public PBProductGoodsListModel createFromParcel(Parcel in) { return new PBProductGoodsListModel(in); }

        @Override
        public PBProductGoodsListModel[] newArray(int size) { return new PBProductGoodsListModel[size]; }
    };

    /**
     * getResult returns this list itself. A null list written by writeTypedList reads back as
     * null, so callers must handle a null result.
     */
    ArrayList<PBProductGoodModel> result;

    @Override
    public ArrayList<PBProductGoodModel> getResult() {
        return result;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeTypedList(result); }

    protected PBProductGoodsListModel(Parcel in) {
        result = in.createTypedArrayList(PBProductGoodModel.CREATOR);
    }
}
