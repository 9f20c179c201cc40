/*
 * Loads the data for PBAndOSProductActivity in the background. preExecute shows a loading dialog.
 * runAsync fetches the PB products, then the OS product list, then details for those OS products
 * using a comma-joined code list, filling the activity's categorySeqMap and shareCartProductMap.
 * postExecute builds activity.items on success and shows a network error dialog on failure. The
 * maps are written on the background thread before postExecute reads them.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.data.model.OSProductListModel;
import com.selmedor.estimate.data.model.ShareCartProductListModel;
import com.selmedor.estimate.data.model.ShareCartProductModel;
import com.selmedor.estimate.data.model.StringResponseModel;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.Logger;
import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Set;

class PbOsProductTask extends BackgroundCallRunnable<Boolean> {
    final PBAndOSProductActivity activity;

    PbOsProductTask(PBAndOSProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void preExecute() {
        activity.showLoadingDialog();
    }

    @Override
    public void postExecute(Boolean aBoolean) {
        // If the activity is already finishing, nothing more is done, not even dismissing the
        // dialog.
        if(activity.isFinishing())return;
        activity.dismissLoadingDialog();

        if (aBoolean) {
            Logger.d("response data state is ok.");
            // PB 섹션 구분 항목
            activity.items.add(Integer.valueOf(100));
            activity.items.addAll(activity.pbProductList.getResult());

            if (activity.shareCartProductMap.size() > 0) {
                // OS 섹션 구분 항목
                activity.items.add(Integer.valueOf(101));

                Set<String> keys = activity.categorySeqMap.keySet();

                // categorySeqMap is a LinkedHashMap, so OS products appear in the order the OS
                // list returned them. Codes with no detail entry are skipped.
                for (String key : keys) {
                    String categorySeq = activity.categorySeqMap.get(key);
                    ShareCartProductModel product = activity.shareCartProductMap.get(key);
                    if (product != null) {
                        product.setLinkCategorySeq(categorySeq);
                        activity.items.add(product);
                    }
                }
            }
            // The inserted range runs from 0 over the full count, which fits a list that was empty
            // before this call.
            activity.adapter.notifyItemRangeInserted(0, activity.adapter.getItemCount());
        } else {
            if (!activity.isFinishing()) {
                DialogHelper.showNetworkErrorDialog(activity, new PbOsRetryListener(this), new PbOsFinishOnClickListener(this));
            }
        }
    }

    @Override
    public Boolean runAsync() {
        try {
            activity.pbProductList = activity.productRepository.getPBProductList();
            OSProductListModel osProductList = activity.productRepository.getOSProductList();

            // A null or empty OS result skips the detail request and still returns true, so only
            // the PB section is shown.
            if (osProductList.getResult() != null && osProductList.getResult().size() > 0) {
                String productSeqs = "";

                for (OSProductListModel.OSProductModel product : osProductList.getResult()) {
                    if (product != null) {
                        // Each code is followed by a comma, and the last comma is trimmed
                        // afterwards. For example, codes A and B give "A,B," and then "A,B".
                        productSeqs += product.getProductCode() + ",";
                        activity.categorySeqMap.put(product.getProductCode(), product.getLinkCategorySeq());
                    }
                }

                // 마지막 콤마 제거.
                productSeqs = productSeqs.substring(0, productSeqs.length() - 1);
                String responseData = activity.productRepository.loadProductInfo(productSeqs);
                Logger.d("os product data=" + responseData);

                try {
                    Gson gson = new Gson();
                    // The details are keyed by productSeq. postExecute looks them up by the
                    // categorySeqMap keys, so a product is found only when its productSeq equals
                    // the code that was sent.
                    ArrayList<ShareCartProductModel> results = gson.fromJson(responseData, ShareCartProductListModel.class);
                    if (results != null && results.size() > 0) {
                        for (ShareCartProductModel product : results) {
                            activity.shareCartProductMap.put(product.getProductSeq(), product);
                        }
                    }
                } catch (Exception e2) {
                    // If the body does not parse as a product list, it is tried as a
                    // StringResponseModel. If that works, true is returned with no OS details, so
                    // only the PB section appears. False comes back only when both parses fail.
                    try {
                        Gson gson = new Gson();
                        StringResponseModel result = gson.fromJson(responseData, StringResponseModel.class);
                        Logger.d("responseState=" + result);
                        return true;
                    } catch (Exception e) {
                        Logger.e(e2, "error:%s", e.getMessage());
                        return false;
                    }
                }
            }
            Logger.d("os product call is success.");
            return true;
        } catch (Exception e) {
            // Any exception from the repository calls returns false, which leads postExecute to
            // show the network error dialog.
            Logger.e(e, "error:%s", e.getMessage());
            return false;
        }
    }
}
