// Stand-in for Google Analytics for Android (com.google.android.gms.analytics), which no registry
// serves any more: only the members this app calls. Nothing is sent over the network.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Builders for the hit maps passed to Tracker.send. */
public class HitBuilders {

    /** An event hit: category, action, optional label and value. */
    public static class EventBuilder {
        private final Map<String, String> map = new HashMap<String, String>();

        public EventBuilder setCategory(String category) {
            map.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            map.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            map.put("&el", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            map.put("&ev", Long.toString(value));
            return this;
        }

        public Map<String, String> build() {
            return map;
        }
    }

    /** A screen view hit; the screen name comes from the tracker. */
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            return new HashMap<String, String>();
        }
    }
}
