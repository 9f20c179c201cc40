/*
 * Abstract base holding the shared metadata of an autocomplete response as plain strings: counts,
 * message, requested keyword, time and type code. Subclasses add the payload, and nothing here
 * sets the fields.
 */
package com.selmedor.estimate.data.model;

public abstract class AutoCompleteKeywordResponseState {
    public String getCount() {
        return count;
    }

    public String getMessage() {
        return Message;
    }

    public String getRequestKeyword() {
        return keyword;
    }

    public String getTime() {
        return time;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    String Message;
    String TypeCode;
    String count;
    String keyword;
    String time;
    String totalCount;


}
