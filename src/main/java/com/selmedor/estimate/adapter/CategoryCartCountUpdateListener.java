/*
 * Refreshes one category's cart-count label on a cart count change. It logs the category name and
 * hands the category and its holder's categoryCartItemCount view to
 * GroupCategoryAdapter.updateCartCount.
 */
package com.selmedor.estimate.adapter;

import com.selmedor.estimate.adapter.holder.CategoryHolder;
import com.selmedor.estimate.network.CartCountListener;
import com.selmedor.estimate.network.CategoryInfo;
import com.selmedor.estimate.util.Logger;

class CategoryCartCountUpdateListener implements CartCountListener {
    final GroupCategoryAdapter adapter;
    final CategoryInfo productCategory;
    final CategoryHolder holder;

    CategoryCartCountUpdateListener(GroupCategoryAdapter adapter, CategoryInfo productCategory, CategoryHolder holder) {
        this.adapter = adapter;
        this.productCategory = productCategory;
        this.holder = holder;
    }

    @Override
    public void onUpdateCartCount() {
        Logger.debug("update category=%s", productCategory.getProductRegisterAreaName());
        // The category and its label view are passed together so the adapter decides the count
        // shown; this listener keeps no count of its own.
        adapter.updateCartCount(productCategory, holder.categoryCartItemCount);
    }
}
