/*
 * Wraps an autocomplete keyword response: a description, a numeric status and a nested Result that
 * inherits the response metadata of AutoCompleteKeywordResponseState and adds the keyword entries
 * returned by getData.
 */
package com.selmedor.estimate.data.model;

import java.util.List;

public class AutoCompleteKeywordModel {
    private String desc;
    private AutoCompleteKeywordModel.Result result;

    public String getDesc() {
        return desc;
    }

    public AutoCompleteKeywordModel.Result getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    private int status;

    /**
     * Inner, non-static class, so an instance is tied to an enclosing AutoCompleteKeywordModel.
     */
    public class Result extends AutoCompleteKeywordResponseState {

        List<AutoCompleteKeywordValuesMedel> searchList;


        public List<AutoCompleteKeywordValuesMedel>getData(){
            return searchList;
        }
    }
}
