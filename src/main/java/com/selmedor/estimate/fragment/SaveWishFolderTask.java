/*
 * Background task that saves the cart fragment's checked items into a wish folder, optionally
 * creating that folder first. runAsync reloads the folder list, takes the folder at folderIndex
 * and sends every checked item with its category to addWishProduct. It also writes the folder
 * count into the fragment's folderCount field. When showLoading is set, preExecute shows the
 * loading dialog, and postExecute dismisses it and shows a snackbar for success, for the folder
 * limit or for any other error.
 */
package com.selmedor.estimate.fragment;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.NavigationTabBaseActivity;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.data.model.WishFolderListModel;
import com.selmedor.estimate.network.CartException;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.network.InvalidResponseException;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class SaveWishFolderTask extends BackgroundCallRunnable<Boolean> {
    final CartFragment cartFragment;
    final String folderName;
    final int folderIndex;
    final boolean showLoading;
    final boolean addFolder;
    /**
     * Set in runAsync and read in postExecute, so a folder-limit failure can be told apart from
     * any other false result.
     */
    private boolean folderLimitReached;

    SaveWishFolderTask(CartFragment fragment, boolean showLoading, boolean addFolder, String folderName, int folderIndex) {
        this.cartFragment = fragment;
        this.showLoading = showLoading;
        this.addFolder = addFolder;
        this.folderName = folderName;
        this.folderIndex = folderIndex;
    }

    @Override
    public void preExecute() {
        if (this.showLoading) {
            this.cartFragment.showLoadingDialog();
        }
    }

    @Override
    public void postExecute(Boolean success) {
        // The fragment may be detached when the work ends; without an activity, the casts and
        // getString calls below cannot run.
        if (this.cartFragment.getActivity() == null) {
            return;
        }
        if (this.showLoading) {
            this.cartFragment.dismissLoadingDialog();
            if (success.booleanValue()) {
                DialogHelper.showSaveCloseSnackbar(((NavigationTabBaseActivity) this.cartFragment.getActivity()).mRootActivity, this.cartFragment.getString(R.string.alert_cart_save), this.cartFragment.getContext());
            } else if (this.folderLimitReached) {
                CartFragment fragment = this.cartFragment;
                DialogHelper.showCloseSnackbar(fragment.mCartLayout, fragment.getString(R.string.alert_cart_folder_count_error), this.cartFragment.getContext());
            } else {
                DialogHelper.showCloseSnackbar(((NavigationTabBaseActivity) this.cartFragment.getActivity()).mRootActivity, this.cartFragment.getString(R.string.alert_cart_save_error), this.cartFragment.getContext());
            }
        }
    }

    @Override
    public Boolean runAsync() {
        try {
            if (this.addFolder) {
                // With addFolder the current list is fetched first, so the limit is checked before
                // a folder is created; for example, 10 existing folders stops the task here.
                WishFolderListModel loadWishFolderList = this.cartFragment.productDataLoader.loadWishFolderList(this.cartFragment.getContext(), true);
                if (loadWishFolderList.getResult() != null) {
                    this.cartFragment.folderCount = loadWishFolderList.getResult().size();
                    if (this.cartFragment.folderCount >= 10) {
                        this.folderLimitReached = true;
                        return false;
                    }
                }
                // If the list result is null, the limit check is skipped and addWishFolder
                // receives null.
                this.cartFragment.productDataLoader.addWishFolder(this.cartFragment.getContext(), loadWishFolderList.getResult(), this.folderName);
            }
            // Reloaded after any add, so folderIndex points into the current list, including a
            // newly added folder.
            WishFolderListModel folderList = this.cartFragment.productDataLoader.loadWishFolderList(this.cartFragment.getContext(), false);
            this.cartFragment.folderCount = folderList.getResult().size();
            // This second check fails only above 10 folders, so a list of exactly 10 still saves.
            if (this.cartFragment.folderCount > 10) {
                this.folderLimitReached = true;
                return false;
            }
            // folderIndex must be in range; an out-of-range index on a List throws
            // IndexOutOfBoundsException, which the catch below turns into a failed save.
            String estimateGroupSeq = folderList.getResult().get(this.folderIndex).getEstimateGroupSeq();
            String estimateGroupName = folderList.getResult().get(this.folderIndex).getEstimateGroupName();
            String sort = Integer.toString(folderList.getResult().get(this.folderIndex).getSort());
            // One category is collected per item, in the same order as allItem, so the two lists
            // line up by position.
            List<CartItem> allItem = this.cartFragment.checkItemManager.getAllItem();
            List<CategoryModel> categories = new ArrayList<>();
            for (CartItem cartItem : allItem) {
                if (PrefsStore.getCartType(this.cartFragment.getActivity()) == 0) {
                    categories.add(CartManager2.getInstance().getCategory(cartItem.getLinkCategorySeq()));
                } else {
                    categories.add(CartManager.getInstance().getCategory(cartItem.getLinkCategorySeq()));
                }
            }
            this.cartFragment.productDataLoader.addWishProduct(this.cartFragment.getContext(), estimateGroupSeq, allItem, categories, estimateGroupName, sort);
            return true;
        } catch (InvalidResponseException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (CartException e) {
            e.printStackTrace();
            return false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return false;
        }
    }
}
