/*
 * Deletes the checked wish folders in the background for the fragment reached through
 * DeleteWishFolderRunnable and WishFolderUpdateTask. The fragment's repository gets the full item
 * list and the checked items. On success the check manager is emptied and an empty message is sent
 * to the fragment's handler. When the update task's requestCode is 300, the list is reloaded with
 * queryLoad(100, null) after the background step ends, and the loading dialog is dismissed last.
 */
package com.selmedor.estimate.fragment;

import android.os.Message;

import com.selmedor.estimate.network.CartException;
import com.selmedor.estimate.network.InvalidResponseException;
import com.selmedor.estimate.util.Logger;
import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;

import java.io.IOException;

class DeleteWishFolderTask extends BackgroundCallRunnable<Boolean> {
    final DeleteWishFolderRunnable parent;
    DeleteWishFolderTask(DeleteWishFolderRunnable parent) {
        this.parent = parent;
    }
    @Override
    public void preExecute() {
        parent.parent.fragment.showLoadingDialog();
    }
    @Override
    public void postExecute(Boolean result) {
        // A detached fragment gets neither the reload nor the dismiss.
        if (parent.parent.fragment.getActivity() == null) {
            return;
        }

        if (parent.parent.requestCode == 300) {
            parent.parent.fragment.queryLoad(100, null);
        }

        parent.parent.fragment.dismissLoadingDialog();
    }

    @Override
    public Boolean runAsync() {
        try {
            parent.parent.fragment.repository.deleteWishFolder(parent.parent.fragment.getContext(), parent.parent.fragment.items,
                    parent.parent.fragment.checkItemManager.getAllItem());
            // Only reached when deleteWishFolder returns normally, so a failed delete leaves the
            // checked folders selected and sends no message.
            parent.parent.fragment.checkItemManager.clear();
            Message msg = parent.parent.fragment.handler.obtainMessage();
            parent.parent.fragment.handler.sendMessage(msg);
        } catch (InvalidResponseException e) {
            Logger.e(e.getMessage());
        } catch (IOException e) {
            Logger.e(e.getMessage());
        } catch (CartException e) {
            Logger.e(e.getMessage());
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The result is null in every case; postExecute does not read it.
        return null;
    }
}
