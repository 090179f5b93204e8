/*
 * Keeps one Context in a static field shared by all callers; getApplicationContext returns null
 * until setApplicationContext runs.
 */
package com.quanetix.chat.api.apiUtils;

import android.content.Context;

public class KFApp {
    private static Context mApplicationContext;
    public static Context getApplicationContext() {
        return mApplicationContext;
    }
    public static void setApplicationContext(Context context) {
        mApplicationContext = context;
    }
}
