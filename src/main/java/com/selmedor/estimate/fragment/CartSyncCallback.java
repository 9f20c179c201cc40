/*
 * Reconciles the cart rows the fragment already holds with a fresh product list from the server.
 * For each server product it finds stored rows with the same product seq. It compares their
 * category seqs, name, price, medium image URL and short description, treating null and empty as
 * "" (and price as "0"). A changed category on any matched row replaces the whole stored cart with
 * the server list, resets selection and ends the pass at once. Otherwise, changed fields are
 * copied onto the row and written to the store chosen by cart type, and the list view is refreshed
 * once at the end if any row changed.
 */
package com.selmedor.estimate.fragment;

import android.text.TextUtils;
import android.util.Log;

import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.data.model.ShareCartProductListModel;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;

class CartSyncCallback implements ResultCallback<ShareCartProductListModel> {
    final CartFragment fragment;
    CartSyncCallback(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public void onFailure(Throwable e) {
        // Logs "null" if the error has no message.
        Logger.error( String.valueOf(e.getMessage()));
    }

    @Override
    public void onSuccess(ShareCartProductListModel data) {
        // Set when at least one row is edited, so the list view is refreshed only once, after all
        // the loops.
        boolean isEdit = false;
        List<CartItem> result = null;

        if (data == null) {
            Logger.debug("API 응답 데이터 없음");
            return;
        }

        /* API로부터 받아온 데이터 */
        result = new ArrayList<>();
        // The response is itself a collection of CartItem, so its elements become the server
        // items.
        result.addAll(data);

        /* 내부 DB 데이터 */
        List dbCartItems = fragment.cartItems;

        // With no stored rows there is nothing to reconcile, and the server data is dropped
        // without being stored.
        if (dbCartItems == null || dbCartItems.size() <= 0) {
            Logger.debug("DB 저장 데이터 없음");
            return;
        }

        for (int i = 0; i < result.size(); i++) {

            CartItem apiProductItem = result.get(i);

            for (int j = 0; j < dbCartItems.size(); j++) {

                // The raw list is checked entry by entry, and entries that are not CartItem are
                // skipped.
                if (dbCartItems.get(j) instanceof CartItem) {
                    CartItem dbProductItem = (CartItem) dbCartItems.get(j);

                    // Rows are matched by equal productSeq strings, and every matching stored row
                    // is compared, not only the first one.
                    if (dbProductItem.getProductSeq().equals(apiProductItem.getProductSeq()) == false) {
                        continue;
                    }

                    Log.d("dev", "[ProductSeq] dbProductItem:" + dbProductItem.getProductSeq() + " == apiProductItem:" + apiProductItem.getProductSeq());

                    /* 비교 필요 항목 */
                        /* #1.Category */
                    String dbCategorySeq1 = !TextUtils.isEmpty(dbProductItem.getCategorySeq1()) ? dbProductItem.getCategorySeq1() : "";
                    // Each value is normalized so that null and empty compare equal: a null name
                    // on one side and "" on the other counts as unchanged.
                    String dbCategorySeq2 = !TextUtils.isEmpty(dbProductItem.getCategorySeq2()) ? dbProductItem.getCategorySeq2() : "";
                    String dbCategorySeq3 = !TextUtils.isEmpty(dbProductItem.getCategorySeq3()) ? dbProductItem.getCategorySeq3() : "";
                    String dbCategorySeq4 = !TextUtils.isEmpty(dbProductItem.getCategorySeq4()) ? dbProductItem.getCategorySeq4() : "";
                    String apiCategorySeq1 = !TextUtils.isEmpty(apiProductItem.getCategorySeq1()) ? apiProductItem.getCategorySeq1() : "";
                    String apiCategorySeq2 = !TextUtils.isEmpty(apiProductItem.getCategorySeq2()) ? apiProductItem.getCategorySeq2() : "";
                    String apiCategorySeq3 = !TextUtils.isEmpty(apiProductItem.getCategorySeq3()) ? apiProductItem.getCategorySeq3() : "";
                    String apiCategorySeq4 = !TextUtils.isEmpty(apiProductItem.getCategorySeq4()) ? apiProductItem.getCategorySeq4() : "";
                        /* #2.Name */
                    String dbProductName = !TextUtils.isEmpty(dbProductItem.getName()) ? dbProductItem.getName() : "";
                    String apiProductName = !TextUtils.isEmpty(apiProductItem.getName()) ? apiProductItem.getName() : "";
                        /* #3.Price */
                    String dbProductPrice = !TextUtils.isEmpty(dbProductItem.getPrice()) ? dbProductItem.getPrice() : "0";
                    String apiProductPrice = !TextUtils.isEmpty(apiProductItem.getPrice()) ? apiProductItem.getPrice() : "0";
                        /* #4.ProductImage */
                    String dbProductImageUrl = !TextUtils.isEmpty(dbProductItem.getProductImageUrlMedium()) ? dbProductItem.getProductImageUrlMedium() : "";
                    String apiProductImageUrl = !TextUtils.isEmpty(apiProductItem.getProductImageUrlMedium()) ? apiProductItem.getProductImageUrlMedium() : "";
                        /* #5.Description */
                    String dbProductDescription = !TextUtils.isEmpty(dbProductItem.getSimpleDescription()) ? dbProductItem.getSimpleDescription() : "";
                    String apiProductDescription = !TextUtils.isEmpty(apiProductItem.getSimpleDescription()) ? apiProductItem.getSimpleDescription() : "";

                    Log.d("dev", "[old] ProductPrice=" + dbProductPrice);
                    Log.d("dev", "[new] ProductPrice=" + apiProductPrice);

                    // The category check runs only when all eight category seqs are non-empty. If
                    // any one is missing, category differences are ignored and only the other
                    // fields are compared.
                    if (!TextUtils.isEmpty(dbCategorySeq1) && !TextUtils.isEmpty(dbCategorySeq2) && !TextUtils.isEmpty(dbCategorySeq3) && !TextUtils.isEmpty(dbCategorySeq4) &&
                            !TextUtils.isEmpty(apiCategorySeq1) && !TextUtils.isEmpty(apiCategorySeq2) && !TextUtils.isEmpty(apiCategorySeq3) && !TextUtils.isEmpty(apiCategorySeq4))
                    {   /* 값이 NULL 아닐때*/
                        // A difference at any of the four levels counts as a category change; for
                        // example, seq3 of "12" stored against "15" from the server.
                        if (!dbCategorySeq1.equals(apiCategorySeq1) ||
                                !dbCategorySeq2.equals(apiCategorySeq2) ||
                                !dbCategorySeq3.equals(apiCategorySeq3) ||
                                !dbCategorySeq4.equals(apiCategorySeq4))
                        {
                            Logger.debug("카테고리가 변경되는 경우 예외 처리");
                            // The whole server list replaces the store chosen by cart type (0
                            // selects CartManager2). Returning here skips the remaining
                            // comparisons and the final list refresh.
                            if (PrefsStore.getCartType(fragment.getActivity()) == 0) {
                                CartManager2.getInstance().copyToCart(fragment.getActivity(), result);
                            } else {
                                CartManager.getInstance().copyToCart(fragment.getActivity(), result);
                            }
                            fragment.refreshEmptyState();
                            fragment.checkItemManager.clear();
                            fragment.setAllItemsChecked(true);
                            fragment.refreshTotalPrice();
                            return;
                        }
                    }

                        /* 전부 다 같다면 아무작업 안함 */
                    if (dbProductName.equals(apiProductName) &&
                            dbProductPrice.equals(apiProductPrice) &&
                            dbProductImageUrl.equals(apiProductImageUrl) &&
                            dbProductDescription.equals(apiProductDescription)
                            ) {
                        Log.d("dev", "값이 변경되지 않은 경우");
                        continue;
                    } else {
                        Log.d("dev", "값이 변경된 경우");

                        // Only the fields that differ are set on the stored row. The image URL
                        // compared is the medium one, and it is written back through
                        // setProductImageUrl.
                        if (!dbProductName.equals(apiProductName)) {
                            dbProductItem.setName(apiProductName);
                        }
                        if (!dbProductPrice.equals(apiProductPrice)) {
                            dbProductItem.setPrice(apiProductPrice);
                        }
                        if (!dbProductImageUrl.equals(apiProductImageUrl)) {
                            dbProductItem.setProductImageUrl(apiProductImageUrl);
                        }
                        if (!dbProductDescription.equals(apiProductDescription)) {
                            dbProductItem.setSimpleDescription(apiProductDescription);
                        }

                        // The edited row is put back at its index, but the server item, not the
                        // edited row, is what editToCart receives.
                        fragment.cartItems.set(j, dbProductItem);
                        if (PrefsStore.getCartType(fragment.getActivity()) == 0) {
                            CartManager2.getInstance().editToCart(fragment.getActivity(), apiProductItem);
                        } else {
                            CartManager.getInstance().editToCart(fragment.getActivity(), apiProductItem);
                        }
                        isEdit = true;
                    }
                }
            }
        }

        if (isEdit) fragment.refreshCartListView();
    }
}
