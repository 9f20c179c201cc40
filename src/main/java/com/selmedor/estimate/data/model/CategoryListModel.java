/*
 * A named type for a list of CategoryModel entries; it adds nothing to ArrayList.
 */
package com.selmedor.estimate.data.model;

import java.util.ArrayList;

public class CategoryListModel extends ArrayList<CategoryModel> {
}
