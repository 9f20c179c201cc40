/*
 * Carries a response whose result holds a total count and a list of ProductListItemModel entries.
 * getTotalCount returns the count field as is, and getList returns the list itself.
 * ProductListResult is a non-static inner class tied to its enclosing response.
 */
package com.selmedor.estimate.data.model;

import java.util.List;

public class ProductListModel extends ResponseState<ProductListModel.ProductListResult> {

    ProductListResult result;

    @Override
    public ProductListResult getResult() { return result; }

    public class ProductListResult {
        int count;

        public int getTotalCount() {
            return count;
        }

        List<ProductListItemModel> list;

        public List<ProductListItemModel> getList() { return list; }
    }
}
