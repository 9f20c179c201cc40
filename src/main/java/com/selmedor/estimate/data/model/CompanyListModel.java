/*
 * Wraps a list of company items as a response result that can be passed between Android components
 * in a Parcel. Only the list is written and read back, so the Parcel constructor and writeToParcel
 * must keep the same typed-list format.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CompanyListModel extends ResponseState<List<CompanyListItemModel>> implements Parcelable{
    List<CompanyListItemModel> result;

    protected CompanyListModel(Parcel in) {
        // Rebuilds each item with its own CREATOR. A null list written by writeTypedList comes
        // back as null, not as an empty list.
        result = in.createTypedArrayList(CompanyListItemModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(result);
    }

    @Override
    public List<CompanyListItemModel> getResult() {
        return result;
    }

    public static final Creator<CompanyListModel> CREATOR = new Creator<CompanyListModel>() {
        @Override
        public CompanyListModel createFromParcel(Parcel in) {
            return new CompanyListModel(in);
        }

        @Override
        public CompanyListModel[] newArray(int size) {
            return new CompanyListModel[size];
        }
    };
}
