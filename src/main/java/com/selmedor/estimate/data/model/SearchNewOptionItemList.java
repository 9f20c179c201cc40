package com.selmedor.estimate.data.model;

/**
 * Typed response envelope of ShopApi's category/depth option request; its payload holds the
 * attribute value sequences (SearchList.attributeValueSeq).
 */
public class SearchNewOptionItemList extends ResponseState<SearchNewOptionDataList> {

    SearchNewOptionDataList result;

    @Override
    public SearchNewOptionDataList getResult() {
        return result;
    }
}
