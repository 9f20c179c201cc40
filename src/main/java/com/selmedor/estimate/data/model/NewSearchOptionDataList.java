/*
 * Groups search option data: maker values, option value lists keyed by string, and option titles.
 * Each getter returns the stored collection itself, not a copy.
 */
package com.selmedor.estimate.data.model;

import java.util.ArrayList;
import java.util.HashMap;

public class NewSearchOptionDataList {

  ArrayList<NewMakerListValueModel> makerList;
  HashMap<String, ArrayList<NewOptionListValueModel>> optionList;
  ArrayList<NewOptionTitleValueModel> optionTitle;

  public ArrayList<NewMakerListValueModel> getMakerList() {
    return makerList;
  }

  public HashMap<String, ArrayList<NewOptionListValueModel>> getOptionList() {
    return optionList;
  }

  public ArrayList<NewOptionTitleValueModel> getOptionTitle() {
    return optionTitle;
  }

}
