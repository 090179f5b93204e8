// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served): keeps the user id of the
// crash reports in memory.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile String userId = "";

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        this.userId = identifier == null ? "" : identifier;
    }

    /** The user id the next report would carry. */
    public String getUserId() {
        return this.userId;
    }
}
