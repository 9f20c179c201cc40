/*
 * Saves every product in the local cart database into the wish folder chosen by the stored cart
 * index. preExecute shows a loading dialog, and runAsync loads the folders, collects each cart
 * item's category and sends them to the repository. postExecute dismisses the dialog and shows an
 * error snackbar when a failure was recorded. runAsync returns false without recording a failure
 * when there are more than 10 folders or the cart is empty.
 */
package com.selmedor.estimate.fragment;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.data.model.WishFolderListModel;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.cart.CartDatabase;
import com.selmedor.estimate.network.CartException;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.InvalidResponseException;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 장바구니에 담긴 상품 목록을 선택된 위시 폴더에 저장처리함
 */
class ProductCartSaveTask extends BackgroundCallRunnable<Boolean> {

    private final ProductListFragment fragment;
    /**
     * Set only by runAsync's exception handlers and read by postExecute. Being volatile makes the
     * write visible if the two run on different threads.
     */
    private volatile boolean failed;


    /**
     * Constructor
     *
     * @param fragment 상품목록 화면 fragment
     */
    ProductCartSaveTask(ProductListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void preExecute() {
        fragment.showLoadingDialog();
    }

    @Override
    public void postExecute(Boolean result) {
        // The dialog is dismissed in both branches. The snackbar needs an attached fragment for
        // getString, so it is shown only while the activity exists.
        if ( fragment.getActivity() == null ) {
            fragment.dismissLoadingDialog();
        }
        else {
            fragment.dismissLoadingDialog();
            if ( failed ) {
                DialogHelper.showCloseSnackbar(fragment.mRootLayout, fragment.getString(R.string.alert_cart_save_error), fragment.getContext());
            }
        }
    }

    @Override
    public Boolean runAsync() {
        try {
            WishFolderListModel folders = fragment.productRepository.loadWishFolderList(fragment.getContext(), false);
            // The folder count is stored on the fragment even when the save stops at the limit
            // below.
            fragment.wishFolderCount = folders.getResult().size();

            // For example, 11 folders return false with failed still unset, so postExecute shows
            // no snackbar.
            if (fragment.wishFolderCount > 10) {
                return false;
            }

            // The stored cart index is 1-based; index 1 maps to the first folder. An index of 0 or
            // one past the list size throws an out-of-bounds exception, which fails the save.
            String estimateGroupSeq = folders.getResult().get(PrefsStore.getCartIndex(fragment.getContext()) - 1).getEstimateGroupSeq();
            String estimateGroupName = folders.getResult().get(PrefsStore.getCartIndex(fragment.getContext()) - 1).getEstimateGroupName();
            String sort = Integer.toString(folders.getResult().get(PrefsStore.getCartIndex(fragment.getContext()) - 1).getSort());
            List<CategoryModel> tempCategories = new ArrayList<>();
            List<String> checkedItems = new ArrayList<>();
            Map<String, String> deleteList = new LinkedHashMap<>();


            ArrayList<CartItem> compareList = CartDatabase.getInstance(fragment.getContext()).getAllCartItem();
            CartItem getCartItem;
            CartManager.getInstance().getAllCategoryProductList(fragment.getContext(), compareList);
            if ( compareList != null &&  compareList.size() > 0 ) {
                for (int index = 0; index < compareList.size(); ++index ) {
                    getCartItem = compareList.get( index );
                    // One category is added per cart item in the same order, so tempCategories
                    // lines up index by index with compareList.
                    tempCategories.add(CartManager.getInstance().getCategory(getCartItem.getLinkCategorySeq()));
                }
                fragment.productRepository.addWishProduct(fragment.getContext(), estimateGroupSeq, compareList, tempCategories, estimateGroupName, sort);

                try {
                    // The 100 ms pause follows the repository call. An interruption is only
                    // printed, and the save is still reported as successful.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                compareList.clear();

                return true;
            }
        } catch (InvalidResponseException e) {
            e.printStackTrace();
            // Each of the four caught exception types sets failed, which makes postExecute show
            // the error snackbar. Other runtime exceptions are not caught here.
            failed = true;
        } catch (IOException e) {
            e.printStackTrace();
            failed = true;
        } catch (CartException e) {
            e.printStackTrace();
            failed = true;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            failed = true;
        }
        // Reached after a caught exception, or when the cart database returned no items.
        return false;
    }
}
