/*
 * A response whose result is the list of company estimate items, returned as is by getResult.
 */
package com.selmedor.estimate.data.model;

import java.util.List;

public class CompanyEstimateListModel extends ResponseState<List<CompanyEstimateListItemModel>> {
    List<CompanyEstimateListItemModel> result;

    @Override
    public List<CompanyEstimateListItemModel> getResult() {
        return result;
    }
}
