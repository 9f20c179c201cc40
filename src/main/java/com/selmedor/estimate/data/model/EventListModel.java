/*
 * Plain read-only record of an event: its category sequence, name and URL, all kept as strings
 * with no setters.
 */
package com.selmedor.estimate.data.model;

public class EventListModel {
    String eventCategorySeq;
    String eventName;
    String eventUrl;

    public String getEventCategorySeq() {
        return eventCategorySeq;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventUrl() {
        return eventUrl;
    }
}
