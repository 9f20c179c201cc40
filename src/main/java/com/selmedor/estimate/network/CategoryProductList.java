/*
 * A list of cart items for one category, paired with that category's model and a running total,
 * countSum, of the items' cart counts. add, both remove overloads and clear keep the total in
 * step. increaseSum and decreaseSum adjust it when an item's count changes in place. With counts 2
 * and 3, size() is 2 and getCountSum() is 5.
 */
package com.selmedor.estimate.network;

import com.selmedor.estimate.data.model.CategoryModel;

import java.util.ArrayList;

/**
 * <p>내장바구니 제품리스트를 카테고리별 저장하는 클래스.</p>
 */
public class CategoryProductList extends ArrayList<CartItem> {
    private CategoryModel categoryModel;
    private int countSum;

    @Override
    public void clear() {
        super.clear();
        countSum = 0;
    }

    public void decreaseSum() {
        countSum--;
    }

    public CategoryModel getCategoryModel() {
        return categoryModel;
    }

    public int getCountSum() {
        return countSum;
    }

    public void increaseSum() {
        countSum++;
    }

    public void setCategoryModel(CategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    @Override
    public boolean add(CartItem categoryProduct) {

        countSum += categoryProduct.getCartCount();

        return super.add(categoryProduct);
    }

    @Override
    public CartItem remove(int index) {
        // The count is read before super.remove, since afterwards index would point at the next
        // item.
        countSum -= get(index).getCartCount();
        return super.remove(index);
    }

    @Override
    public boolean remove(Object object) {
        // Throws ClassCastException for a non-CartItem and lowers the sum only when the object
        // was in the list and got removed.
        CartItem item = (CartItem) object;
        boolean removed = super.remove(item);
        if (removed) {
            countSum -= item.getCartCount();
        }
        return removed;
    }
}
