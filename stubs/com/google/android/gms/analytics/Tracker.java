// Stand-in for Google's analytics SDK, which no registry here serves. With no analytics server,
// send writes each hit, with the screen name that was set, to the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private static final String TAG = "Tracker";
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Adds only &cd and &tid, while the SDK's send also adds fields such as the client id.
     */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new TreeMap<>(params);
        hit.put("&cd", screenName);
        hit.put("&tid", trackingId);
        Log.i(TAG, "hit " + hit);
    }
}
