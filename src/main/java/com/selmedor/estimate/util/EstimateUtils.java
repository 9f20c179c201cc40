/*
 * Builds share links and estimate-page URLs from cart items or a wish group. share passes the link
 * to DataManager for shortening, with a callback that also receives the product name, the share
 * button and the dialog controller. The URL builders append query parameters to a fixed mobile
 * estimate address.
 */
package com.selmedor.estimate.util;

import android.content.Context;
import android.view.View;

import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.network.DialogController;

import java.util.List;

public class EstimateUtils {

    public static void share(Context context, String productName, String url, View shareBtn, DialogController dialog) {
        new DataManager(context).getBitlyApi(dialog, url, new BitlyShareCallback(context, productName, shareBtn, url, dialog));
    }

    public static String makeCartUrl(Context context, List<CartItem> items) {
        String params = "http://m.shop.example/mobile/?controller=boardComponent&methods=estimate";

        // productSeqList, quantityList
        StringBuilder sbProductSeq = new StringBuilder();

        // Both lists follow the item order, so the nth sequence pairs with the nth quantity: items
        // (11, qty 2) and (12, qty 1) give productSeqList=11,12 and quantityList=2,1.
        int totalSize = items.size();
        int i = 0;
        for (CartItem item : items) {
            sbProductSeq.append(item.getProductSeq());
            // A comma goes only between entries, and an empty list gives empty parameter values.
            if (++i < totalSize) {
                sbProductSeq.append(",");
            }
        }
        params = params + "&productSeqList=" + sbProductSeq.toString();

        StringBuilder sbCartCount = new StringBuilder();
        totalSize = items.size();
        i = 0;
        for (CartItem item : items) {
            sbCartCount.append(item.getCartCount());
            if (++i < totalSize) {
                sbCartCount.append(",");
            }
        }
        params = params + "&quantityList=" + sbCartCount.toString();

        Logger.d("result=%s", params);
        return params;
    }

    public static String makeWishGroupUrl(Context context, String groupName, String wishGroupSeq) {
        String result = "http://m.shop.example/mobile/?controller=boardComponent&methods=estimate&memberSeq=%s"
                + "&estimateGroupSeq=%s";
        // The member seq is read from saved preferences.
        String params = String.format(result, PrefsStore.getMemberSeq(context), wishGroupSeq);
        Logger.d("result=%s", params);
        return params;
    }

}
