/*
 * Copies every cart item in the local cart database into one wish folder, chosen by its position
 * in a freshly loaded folder list, on a background thread while the cart fragment shows a loading
 * dialog. preExecute shows the dialog, runAsync does the work and postExecute closes the dialog
 * again, whether the fragment is attached or not. The folder's sequence, name and sort value come
 * from the loaded list. Each cart item is paired, in the same order, with the category that
 * CartManager returns for its linked category sequence, and both lists are then sent through
 * addWishProduct.
 */
package com.selmedor.estimate.fragment;

import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.data.model.WishFolderListModel;
import com.selmedor.estimate.network.CartException;
import com.selmedor.estimate.cart.CartDatabase;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.InvalidResponseException;
import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * index is a position in the list returned by loadWishFolderList, not a folder sequence.
 */
class AddCartToWishFolderTask extends BackgroundCallRunnable<Boolean> {
    final CartFragment fragment;
    final int index;
    AddCartToWishFolderTask(CartFragment f, int idx) {
        fragment = f;
        index = idx;
    }

    @Override
    public void preExecute() {
        fragment.showLoadingDialog();
    }

    @Override
    public void postExecute(Boolean result) {
        if (fragment.getActivity() == null) {
            fragment.dismissLoadingDialog();
            return;
        }
        fragment.dismissLoadingDialog();
    }

    @Override
    public Boolean runAsync() {
        try {
            WishFolderListModel data = fragment.productDataLoader.loadWishFolderList(fragment.getContext(), false);
            // An index past the end of the list throws IndexOutOfBoundsException, which is caught
            // below and makes the task return false.
            String groupSeq = data.getResult().get(index).getEstimateGroupSeq();
            String groupName = data.getResult().get(index).getEstimateGroupName();
            // sort is an int in the model and is passed on as its decimal string, for example 3
            // becomes "3".
            String groupSort = Integer.toString(data.getResult().get(index).getSort());
            ArrayList<CartItem> carts;
            List<CategoryModel> categories = new ArrayList<CategoryModel>();
            new ArrayList<>();
            new LinkedHashMap<>();
            carts = CartDatabase.getInstance(fragment.getContext()).getAllCartItem();

            CartManager.getInstance().getAllCategoryProductList(fragment.getContext(), carts);

            // A null or empty cart list skips the upload and falls through to return false, so
            // false means either nothing to add or a caught error.
            if (carts != null && carts.size() > 0) {
                for (CartItem cart : carts) {
                    // categories stays index-aligned with carts: entry i belongs to cart i, and
                    // any value getCategory returns, null included, is added.
                    CategoryModel category = CartManager.getInstance().getCategory(cart.getLinkCategorySeq());
                    categories.add(category);
                }
                fragment.productDataLoader.addWishProduct(fragment.getContext(), groupSeq, carts, categories, groupName, groupSort);

                try {
                    // Fixed 100 ms pause after the upload; an interrupt is only printed and the
                    // task still returns true.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The list read from the database is cleared only after addWishProduct has
                // returned.
                carts.clear();


                return true;
            }
        } catch (InvalidResponseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (CartException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Reached after any caught exception, including a bad index or a null model, or when there
        // were no cart items.
        return false;
    }
}
