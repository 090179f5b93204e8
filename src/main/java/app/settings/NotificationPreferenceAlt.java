/*
 * Same notification flag and key "KeySettingNotification" as NotificationPreference. Only its int
 * argument, 1, differs.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPreferenceAlt extends BasePreference {
    public NotificationPreferenceAlt(SharedPreferences preferences) {
        super(preferences, "KeySettingNotification", 1);
        Intrinsics.checkNotNullParameter(preferences, "preferences");
    }
}
