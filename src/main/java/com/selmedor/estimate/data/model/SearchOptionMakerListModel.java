/*
 * Holds a list of NewMakerListValueModel entries; the getter and setter pass the same list
 * reference in and out.
 */
package com.selmedor.estimate.data.model;

import java.util.ArrayList;

public class SearchOptionMakerListModel {

    ArrayList<NewMakerListValueModel> makerList;

    public ArrayList<NewMakerListValueModel> getMakerList() {
        return makerList;
    }

    public void setMakerList(ArrayList<NewMakerListValueModel> makerList) {
        this.makerList = makerList;
    }
}
