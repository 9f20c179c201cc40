/*
 * Serializable, read-only pair of a code and a name.
 */
package com.selmedor.estimate.data.model;

import java.io.Serializable;

public class NewOptionTitleValueModel implements Serializable {
  String code;
  String name;

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }

}
