/*
 * Pairs a search option code with one chosen OptionValuesModel and a multi-select type string,
 * which the constructor sets to "S" and setMultiSelectType can change. Because the class
 * implements Serializable, Java serialization of an instance succeeds only if its
 * OptionValuesModel is serializable too.
 */
package com.selmedor.estimate.data.model;

import java.io.Serializable;

public class CheckedOptionValuesModel implements Serializable {
    public CheckedOptionValuesModel(String searchOptionCode, OptionValuesModel optionValue) {
        this.searchOptionCode = searchOptionCode;
        this.optionValue = optionValue;
        this.multiSelectType = "S";
    }

    public String getMultiSelectType() {
        return multiSelectType;
    }

    public void setMultiSelectType(String multiSelectType) {
        this.multiSelectType = multiSelectType;
    }

    public OptionValuesModel getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(OptionValuesModel optionValue) {
        this.optionValue = optionValue;
    }

    public String getSearchOptionCode() {
        return searchOptionCode;
    }

    public void setSearchOptionCode(String searchOptionCode) {
        this.searchOptionCode = searchOptionCode;
    }

    String searchOptionCode;
    String multiSelectType;
    OptionValuesModel optionValue;
}
