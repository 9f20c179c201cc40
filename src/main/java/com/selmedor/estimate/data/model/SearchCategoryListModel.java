/*
 * Models a category search response. The outer object carries desc, status and the
 * SearchResponseState fields, and its result holds a category group whose firstCategory list
 * contains SearchCategoryModel entries.
 */
package com.selmedor.estimate.data.model;

import java.util.List;

public class SearchCategoryListModel extends SearchResponseState {
    private String desc;

    private int status;

    private Result result;

    public String getDesc() {
        return this.desc;
    }

    public Result getResult() {
        return this.result;
    }

    public int getStatus() {
        return this.status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public class Result extends SearchResponseState {
        GroupListModel categoryGroup;

        /**
         * Returns the categoryGroup field; the getter name differs from the field name.
         */
        public GroupListModel getGroupList() {
            return categoryGroup;
        }

        public class GroupListModel{

            List<SearchCategoryModel> firstCategory;

            public List<SearchCategoryModel> getFirstCategory() {
                return firstCategory;
            }
        }
    }

}
