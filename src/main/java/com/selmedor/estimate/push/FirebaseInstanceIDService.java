/*
 * On token refresh, hands the work to FcmRegistrationJobIntentService, which fetches, stores and
 * broadcasts the new token on a worker thread.
 */
package com.selmedor.estimate.push;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {

        FcmRegistrationJobIntentService.enqueueWork(this, new Intent(this, FcmRegistrationJobIntentService.class));
    }
}
