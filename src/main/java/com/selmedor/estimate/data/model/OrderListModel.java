/*
 * Read-only order list response with a description, a status string, and a list of OrderDataModel
 * entries.
 */
package com.selmedor.estimate.data.model;

import java.util.ArrayList;

public class OrderListModel {
    private String desc;
    private ArrayList<OrderDataModel> result;
    private String status;

    public String getDesc() {
        return desc;
    }

    public ArrayList<OrderDataModel> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
