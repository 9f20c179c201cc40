// Stand-in for Google Analytics for Android (com.google.android.gms.analytics), which no registry
// serves any more: only the members this app calls. Nothing is sent over the network.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records hits in memory instead of sending them: the last MAX_HITS hits are kept, each with the
 * screen name set at the time of sending.
 */
public class Tracker {
    static final int MAX_HITS = 100;

    private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
    private String screenName;

    Tracker() {
    }

    public synchronized void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> copy = new HashMap<String, String>(hit);
        if (screenName != null && !copy.containsKey(HitBuilders.SCREEN_NAME)) {
            copy.put(HitBuilders.SCREEN_NAME, screenName);
        }
        hits.add(copy);
        if (hits.size() > MAX_HITS) {
            hits.remove(0);
        }
    }
}
