/*
 * A search result entry that adds three keyword strings to the count and option value it inherits
 * from SearchItem. Callers read the keywords back through plain getters.
 */
package com.selmedor.estimate.adapter.items;

public class KeywordSearchItem extends SearchItem {
    String originalKeyword;
    String conversionKeyword;
    String searchKeyword;

    public KeywordSearchItem(String originalKeyword, String conversionKeyword, String searchKeyword, String totalCount) {
        this.originalKeyword = originalKeyword;
        this.conversionKeyword = conversionKeyword;
        this.searchKeyword = searchKeyword;
        // This constructor sets only the count and leaves optionValue null, so isEmpity returns
        // true. The five-argument constructor sets both values through the superclass.
        this.totalCount = totalCount;
    }

    public KeywordSearchItem(String originalKeyword, String conversionKeyword, String searchKeyword, String totalCount, String optionValue) {
        super(totalCount, optionValue);
        this.originalKeyword = originalKeyword;
        this.conversionKeyword = conversionKeyword;
        this.searchKeyword = searchKeyword;
    }

    public String getConversionKeyword() {
        return conversionKeyword;
    }

    public String getOriginalKeyword() {
        return originalKeyword;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }
}
