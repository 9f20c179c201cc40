/*
 * Fetches the current Firebase token on an IntentService worker thread, records a token change in
 * the application object, and saves the token in PrefsStore. It then sends a local
 * "gcmRegistrationComplete" broadcast carrying the token in the "token" extra. Intents are handled
 * one at a time, in the order they were started.
 */
package com.selmedor.estimate.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selmedor.estimate.PcEstimateApplication;
import com.selmedor.estimate.util.PrefsStore;
import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseRegistrationIntentService extends IntentService {

    public FirebaseRegistrationIntentService() {
        // The string names the worker thread that IntentService creates.
        super("FCMRegIntentService");
    }

    private String getStoredPushId(Context context) {
        return PrefsStore.getPushID(context);
    }


    private boolean hasStoredPushId(Context context) {
        return !PrefsStore.getPushID(context).isEmpty();
    }

    /**
     * This method is invoked on a worker thread.
     *
     * @param intent The Intent to handle.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        String pushID = null;
        try {
            pushID = FirebaseInstanceId.getInstance().getToken();
            // The stored id is read before setPushID overwrites it. A change is recorded only when
            // a non-empty id was stored and it differs from the new token, which comes first in
            // the info and is followed by the previous id.
            if (hasStoredPushId(this) && !getStoredPushId(this).equals(pushID)) {
                PcEstimateApplication.RegistrationIdInfo store = new PcEstimateApplication.RegistrationIdInfo(pushID, PrefsStore.getPushID(FirebaseRegistrationIntentService.this), true);
                ((PcEstimateApplication) getApplication()).setRegistrationIdInfo(store);
            }
            PrefsStore.setPushID(this, pushID);
        } catch (Exception e) {
            // Any failure empties the stored id, so the next run sees no previous id. If getToken
            // itself threw, the broadcast carries null as the token.
            PrefsStore.setPushID(this, "");
            e.printStackTrace();
        }

        // Notify that registration has completed.
        Intent registrationComplete = new Intent("gcmRegistrationComplete");
        registrationComplete.putExtra("token", pushID);

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.sendBroadcast(registrationComplete);

    }

}
