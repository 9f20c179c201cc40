/*
 * A category entry that implements CategoryInfo and can travel through an Android Parcel. It is
 * built either by the public constructor, which normalizes the four category levels and derives
 * the link category and its depth, or by the Parcel constructor, which restores the fields written
 * by writeToParcel. Besides the category data it holds view state, a selected flag and a first
 * item position, both changed through setters. Neither is parcelled, so a restored copy starts
 * unselected at position 0.
 */
package com.selmedor.estimate.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmedor.estimate.network.CategoryInfo;

public class CategoryModel implements CategoryInfo, Parcelable {
    String groupingSeq;
    String groupName;
    String serviceSectionSeq;
    String registerSectionSeq;
    String displayType;
    String displayYN;
    String sort;

    public String getDisplayType() {
        return displayType;
    }

    public String getDisplayYN() {
        return displayYN;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }
    public String getRegisterSectionSeq() {
        return registerSectionSeq;
    }

    public String getProductRegisterAreaSeq() {
        return productRegisterAreaSeq;
    }

    String productRegisterAreaSeq;
    String productRegisterAreaName;
    String linkCategorySeq;
    String linkCategoryDepth;
    String categorySeq1;
    String categorySeq2;
    String categorySeq3;
    String categorySeq4;

    /**
     * Changed only through setSelected; defaults to false.
     */
    boolean selected;

    @Override
    public String getProductRegisterAreaName() {
        return productRegisterAreaName;
    }

    @Override
    public String getGroupingSeq() {
        return groupingSeq;
    }

    @Override
    public String getServiceSectionSeq() {
        return serviceSectionSeq;
    }

    @Override
    public String getLinkCategorySeq() {
        return linkCategorySeq;
    }

    @Override
    public String getLinkCategoryDepth() {
        return linkCategoryDepth;
    }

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

    @Override
    public int getFirstItemPosition() {
        return firstItemPosition;
    }

    @Override
    public String getSort() {
        return sort;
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
    public void setFirstItemPosition(int position) {
        this.firstItemPosition = position;
    }

    /**
     * Changed only through setFirstItemPosition; defaults to 0.
     */
    int firstItemPosition;
    /**
     * Sets only the category levels, link category, area name and service section; groupingSeq,
     * groupName, register section, display fields, sort and productRegisterAreaSeq stay null.
     */
    public CategoryModel(String productRegisterAreaName, String categorySeq1, String categorySeq2, String categorySeq3, String categorySeq4, String serviceSectionSeq) {
        // An empty or null level is stored as "0", but the link choice below tests the raw
        // arguments. Example: levels "10", "20", "", null store categorySeq1 to 4 as "10", "20",
        // "0", "0" and give linkCategorySeq "20" with depth "2".
        this.categorySeq1 = TextUtils.isEmpty(categorySeq1) ? "0" : categorySeq1;
        this.categorySeq2 = TextUtils.isEmpty(categorySeq2) ? "0" : categorySeq2;
        this.categorySeq3 = TextUtils.isEmpty(categorySeq3) ? "0" : categorySeq3;
        this.categorySeq4 = TextUtils.isEmpty(categorySeq4) ? "0" : categorySeq4;
        // The deepest non-empty category level becomes the link category
        if(!TextUtils.isEmpty(categorySeq4)){
            this.linkCategorySeq = categorySeq4;
            this.linkCategoryDepth = "4";
        }else if(!TextUtils.isEmpty(categorySeq3)){
            this.linkCategorySeq = categorySeq3;
            this.linkCategoryDepth = "3";
        }else if(!TextUtils.isEmpty(categorySeq2)){
            this.linkCategorySeq = categorySeq2;
            this.linkCategoryDepth = "2";
        }else {
            this.linkCategorySeq = categorySeq1;
            this.linkCategoryDepth = "1";
        }
        this.productRegisterAreaName = productRegisterAreaName;
        this.serviceSectionSeq = serviceSectionSeq;
    }

    /**
     * Multi-line dump of every field, including the unparcelled selected flag and first item
     * position.
     */
    @Override
    public String toString() {
        return "groupingSeq=" + groupingSeq +
                "\ngroupName=" + groupName +
                "\nserviceSectionSeq=" + serviceSectionSeq +
                "\nregisterSectionSeq=" + registerSectionSeq +
                "\ndisplayType=" + displayType +
                "\ndisplayYN=" + displayYN +
                "\nsort=" + sort +
                "\nproductRegisterAreaSeq=" + productRegisterAreaSeq +
                "\nproductRegisterAreaName=" + productRegisterAreaName +
                "\nlinkCategorySeq=" + linkCategorySeq +
                "\nlinkCategoryDepth=" + linkCategoryDepth +
                "\ncategorySeq1=" + categorySeq1 +
                "\ncategorySeq2=" + categorySeq2 +
                "\ncategorySeq3=" + categorySeq3 +
                "\ncategorySeq4=" + categorySeq4 +
                "\nfirstItemPosition=" + firstItemPosition +
                "\nselected=" + selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fifteen strings in a fixed order that the Parcel constructor reads back one for
        // one.
        dest.writeString(groupingSeq);
        dest.writeString(groupName);
        dest.writeString(serviceSectionSeq);
        dest.writeString(registerSectionSeq);
        dest.writeString(displayType);
        dest.writeString(displayYN);
        dest.writeString(sort);
        dest.writeString(productRegisterAreaSeq);
        dest.writeString(productRegisterAreaName);
        dest.writeString(linkCategorySeq);
        dest.writeString(linkCategoryDepth);
        dest.writeString(categorySeq1);
        dest.writeString(categorySeq2);
        dest.writeString(categorySeq3);
        dest.writeString(categorySeq4);
    }

    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel in) {
            return new CategoryModel(in);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

    /**
     * Must read the same fifteen strings in the same order as writeToParcel; a new field has to go
     * at the same position on both sides. No "0" defaulting is applied here, unlike the public
     * constructor.
     */
    protected CategoryModel(Parcel in) {
        groupingSeq = in.readString();
        groupName = in.readString();
        serviceSectionSeq = in.readString();
        registerSectionSeq = in.readString();
        displayType = in.readString();
        displayYN = in.readString();
        sort = in.readString();
        productRegisterAreaSeq = in.readString();
        productRegisterAreaName = in.readString();
        linkCategorySeq = in.readString();
        linkCategoryDepth = in.readString();
        categorySeq1 = in.readString();
        categorySeq2 = in.readString();
        categorySeq3 = in.readString();
        categorySeq4 = in.readString();
    }

}
