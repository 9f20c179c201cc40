/*
 * Sends analytics hits (events and screen views) through the app tracker that the Application
 * subclass provides, and writes most of them to the debug log. Every method casts the given
 * Application to PcEstimateApplication, so any other Application type throws a ClassCastException
 * before anything is sent. Missing inputs are normalised rather than rejected: a negative resource
 * id or a null or empty string becomes an empty field, and a negative value becomes 0. A screen
 * name set on the tracker stays on it for later hits, which is why the combined method clears it
 * afterwards.
 */
package com.selmedor.estimate.util;

import android.app.Application;
import android.text.TextUtils;

import com.selmedor.estimate.PcEstimateApplication;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsTracker {

    /**
     * Takes string resource ids, and a negative id leaves that field empty, e.g. label -1 sends an
     * empty label. The strings are looked up a second time for the log line below.
     */
    public static void sendEventTracker(Application application, int category, int action, int label) {
        ((PcEstimateApplication) application).getTracker(PcEstimateApplication.TrackerType.APP_TRACKER)
                .send(new HitBuilders.EventBuilder()
                        .setCategory(category < 0 ? "" : application.getString(category))  //category
                        .setAction(action < 0 ? "" : application.getString(action))  //action
                        .setLabel(label < 0 ? "" : application.getString(label))    // label(optional)
                        .build());
        Logger.d("cate=%s, action=%s, label=%s", category >= 0 ? application.getString(category) : "",
                action >= 0 ? application.getString(action) : "",
                label >= 0 ? application.getString(label) : "");
    }

    /**
     * The name is stored on the shared tracker, so every hit sent after this also carries it until
     * another name is set.
     */
    public static void sendScreenView(Application application, String screenName) {
        Tracker tracker = ((PcEstimateApplication) application).getTracker(PcEstimateApplication.TrackerType.APP_TRACKER);
        // screenName을 예를 들어 Home으로 지정
        tracker.setScreenName(screenName);
        // 새로운 screen view 전송
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        Logger.d("screenName=" + screenName);
    }

    public static void sendEventTracker(Application application, String cateogry, String action, String label) {
        ((PcEstimateApplication) application).getTracker(PcEstimateApplication.TrackerType.APP_TRACKER)
                .send(new HitBuilders.EventBuilder()
                        .setCategory(TextUtils.isEmpty(cateogry) ? "" : cateogry)  //category
                        .setAction(TextUtils.isEmpty(action) ? "" : action)  //action
                        .setLabel(TextUtils.isEmpty(label) ? "" : label)    // label(optional)
                        .build());
        Logger.d("cate=%s, action=%s, label=%s", cateogry, action, label);

    }

    /**
     * Sends a numeric value instead of a label; a value of -5 is sent and logged as 0.
     */
    public static void sendEventTracker(Application application, String cateogry, String action, int value) {
        ((PcEstimateApplication) application).getTracker(PcEstimateApplication.TrackerType.APP_TRACKER)
                .send(new HitBuilders.EventBuilder()
                        .setCategory(TextUtils.isEmpty(cateogry) ? "" : cateogry)  //category
                        .setAction(TextUtils.isEmpty(action) ? "" : action)  //action
                        .setValue(value < 0 ? 0 : value)
                        .build());
        Logger.d("cate=%s, action=%s, value=%d", cateogry, action, value < 0 ? 0 : value);
    }

    /**
     * Label and value together, with the same clamping: a value of -1 is sent as 0.
     */
    public static void sendEventTracker(Application application, String cateogry, String action, String label, int value) {
        ((PcEstimateApplication) application).getTracker(PcEstimateApplication.TrackerType.APP_TRACKER)
                .send(new HitBuilders.EventBuilder()
                        .setCategory(TextUtils.isEmpty(cateogry) ? "" : cateogry)  //category
                        .setAction(TextUtils.isEmpty(action) ? "" : action)  //action
                        .setLabel(TextUtils.isEmpty(label) ? "" : label)    // label(optional)
                        .setValue(value < 0 ? 0 : value)
                        .build());
        Logger.d("cate=%s, action=%s, label=%s, value=%d", cateogry, action, label, value < 0 ? 0 : value);

    }

    /**
     * screen view를 보낸 뒤 이벤트를 보내고 screenName을 초기화함.
     */
    public static void sendEventTrackerMultiple(Application application, String screenName, String cateogry, String action, String label) {
        Tracker tracker = ((PcEstimateApplication) application).getTracker(PcEstimateApplication.TrackerType.APP_TRACKER);
        // screenName을 예를 들어 Home으로 지정
        tracker.setScreenName(screenName);
        // 새로운 screen view 전송
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        // The event uses the same tracker right after the screen view, so it goes out while the
        // screen name is still set.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(TextUtils.isEmpty(cateogry) ? "" : cateogry)  //category
                .setAction(TextUtils.isEmpty(action) ? "" : action)  //action
                .setLabel(TextUtils.isEmpty(label) ? "" : label)    // label(optional)
                .build());
        // Clearing the name stops later hits from this shared tracker from being tagged with this
        // screen.
        tracker.setScreenName(null);

    }
}
