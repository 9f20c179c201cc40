/*
 * Holds a numeric code and a message, readable through getters only.
 */
package com.selmedor.estimate.data.model;

public class ResponseCSModel {
    int code;
    String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
