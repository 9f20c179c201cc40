/*
 * A named ArrayList of ShareCartProductModel items that adds no members of its own.
 */
package com.selmedor.estimate.data.model;

import java.util.ArrayList;

public class ShareCartProductListModel extends ArrayList<ShareCartProductModel> {
}
