/*
 * Keeps one analytics tracker for the whole process: the first call to getDefaultTracker builds it
 * from the ga_tracking_id string, later calls reuse it, and synchronized stops two racing first
 * calls from each making one.
 */
package com.fentedex;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application; holds the one analytics Tracker that every screen sends through.
 */
public class FenteDex extends Application {
    private Tracker mTracker;

    /**
     * Made on the first call and returned again on every later one.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        }
        return mTracker;
    }
}
