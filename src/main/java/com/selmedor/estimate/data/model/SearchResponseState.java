/*
 * Base holding the message, count, time and totalCount strings shared by search responses, with
 * getters only.
 */
package com.selmedor.estimate.data.model;

public abstract class SearchResponseState {

    String Message;

    String count;

    String time;

    String totalCount;

    public String getCount() {
        return count;
    }

    public String getMessage() {
        return Message;
    }

    public String getTime() {
        return time;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
