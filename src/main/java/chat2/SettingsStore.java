/*
 * A preference wrapper over the given shared preferences, bound to the same unread-message key but
 * with 1 as the base constructor's third argument.
 */
package chat2;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.settings.BasePreference;

public final class SettingsStore extends BasePreference {
	public SettingsStore(SharedPreferences preferences) {
		super(preferences, "KeyHasUnreadCSMessage", 1);
		Intrinsics.checkNotNullParameter(preferences, "preferences");
	}
}
