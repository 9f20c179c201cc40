/*
 * Copies a wish folder's products into the cart after login. The full cart from CartManager2 goes
 * in first, followed by the products returned for the folder in their listed order. The combined
 * list is then passed to CartManager.copyToCart. Failures are only logged.
 */
package com.selmedor.estimate.activity;

import android.util.Log;

import com.selmedor.estimate.data.model.WishProductListModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.network.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class WishProductCartCallback
  implements ResultCallback<WishProductListModel>
{
  final LoginWishFolderCallback folderCallback;

  WishProductCartCallback(LoginWishFolderCallback wishFolderCallback)
  {
    this.folderCallback = wishFolderCallback;
  }

  @Override
  public void onFailure(Throwable throwable)
  {
    Log.e("dev", "error=" + throwable.getMessage());
  }

  @Override
  public void onSuccess(WishProductListModel model)
  {
    // A raw list, because it holds the CartItem alongside the product entries.
    List cartList = new ArrayList<>();
    CartItem allCart = CartManager2.getInstance().getAllCart(this.folderCallback.activity.getApplicationContext());
    // the full cart goes first, followed by the wish products
    cartList.add(0, allCart);
    // With a null result, the full cart alone is still copied.
    if (model.getResult() != null)
    {
      List products = model.getResult();
      // The shift by one keeps the full cart at index 0; for example, two products give [allCart,
      // product0, product1].
      for (int i = 0; i < products.size(); i++)
        cartList.add(i + 1, products.get(i));
    }
    if (cartList.size() > 0)
      CartManager.getInstance().copyToCart(this.folderCallback.activity.getApplicationContext(), cartList);
  }
}
