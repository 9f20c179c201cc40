/*
 * Dialog button handler that opens an external target. It looks up a URI string by key in the app
 * URL table and fires a VIEW intent for it. If no activity can handle that intent, it shows a
 * toast built from the entry under the same key in the install URL table.
 */
package com.selmedor.estimate.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.selmedor.estimate.util.Logger;

import java.util.Hashtable;

class CardInstallListener implements DialogInterface.OnClickListener {
    final BuyActivity activity;
    final Hashtable appUrls;
    final String key;
    final Hashtable installUrls;

    CardInstallListener(BuyActivity activity, Hashtable appUrls, String key, Hashtable installUrls) {
        this.activity = activity;
        this.appUrls = appUrls;
        this.key = key;
        this.installUrls = installUrls;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse((String) this.appUrls.get(this.key));
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // This flag marks the launched activity to be cleared from this task the next time the
        // task is reset.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        Logger.debug("<INIPAYMOBILE>", "Call : " + uri.toString());
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, ((String) this.installUrls.get(this.key)) + "설치 url이 올바르지 않습니다", Toast.LENGTH_SHORT).show();
        }
    }
}
