/*
 * A response for a folder post whose getResult ignores the payload and always returns an empty
 * string.
 */
package com.selmedor.estimate.data.model;

public class WishFolderPostModel extends ResponseState<String> {
    @Override
    public String getResult() {
        return "";
    }
}
