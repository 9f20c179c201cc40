/*
 * A response with the ResponseState status fields whose getResult returns the
 * NewSearchOptionDataList held in result.
 */
package com.selmedor.estimate.data.model;

public class SearchOptionItemList extends ResponseState<NewSearchOptionDataList>{

    NewSearchOptionDataList result;

    @Override
    public NewSearchOptionDataList getResult() {
        return result;
    }
}
