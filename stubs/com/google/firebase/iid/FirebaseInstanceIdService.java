// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService, which firebase-iid 20.1.5 (the
// version in this build) no longer contains and no registry serves: only the members this app
// calls. Nothing in this stand-in ever calls onTokenRefresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /** Called when the instance id token changes. Does nothing by default. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
