/*
 * Wraps android.util.Log at the verbose, debug, info, warn and error levels under a single tag.
 * Every method writes only while isDebug is true. Each level also has an overload that can split a
 * long message into consecutive entries of at most maxLogSize characters.
 */
package com.selvenia.v9.tool;

import android.util.Log;

public class SelveniaLog {
    /**
     * Uses the fully qualified class name, so every entry from these wrappers shares one tag.
     */
    private static final String TAG = SelveniaLog.class.getName();
    /**
     * Chunk length in characters for the isShowAll overloads.
     */
    private static int maxLogSize = 1000;
    /**
     * As a static boolean it starts false, and while it stays false every logging method does
     * nothing; isDevMode reports it.
     */
    private static boolean isDebug;

    public static void v(String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }

    public static void v(String msg, boolean isShowAll) {
        if (isDebug) {
            if (isShowAll) {
                // The loop runs length / maxLogSize + 1 times. With 2500 characters it logs
                // 0-1000, 1000-2000 and 2000-2500. With exactly 2000 characters, or with an empty
                // message, the last pass logs an empty substring.
                for (int i = 0; i <= msg.length() / maxLogSize; i++) {
                    int start = i * maxLogSize;
                    int end = (i + 1) * maxLogSize;
                    end = end > msg.length() ? msg.length() : end;
                    Log.v(TAG, msg.substring(start, end));
                }
            } else {
                Log.v(TAG, msg);
            }
        }
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void d(String msg, boolean isShowAll) {
        if (isDebug) {
            if (isShowAll) {
                for (int i = 0; i <= msg.length() / maxLogSize; i++) {
                    int start = i * maxLogSize;
                    int end = (i + 1) * maxLogSize;
                    end = end > msg.length() ? msg.length() : end;
                    Log.d(TAG, msg.substring(start, end));
                }
            } else {
                Log.d(TAG, msg);
            }
        }
    }

    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void i(String msg, boolean isShowAll) {
        if (isDebug) {
            if (isShowAll) {
                for (int i = 0; i <= msg.length() / maxLogSize; i++) {
                    int start = i * maxLogSize;
                    int end = (i + 1) * maxLogSize;
                    end = end > msg.length() ? msg.length() : end;
                    Log.i(TAG, msg.substring(start, end));
                }
            } else {
                Log.i(TAG, msg);
            }
        }
    }

    public static void w(String msg) {
        if (isDebug)
            Log.w(TAG, msg);
    }

    public static void w(String msg, boolean isShowAll) {
        if (isDebug) {
            if (isShowAll) {
                for (int i = 0; i <= msg.length() / maxLogSize; i++) {
                    int start = i * maxLogSize;
                    int end = (i + 1) * maxLogSize;
                    end = end > msg.length() ? msg.length() : end;
                    Log.w(TAG, msg.substring(start, end));
                }
            } else {
                Log.w(TAG, msg);
            }
        }
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void e(String msg, boolean isShowAll) {
        if (isDebug) {
            if (isShowAll) {
                for (int i = 0; i <= msg.length() / maxLogSize; i++) {
                    int start = i * maxLogSize;
                    int end = (i + 1) * maxLogSize;
                    end = end > msg.length() ? msg.length() : end;
                    Log.e(TAG, msg.substring(start, end));
                }
            } else {
                Log.e(TAG, msg);
            }
        }
    }

    /**
     * Exposes the same flag that gates logging, so callers can branch on it.
     */
    public static boolean isDevMode(){
        return isDebug;
    }
}
