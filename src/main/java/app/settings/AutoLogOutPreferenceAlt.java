/*
 * Same auto-logout flag and key "KeySettingAutoLogOut" as AutoLogOutPreference, through
 * BasePreference. Only its int argument, 1, differs.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AutoLogOutPreferenceAlt extends BasePreference {
    public AutoLogOutPreferenceAlt(SharedPreferences preferences) {
        super(preferences, "KeySettingAutoLogOut", 1);
        Intrinsics.checkNotNullParameter(preferences, "preferences");
    }
}
