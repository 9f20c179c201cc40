/*
 * A response whose result is the list of wish folders held in result.
 */
package com.selmedor.estimate.data.model;

import java.util.List;

public class WishFolderListModel extends ResponseState<List<WishFolderModel>> {
    List<WishFolderModel> result;

    @Override
    public List<WishFolderModel> getResult() {
        return result;
    }
}
