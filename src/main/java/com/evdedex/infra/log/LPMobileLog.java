package com.evdedex.infra.log;

import android.util.Log;

/**
 * The messaging SDK's logger: writes to logcat under the caller's tag.
 */
public final class LPMobileLog {

    private LPMobileLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /** A sub-tag (e.g. the component) ahead of the message. */
    public static void d(String tag, String subTag, String message) {
        Log.d(tag, subTag + ": " + message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String tag, Throwable throwable) {
        Log.w(tag, throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
