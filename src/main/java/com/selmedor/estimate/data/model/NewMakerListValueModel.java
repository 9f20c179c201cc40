package com.selmedor.estimate.data.model;

import java.io.Serializable;

/**
 * Maker filter entry, presented as an option of the pseudo attribute "제조사" with seq "-1".
 */
public class NewMakerListValueModel extends NewOptionListValueModel implements Serializable {
  String makerCode;
  String makerName;
  String makerRepInfoYN;

  public NewMakerListValueModel(String makerCode, String makerName, String attributeCode, String attributeName) {
    // The super fields are set, and the overridden getters return makerCode and makerName, which
    // this constructor sets as well.
    super(makerCode, makerName, attributeCode, attributeName);
    this.makerCode = makerCode;
    this.makerName = makerName;
  }

  @Override
  public String getCode() {
    return makerCode;
  }

  @Override
  public String getAttributeName() {
    return "제조사";
  }

  @Override
  public String getAttributeSeq() {
    // Fixed "-1" marks the maker pseudo attribute apart from real attribute seqs.
    return "-1";
  }

  @Override
  public String getText() {
    return makerName;
  }

  public String getMakerCode() {
    return makerCode;
  }

  public String getMakerRepInfoYN() {
    return makerRepInfoYN;
  }

}
