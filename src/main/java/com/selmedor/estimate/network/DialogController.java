/*
 * Dialogs the host supplies for requests: show and hide loading, and offer retry or cancel after a
 * network error.
 */
package com.selmedor.estimate.network;

import android.content.DialogInterface;

public interface DialogController {

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showNetworkErrorDialog(DialogInterface.OnClickListener recallClickListener, DialogInterface.OnClickListener cancelClickListener, DataManager.ApiCall apiCall);

}
