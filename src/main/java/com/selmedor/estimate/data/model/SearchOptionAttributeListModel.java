/*
 * Groups search option data: a map from string keys to lists of option values, a list of option
 * titles, and two further option value lists. Every getter returns the stored collection itself
 * and every setter stores the caller's reference, so changes made through either side show up in
 * this model.
 */
package com.selmedor.estimate.data.model;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchOptionAttributeListModel {

    /**
     * Keyed by string; for a key absent from the map, get returns null, not an empty list.
     */
    HashMap<String, ArrayList<NewOptionListValueModel>> optionList;
    ArrayList<NewOptionTitleValueModel> optionTitle;
    ArrayList<NewOptionListValueModel> searchOptionSubList;
    ArrayList<NewOptionListValueModel> searchOptionTitleList;

    public HashMap<String, ArrayList<NewOptionListValueModel>> getOptionList() {
        return optionList;
    }

    public ArrayList<NewOptionTitleValueModel> getOptionTitle() {
        return optionTitle;
    }

    public ArrayList<NewOptionListValueModel> getSearchOptionSubList() {
        return searchOptionSubList;
    }

    public ArrayList<NewOptionListValueModel> getSearchOptionTitleList() {
        return searchOptionTitleList;
    }

    public void setOptionList(HashMap<String, ArrayList<NewOptionListValueModel>> optionList) {
        this.optionList = optionList;
    }

    public void setOptionTitle(ArrayList<NewOptionTitleValueModel> optionTitle) {
        this.optionTitle = optionTitle;
    }

    public void setSearchOptionSubList(ArrayList<NewOptionListValueModel> searchOptionSubList) {
        this.searchOptionSubList = searchOptionSubList;
    }

    public void setSearchOptionTitleList(ArrayList<NewOptionListValueModel> searchOptionTitleList) {
        this.searchOptionTitleList = searchOptionTitleList;
    }
}
