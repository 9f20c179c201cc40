/*
 * Serializable code and name pair; only the code has a getter.
 */
package com.selmedor.estimate.data.model;

import java.io.Serializable;

public class OptionValuesModel implements Serializable {
    String code;
    String name;

    public String getCode() {
        return code;
    }
}
