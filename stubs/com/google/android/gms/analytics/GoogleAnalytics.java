// Stand-in for Google Analytics for Android (com.google.android.gms.analytics), which no registry
// serves any more: only the members this app calls. Nothing is sent over the network.
package com.google.android.gms.analytics;

import android.content.Context;

/** Hands out trackers. */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** The configuration resource is not read. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
