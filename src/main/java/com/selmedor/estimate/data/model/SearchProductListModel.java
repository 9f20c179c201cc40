/*
 * Models a product search response: desc and status sit on the outer object, and a Result adds the
 * SearchResponseState fields and the list of SearchProductItemModel entries.
 */
package com.selmedor.estimate.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchProductListModel {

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

    public class Result extends SearchResponseState{
        /**
         * Gson reads the JSON key "searchList" into this field.
         */
        @SerializedName("searchList")
        List<SearchProductItemModel> searchList;

        public List<SearchProductItemModel> getSearchList() {
            return searchList;
        }
    }
}
