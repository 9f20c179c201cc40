/*
 * Presents one maker search option as a ProductAttribute: the maker name and code become the
 * attribute value name and value seq.
 */
package com.selmedor.estimate.data.model;

import com.selmedor.estimate.network.ProductAttribute;

import java.io.Serializable;

public class TotalSearchOptionValuesModel implements ProductAttribute, Serializable {

    public String getGroupCount() {
        return groupCount;
    }

    String makerCode;
    String makerName;

    String groupCount;

    /**
     * Every instance reports the same fixed label and the seq "-1", so all makers fall under a
     * single attribute.
     */
    @Override
    public String getAttributeName() {
        return "제조사";
    }

    @Override
    public String getAttributeSeq() {
        return "-1";
    }

    @Override
    public String getAttributeValueName() {
        return makerName;
    }

    @Override
    public String getAttributeValueSeq() {
        return makerCode;
    }
}
