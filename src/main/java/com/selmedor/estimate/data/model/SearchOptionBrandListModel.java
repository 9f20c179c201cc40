/*
 * Holds a list of OptionValuesModel entries; the getter and setter pass the same list reference in
 * and out.
 */
package com.selmedor.estimate.data.model;

import java.util.ArrayList;

public class SearchOptionBrandListModel {

    ArrayList<OptionValuesModel> infoList;

    public ArrayList<OptionValuesModel> getInfoList() {
        return infoList;
    }

    public void setInfoList(ArrayList<OptionValuesModel> infoList) {
        this.infoList = infoList;
    }
}
