/*
 * Represents one selectable value of a search option, tied to its attribute by sequence and name.
 * Equality and hashing use only attributeSeq and code, so two values with different text or
 * attribute names still count as the same pick.
 */
package com.selmedor.estimate.data.model;

import java.io.Serializable;
import java.util.Objects;

public class NewOptionListValueModel implements Serializable {
  String attributeSeq;
  String attributeName;
  String code;
  String text;
  /**
   * No constructor or setter in this class sets this field, so it stays null unless it is filled
   * from outside.
   */
  String repInfoYN;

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

  /** Options are the same pick when their attribute and value code match. */
  @Override
  public boolean equals(Object o) {
    // instanceof also admits subclasses such as NewMakerListValueModel. Fields are compared
    // directly rather than through the overridable getters, and two null fields compare equal
    // through Objects.equals.
    if (!(o instanceof NewOptionListValueModel)) return false;
    NewOptionListValueModel other = (NewOptionListValueModel) o;
    return Objects.equals(attributeSeq, other.attributeSeq) && Objects.equals(code, other.code);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal objects share a hash. Changing
    // attributeSeq through its setter while the object is a HashSet member or HashMap key leaves
    // it stored under its old hash.
    return Objects.hash(attributeSeq, code);
  }

}
