/*
 * Holds an intro image response: date, time, description and extra text, plus a result map of
 * string keys to string values, all read-only.
 */
package com.selmedor.estimate.data.model;

import java.util.HashMap;

public class IntroImageModel {
    String date;
    String desc;
    String etc;
    HashMap<String, String> result;
    String time;

    public String getDate() {
        return date;
    }
    public String getDesc() {
        return desc;
    }
    public String getEtc() {
        return etc;
    }
    public HashMap<String, String> getResult() {
        return result;
    }
    public String getTime() {
        return time;
    }

}
