/*
 * Describes one search category group and moves it through Android Parcels. The group has
 * sequence, name and count strings and a list of SecondCategoryModel children. writeToParcel and
 * the Parcel constructor handle these four fields in the same order. Only the Parcel constructor
 * is declared, so the class itself offers no other way to build an instance.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchCategoryModel implements Parcelable {

    String productRegisterAreaGroupSeq;
    String productRegisterAreaGroupName;
    String groupCount;

    List<SecondCategoryModel> secondCategory;

    protected SearchCategoryModel(Parcel in) {
        productRegisterAreaGroupSeq = in.readString();
        productRegisterAreaGroupName = in.readString();
        groupCount = in.readString();
        // The list is created before reading, so after unparcelling secondCategory is a list,
        // empty when none were written, rather than null.
        secondCategory = new ArrayList<>();
        in.readTypedList(secondCategory, SecondCategoryModel.CREATOR);
    }

    public static final Creator<SearchCategoryModel> CREATOR = new Creator<SearchCategoryModel>() {
        @Override
        public SearchCategoryModel createFromParcel(Parcel in) {
            return new SearchCategoryModel(in);
        }

        @Override
        public SearchCategoryModel[] newArray(int size) {
            return new SearchCategoryModel[size];
        }
    };

    public String getGroupCount() {
        return groupCount;
    }

    public String getProductRegisterAreaGroupName() {
        return productRegisterAreaGroupName;
    }

    public String getProductRegisterAreaGroupSeq() {
        return productRegisterAreaGroupSeq;
    }

    public List<SecondCategoryModel> getSecondCategory() {
        return secondCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productRegisterAreaGroupSeq);
        dest.writeString(productRegisterAreaGroupName);
        dest.writeString(groupCount);
        // Must stay last to match the read order in the Parcel constructor.
        dest.writeTypedList(secondCategory);
    }
}
