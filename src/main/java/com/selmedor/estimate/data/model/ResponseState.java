/*
 * Base for responses with a description and an integer status; each subclass picks the field that
 * getResult returns.
 */
package com.selmedor.estimate.data.model;

public abstract class ResponseState<T> {

    String desc;
    int status;

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    public abstract T getResult();
}
