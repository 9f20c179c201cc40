/*
 * After login, picks the stored cart's wish folder from the folder list and asks the member
 * manager to load that folder's products. WishProductCartCallback then copies those products into
 * the cart. Any exception while choosing or loading is caught and logged, including an index past
 * the end of the list.
 */
package com.selmedor.estimate.activity;

import android.util.Log;

import com.selmedor.estimate.data.model.WishFolderListModel;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.PrefsStore;

import java.util.List;

class LoginWishFolderCallback
  implements ResultCallback<WishFolderListModel>
{
  final LoginActivity activity;

  LoginWishFolderCallback(LoginActivity loginActivity)
  {
    this.activity = loginActivity;
  }

  @Override
  public void onFailure(Throwable throwable)
  {
    Log.e("dev", "error=" + throwable.getMessage());
  }

  @Override
  public void onSuccess(WishFolderListModel model)
  {
    try
    {
      // A null result stops here without touching the cart.
      if (model.getResult() == null)
        return;
      List<WishFolderModel> folders = model.getResult();
      int cartIndex = PrefsStore.getCartIndex(this.activity.getApplicationContext());
      // stored cart index is one-based when positive
      if (cartIndex > 0)
        cartIndex--;
      // Passing this lets the product callback reach the login activity through
      // folderCallback.activity.
      this.activity.memberManager.loadWishProductList(this.activity.getApplicationContext(), folders.get(cartIndex).getEstimateGroupSeq(), this.activity, new WishProductCartCallback(this));
      return;
    }
    catch (Exception e)
    {
      Log.e("dev", "error=" + e.getMessage());
    }
  }
}
