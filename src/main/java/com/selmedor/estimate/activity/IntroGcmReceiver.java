/*
 * Broadcast receiver that releases one count of the intro screen's latch when the GCM broadcast
 * arrives. Code waiting on introLatch continues once the count reaches zero.
 */
package com.selmedor.estimate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmedor.estimate.util.Logger;

class IntroGcmReceiver extends BroadcastReceiver {
    final IntroActivity activity;

    IntroGcmReceiver(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The count is logged before countDown, so the log shows the value before this decrement.
        Logger.debug("CountDownLatch countDown(%d). GCM Received.", Long.valueOf(this.activity.introLatch.getCount()));
        this.activity.introLatch.countDown();
    }
}
