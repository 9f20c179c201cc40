package com.selmedor.estimate.data.model;

import java.io.Serializable;

/**
 * One selectable option value within a search attribute.
 */
public class NewOptionListValueModel implements Serializable {
  String attributeSeq;
  String attributeName;
  String code;
  String text;
  String repInfoYN;

  /**
   * Argument order is code, text, attributeSeq, attributeName, unlike the field declaration order.
   */
  public NewOptionListValueModel(String code, String text, String attributeSeq, String attributeName) {
    this.code = code;
    this.text = text;
    this.attributeSeq = attributeSeq;
    this.attributeName = attributeName;
  }

  public String getAttributeName() {
    return attributeName;
  }

  public String getAttributeSeq() {
    return attributeSeq;
  }

  public String getCode() {
    return code;
  }

  public String getRepInfoYN() {
    return repInfoYN;
  }

  public String getText() {
    return text;
  }

  public void setAttributeName(String attributeName) {
    this.attributeName = attributeName;
  }

  public void setAttributeSeq(String attributeSeq) {
    this.attributeSeq = attributeSeq;
  }

}
