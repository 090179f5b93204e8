// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served): keeps the logged events in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics sInstance;

    /** The events logged so far, in order; each is the event name and its parameters (null when none). */
    private final List<Object[]> mEvents = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (mEvents) {
            mEvents.add(new Object[]{name, params == null ? null : new Bundle(params)});
        }
    }

    public List<Object[]> getLoggedEvents() {
        synchronized (mEvents) {
            return new ArrayList<>(mEvents);
        }
    }
}
