/*
 * Response wrapper with a description, extra text, a text result read as a boolean, and a product
 * list payload.
 */
package com.selmedor.estimate.data.model;

import java.util.List;

public class BooleanResponseModel {
    public ProductList getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getEtc() {
        return etc;
    }

    /**
     * Only a case-insensitive "true" yields true; null or any other text yields false.
     */
    public boolean getResult() {
        return "true".equalsIgnoreCase(result);
    }

    ProductList data;
    String desc;
    String etc;
    String result;

    public class ProductList{
        public List<ProductModel> getList() {
            return productList;
        }

        List<ProductModel> productList;
    }

}
