/*
 * Read-only login session response carrying a data flag, a description, a status and a timestamp
 * as strings.
 */
package com.selmedor.estimate.data.model;

public class LoginSessionModel {
    String data;
    String desc;
    String status;
    String timestamp;

    public String getDesc() {
        return desc;
    }

    /**
     * The session counts as active only when data is exactly "true"; null or any other text gives
     * false.
     */
    public boolean getLoginSession() {
        return "true".equals(data);
    }

    public String getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
