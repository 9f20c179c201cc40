/*
 * Read-only pair of keywords, a conversion keyword and an insert keyword, with no setters or
 * constructor arguments.
 */
package com.selmedor.estimate.data.model;

public class ConversionKeywordModel {
    String conversionKeyword;
    String insertKeyword;

    public String getConversionKeyword() {
        return conversionKeyword;
    }

    public String getInsertKeyword() {
        return insertKeyword;
    }
}
