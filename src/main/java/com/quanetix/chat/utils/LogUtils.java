package com.quanetix.chat.utils;

import android.util.Log;

/**
 * The KF SDK's logger.
 */
public final class LogUtils {

    private static final String TAG = "kefu";

    private LogUtils() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
