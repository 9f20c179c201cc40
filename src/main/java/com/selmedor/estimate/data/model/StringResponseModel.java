/*
 * A response whose result is a single string held in the result field.
 */
package com.selmedor.estimate.data.model;

public class StringResponseModel extends ResponseState<String> {
    String result;

    @Override
    public String getResult() {
        return result;
    }
}
