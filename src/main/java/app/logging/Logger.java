/*
 * Static logging front end: each call first passes the message to every registered listener with a
 * numeric level (debug 4, warn 2, error 1), then writes it to Android's Log under the given tag.
 */
package app.logging;

import android.util.Log;

import java.util.ArrayList;

import logsink.LogListener;

import kotlin.jvm.internal.Intrinsics;

public abstract class Logger {
    public static final ArrayList<LogListener> listeners = new ArrayList<>();

    public static void debug(String tag, String message) {
        // A null message throws here, before any listener or Log call sees it.
        Intrinsics.checkNotNull(message, "message");
        for (LogListener listener : listeners) {
            listener.log(4, message);
        }
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Intrinsics.checkNotNull(message, "message");
        for (LogListener listener : listeners) {
            listener.log(1, message);
        }
        Log.e(tag, message);
    }

    public static void warn(String tag, String message) {
        Intrinsics.checkNotNull(message, "message");
        for (LogListener listener : listeners) {
            listener.log(2, message);
        }
        Log.w(tag, message);
    }
}
