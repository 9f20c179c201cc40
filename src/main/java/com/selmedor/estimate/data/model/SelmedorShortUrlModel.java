/*
 * Response whose result is a single string, returned unchanged by getResult.
 */
package com.selmedor.estimate.data.model;

public class SelmedorShortUrlModel extends ResponseState<String> {
    String result;

    @Override
    public String getResult() {
        return result;
    }
}
