// Stand-in for Google Analytics for Android (com.google.android.gms.analytics), which no registry
// serves any more: only the members this app calls. Nothing is sent over the network.
package com.google.android.gms.analytics;

import java.util.Map;

/** Drops the hits it is given: there is no analytics service here. */
public class Tracker {

    Tracker() {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> hit) {
    }
}
