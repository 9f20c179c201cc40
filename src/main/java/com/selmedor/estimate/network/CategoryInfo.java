/*
 * Read and write access to one category: its four level seqs, its link seq and depth, display
 * names, sort and grouping values, a selected flag and a first item position. CartManager reads
 * the link seq and area name from it.
 */
package com.selmedor.estimate.network;

@SuppressWarnings({"unused", "WeakerAccess"})
public interface CategoryInfo {

    String getCategorySeq1();

    String getCategorySeq2();

    String getCategorySeq3();

    String getCategorySeq4();

    int getFirstItemPosition();

    String getLinkCategoryDepth();

    String getLinkCategorySeq();

    String getProductRegisterAreaName();

    String getSort();

    String getGroupName();

    boolean isSelected();

    String getServiceSectionSeq();

    String getGroupingSeq();

    void setFirstItemPosition(int position);

    void setSelected(boolean isSelected);
}
