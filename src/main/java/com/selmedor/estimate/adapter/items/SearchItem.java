/*
 * A base search entry that holds a result count and an option value as strings. setData overwrites
 * both after construction.
 */
package com.selmedor.estimate.adapter.items;

import android.text.TextUtils;

public class SearchItem {
    protected String totalCount;
    private String optionValue;

    public SearchItem() {
    }

    public SearchItem(String totalCount, String optionValue) {
        this.totalCount = totalCount;
        this.optionValue = optionValue;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public String getTotalCount() {
        return totalCount;
    }

    /**
     * True when optionValue is null or empty, as TextUtils.isEmpty decides. totalCount plays no
     * part in the result.
     */
    public boolean isEmpity() {
        return TextUtils.isEmpty(optionValue);
    }

    public void setData(String totalCount, String optionValue) {
        this.totalCount = totalCount;
        this.optionValue = optionValue;
    }
}
