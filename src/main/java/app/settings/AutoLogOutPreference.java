/*
 * Reads and writes the auto-logout flag under the key "KeySettingAutoLogOut" through
 * BasePreference, passing 0 as its int argument.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AutoLogOutPreference extends BasePreference {
    public AutoLogOutPreference(SharedPreferences preferences) {
        super(preferences, "KeySettingAutoLogOut", 0);
        Intrinsics.checkNotNullParameter(preferences, "preferences");
    }
}
