/*
 * Holds a compatibility check response: a status string, a message, and a detail map of string
 * maps whose insertion order is kept by the LinkedHashMap.
 */
package com.selmedor.estimate.data.model;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CompatibilityItemModel {

    private String status;
    private String message;
    private LinkedHashMap<String, HashMap<String, String>> detail;

    public CompatibilityItemModel() { }

    public LinkedHashMap<String, HashMap<String, String>> getDetail() {
        return detail;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only the exact lowercase string "true" counts as success. A null status, "TRUE" or "Y" all
     * give false.
     */
    public boolean isSuccess() {
        return "true".equals(status);
    }

    @Override
    public String toString() {
        return "CompatibilityItemModel{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", detail=" + detail +
                '}';
    }

}
