/*
 * Holds a list section header, made of a display name, a section index and a group seq.
 */
package com.selmedor.estimate.adapter.items;

import com.selmedor.estimate.network.CartManager;

public class GroupItem {
    public String groupName;
    public int sectionIndex;
    public String groupSeq;

    public GroupItem(String groupName, String groupSeq, int sectionIndex) {
        this.groupSeq = groupSeq;
        // Only the OS link category seq gets a fixed notice appended to its name. The two-argument
        // constructor leaves groupSeq null.
        if (CartManager.OS_PRODUCT_LINK_CATEGORY_SEQ.equals(groupSeq)) {
            this.groupName = groupName + " (개봉 또는 설치시 반품불가)";
        } else {
            this.groupName = groupName;
        }
        this.sectionIndex = sectionIndex;
    }

    public GroupItem(String groupName, int sectionIndex) {
        this.groupName = groupName;
        this.sectionIndex = sectionIndex;
    }
}
