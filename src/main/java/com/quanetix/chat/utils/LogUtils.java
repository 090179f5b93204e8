package com.quanetix.chat.utils;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * The KF SDK's logger. Failed requests are also kept as local records (one line each: the kind, then the details)
 * until the log collection sends them (getLogContent) and clears them.
 */
public final class LogUtils {

    private static final String TAG = "kefu";

    private LogUtils() {
    }

    private static final StringBuilder localLog = new StringBuilder();

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void i(String message, Throwable error) {
        Log.i(TAG, message, error);
    }

    public static void i2Local(Context context, Map<String, String> details, String kind) {
        i2Local(details, kind);
    }

    public static void i2Local(Map<String, String> details, String kind) {
        synchronized (localLog) {
            localLog.append(kind).append(' ').append(details).append('\n');
        }
    }

    public static String getLogContent() {
        synchronized (localLog) {
            return localLog.toString();
        }
    }

    public static void clearAllLog() {
        synchronized (localLog) {
            localLog.setLength(0);
        }
    }
}
