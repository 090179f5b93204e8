/*
 * Reads and writes the notification flag under the key "KeySettingNotification" through
 * BasePreference, passing 0 as its int argument.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPreference extends BasePreference {
    public NotificationPreference(SharedPreferences preferences) {
        super(preferences, "KeySettingNotification", 0);
        Intrinsics.checkNotNullParameter(preferences, "preferences");
    }
}
