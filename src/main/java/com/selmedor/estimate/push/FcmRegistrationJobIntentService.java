/*
 * Fetches the current Firebase token on a JobIntentService worker thread, records a token change
 * in the application object, and saves the token in PrefsStore. It then sends a local
 * "gcmRegistrationComplete" broadcast with the token in the "token" extra.
 * FirebaseInstanceIDService enqueues this work whenever the token refreshes.
 */
package com.selmedor.estimate.push;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selmedor.estimate.PcEstimateApplication;
import com.selmedor.estimate.util.PrefsStore;
import com.google.firebase.iid.FirebaseInstanceId;

public class FcmRegistrationJobIntentService extends androidx.core.app.JobIntentService {

    private boolean hasStoredPushId(Context context) {
        return !PrefsStore.getPushID(context).isEmpty();
    }

    private String getStoredPushId(Context context) {
        return PrefsStore.getPushID(context);
    }

    public static void enqueueWork(Context context, Intent work) {
        // JobIntentService requires every enqueue for one service class to use the same job id.
        enqueueWork(context, FcmRegistrationJobIntentService.class, 1210, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String pushID = null;
        try {
            pushID = FirebaseInstanceId.getInstance().getToken();
            // The stored id is read before setPushID overwrites it. A change is recorded only when
            // a non-empty id was stored and it differs, so a first registration records nothing.
            // The info gets the new token first and the previous one second.
            if (hasStoredPushId(this) && !getStoredPushId(this).equals(pushID)) {
                PcEstimateApplication.RegistrationIdInfo store = new PcEstimateApplication.RegistrationIdInfo(pushID, PrefsStore.getPushID(FcmRegistrationJobIntentService.this), true);
                ((PcEstimateApplication) getApplication()).setRegistrationIdInfo(store);
            }
            PrefsStore.setPushID(this, pushID);
        } catch (Exception e) {
            // Any failure empties the stored id, so the next run sees no previous id. The
            // broadcast then carries null if getToken itself threw.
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
