/*
 * Background task behind the delete undo. It shows a loading dialog, then re-adds the deleted
 * products to the folder on the server using the activity's group seq, title and sort. On success
 * it rebuilds the local list from the products kept by the delete callback. The loading dialog is
 * dismissed in both outcomes.
 */
package com.selmedor.estimate.activity;

import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;
import com.selmedor.estimate.network.CartException;
import com.selmedor.estimate.network.InvalidResponseException;

import java.io.IOException;

class WishFolderDeleteCancelTask extends BackgroundCallRunnable<Boolean> {
    final WishFolderDeleteCancelListener listener;

    WishFolderDeleteCancelTask(WishFolderDeleteCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void preExecute() {
        this.listener.callback.activity.showLoadingDialog();
    }

    @Override
    public void postExecute(Boolean result) {
        // A null result from a failed call lands here, and the list stays as it was after the
        // delete.
        if (!Boolean.TRUE.equals(result)) {
            this.listener.callback.activity.dismissLoadingDialog();
            return;
        }
        this.listener.callback.activity.showProductContent();
        this.listener.callback.activity.checkItemManager.clear();
        // The products list is replaced wholesale, clear then addAll, so it ends up holding
        // exactly the products the delete callback was given. Checked items are cleared just
        // before.
        this.listener.callback.activity.products.clear();
        this.listener.callback.activity.products.addAll(this.listener.callback.products);
        this.listener.callback.activity.makeList();
        this.listener.callback.activity.checkAllProducts();
        this.listener.callback.activity.adapter.setHeader("");
        this.listener.callback.activity.adapter.setFooter("");
        // Header and footer are reset to empty strings before the whole adapter range is announced
        // as inserted from position 0.
        this.listener.callback.activity.adapter.notifyItemRangeInserted(0, this.listener.callback.activity.adapter.getItemCount());
        this.listener.callback.activity.refreshWIshFolder();
        this.listener.callback.activity.updateTotalPrice();
        this.listener.callback.activity.dismissLoadingDialog();
    }

    @Override
    public Boolean runAsync() {
        // Each failure is only logged and null is returned, so postExecute rebuilds the list only
        // when the server call worked.
        try {
            this.listener.callback.activity.wishProductManager.addWishProduct(this.listener.callback.activity, this.listener.callback.activity.groupSeq, this.listener.callback.products, this.listener.callback.others, this.listener.callback.activity.title, this.listener.callback.activity.groupSort);
            return Boolean.TRUE;
        } catch (InvalidResponseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (CartException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return null;
    }
}
