/*
 * Wraps a search option response in a description, a status code and a Result that holds the maker
 * groups.
 */
package com.selmedor.estimate.data.model;

import java.util.List;

public class TotalSearchOptionModel {
    private String desc;
    private int status;
    private Result result;

    public String getDesc() {
        return desc;
    }

    public Result getResult() {
        return result;
    }

    public int getStatus() {
        return status;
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


    /**
     * Result is an inner, non-static class, so each instance is tied to an enclosing
     * TotalSearchOptionModel. getGroupList returns its makerGroup list.
     */
    public class Result extends SearchResponseState {
        List<TotalSearchOptionValuesModel> makerGroup;

        public List<TotalSearchOptionValuesModel> getGroupList() {
            return makerGroup;
        }
    }
}
