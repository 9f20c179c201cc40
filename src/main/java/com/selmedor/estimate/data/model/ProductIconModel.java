/*
 * Carries a response whose result is a list of IconModel entries, each pairing a ProductModel with
 * an Integer product sequence, both exposed only through getters. IconModel is a non-static inner
 * class, so each instance belongs to an enclosing ProductIconModel.
 */
package com.selmedor.estimate.data.model;

import java.util.List;

public class ProductIconModel extends ResponseState<List<ProductIconModel.IconModel>> {
    List<IconModel> result;

    @Override
    public List<IconModel> getResult() { return result; }

    public class IconModel{
        public ProductModel getProductInfo() { return productInfo; }

        public Integer getProductSeq() { return productSeq; }

        ProductModel productInfo;

        Integer productSeq;
    }
}
