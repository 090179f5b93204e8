package com.quanetix.chat.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the KF SDK's services: a start the system refuses (an app in the background may not start services) is
 * logged and dropped, the caller goes on.
 */
public final class StServiceUtils {
    private StServiceUtils() {
    }

    public static void safeStartService(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (IllegalStateException | SecurityException e) {
            LogUtils.i("startService refused: " + intent.getComponent(), e);
        }
    }
}
