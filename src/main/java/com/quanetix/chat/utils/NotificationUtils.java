package com.quanetix.chat.utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The KF SDK's notifications (of messages that came while the chat was not shown).
 */
public final class NotificationUtils {
    private NotificationUtils() {
    }

    public static void cancleAllNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
