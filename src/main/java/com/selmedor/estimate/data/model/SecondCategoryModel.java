/*
 * Holds one second-level category entry that the category screens read through CategoryInfo.
 * Entries can be sorted by group count and passed between Android components as a Parcelable. Each
 * public constructor fills only part of the fields: one takes a name with a count, the other a
 * link seq, a section seq and a name. Fields a constructor does not take stay null. compareTo
 * orders entries by groupCount, largest first, and writeToParcel and the Parcel constructor move
 * the same fields in the same order.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmedor.estimate.network.CategoryInfo;

public class SecondCategoryModel implements CategoryInfo, Comparable<SecondCategoryModel>, Parcelable {
    String serviceSectionSeq;
    String serviceSectionName;
    String productRegisterAreaGroupSeq;
    String linkCategorySeq;
    String groupCount;

    /**
     * A UI selection flag that only setSelected changes.
     */
    boolean selected;
    String linkCategoryDepth;
    String categorySeq1;
    String categorySeq2;
    String categorySeq3;
    String categorySeq4;

    @Override
    public String getCategorySeq1() {
        return categorySeq1;
    }

    @Override
    public String getCategorySeq2() {
        return categorySeq2;
    }

    @Override
    public String getCategorySeq3() {
        return categorySeq3;
    }

    @Override
    public String getCategorySeq4() {
        return categorySeq4;
    }

    public String getGroupCount() {
        return groupCount;
    }

    /**
     * This class keeps no group name or sort value, so both of those getters return null.
     */
    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public String getGroupingSeq() {
        return productRegisterAreaGroupSeq;
    }

    /**
     * The position is not stored: the getter always returns 0 and the setter discards its
     * argument.
     */
    @Override
    public int getFirstItemPosition() {
        return 0;
    }

    @Override
    public void setFirstItemPosition(int position) {

    }

    @Override
    public String getLinkCategoryDepth() {
        return linkCategoryDepth;
    }

    @Override
    public String getLinkCategorySeq() {
        return linkCategorySeq;
    }

    /**
     * The area name is served from serviceSectionName, and the grouping seq above from
     * productRegisterAreaGroupSeq.
     */
    @Override
    public String getProductRegisterAreaName() {
        return serviceSectionName;
    }

    @Override
    public String getServiceSectionSeq() {
        return serviceSectionSeq;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getSort() {
        return null;
    }

    /**
     * Use this where only a label and its count matter; it is the only public constructor that
     * sets the groupCount that compareTo needs.
     */
    public SecondCategoryModel(String serviceSectionName, String groupCount) {
        this.serviceSectionName = serviceSectionName;
        this.groupCount = groupCount;
    }

    /**
     * groupCount stays null here, so objects made this way cannot go through compareTo.
     */
    public SecondCategoryModel(String linkCategorySeq, String serviceSectionSeq, String serviceSectionName) {
        this.linkCategorySeq = linkCategorySeq;
        this.serviceSectionSeq = serviceSectionSeq;
        this.serviceSectionName = serviceSectionName;
    }

    @Override
    public int compareTo(SecondCategoryModel o) {

        // Both counts must be decimal integer strings; a null or any other text makes
        // Integer.parseInt throw NumberFormatException.
        int mGroupCount = Integer.parseInt(this.groupCount);
        int oGroupCount = Integer.parseInt(o.getGroupCount());

        // Larger counts come first. Comparing 12 with 3 returns -1, so the 12 entry sorts ahead.
        // Equal counts return 0, and a stable sort keeps them in their current order.
        if (mGroupCount > oGroupCount)
            return -1;
        else if (mGroupCount == oGroupCount)
            return 0;
        else
            return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor read for read; a new field has to go in
        // at the same place on both sides.
        dest.writeString(this.serviceSectionSeq);
        dest.writeString(this.serviceSectionName);
        dest.writeString(this.productRegisterAreaGroupSeq);
        dest.writeString(this.linkCategorySeq);
        dest.writeString(this.groupCount);
        dest.writeString(this.linkCategoryDepth);
        dest.writeString(this.categorySeq1);
        dest.writeString(this.categorySeq2);
        dest.writeString(this.categorySeq3);
        dest.writeString(this.categorySeq4);
    }

    protected SecondCategoryModel(Parcel in) {
        this.serviceSectionSeq = in.readString();
        this.serviceSectionName = in.readString();
        this.productRegisterAreaGroupSeq = in.readString();
        this.linkCategorySeq = in.readString();
        this.groupCount = in.readString();
        this.linkCategoryDepth = in.readString();
        this.categorySeq1 = in.readString();
        this.categorySeq2 = in.readString();
        this.categorySeq3 = in.readString();
        this.categorySeq4 = in.readString();
    }

    public static final Creator<SecondCategoryModel> CREATOR = new Creator<SecondCategoryModel>() {
        @Override
        public SecondCategoryModel createFromParcel(Parcel source) {
            return new SecondCategoryModel(source);
        }

        @Override
        public SecondCategoryModel[] newArray(int size) {
            return new SecondCategoryModel[size];
        }
    };
}
