/*
 * Carries a response whose result is a list of products, each with a linked category sequence,
 * product code and name.
 */
package com.selmedor.estimate.data.model;

import java.util.ArrayList;

public class OSProductListModel extends ResponseState<ArrayList<OSProductListModel.OSProductModel>> {
    ArrayList<OSProductModel> result;

    public ArrayList<OSProductModel> getResult() {
        return result;
    }

    /**
     * This is a non-static inner class, so each product holds a reference to its enclosing
     * OSProductListModel.
     */
    public class OSProductModel {
        String linkCategorySeq;
        String productCode;
        String productName;

        public String getLinkCategorySeq() {
            return linkCategorySeq;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }
    }
}
