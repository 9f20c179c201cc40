/*
 * Attaches server icon lists to shared cart items and then stores those items as the current cart.
 * Each icon result is matched to cart items by product seq. When the list is non-empty, it is
 * copied into CartManager, the title and title image are switched, and selection and the total are
 * reset. Failures are ignored.
 */
package com.selmedor.estimate.fragment;

import com.selmedor.estimate.R;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.data.model.ProductIconModel;
import com.selmedor.estimate.data.model.ProductModel;

import java.util.List;

class ProductIconCallback implements ResultCallback<ProductIconModel>{
    final ShareCartCallback owner;
    final List cartList;
    ProductIconCallback(ShareCartCallback shareCartCallback, List cartList) {
        this.owner = shareCartCallback;
        this.cartList = cartList;
    }

    @Override
    public void onSuccess(ProductIconModel infoData) {
        if (infoData.getResult() != null) {
            for (int i = 0; i < infoData.getResult().size(); i++) {
                ProductIconModel.IconModel iconModel = infoData.getResult().get(i);

                Integer productSeq = iconModel.getProductSeq();
                ProductModel productInfo = iconModel.getProductInfo();

                for (int j = 0; j < cartList.size(); j++) {
                    CartItem cartItem = (CartItem) cartList.get(j);
                    // The boxed server seq is unboxed and compared with the item's seq parsed as
                    // an int, so a non-numeric item seq throws NumberFormatException.
                    if (productSeq == Integer.parseInt(cartItem.getProductSeq())) {
                        cartItem.setIconList(productInfo.getIconList());
                    }
                }
            }

            // An empty list leaves the cart screen unchanged.
            if (cartList.size() > 0) {
                //1.cartDb에 복사
                CartManager.getInstance().copyToCart(owner.fragment.getActivity(), cartList);

                //3.상단 장바구니 이름 수정
                owner.fragment.setCenterTitle(owner.fragment.getString(R.string.cart_menu_name).substring(5, 7));

                //4.이미지버튼 변경
                owner.fragment.setToolbarCenterTitleImgShowHide(true);
                //5.빈상태화면 처리
                owner.fragment.refreshEmptyState();
                //6.선택모드
                owner.fragment.checkItemManager.clear();
                // Every item is checked before the total is computed, so the total covers the
                // whole copied list.
                owner.fragment.setAllItemsChecked(true);
                //7.합계
                owner.fragment.refreshTotalPrice();
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
    }
}
