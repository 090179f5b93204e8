/*
 * A preference wrapper over the given shared preferences, bound to the unread-message key with 0
 * as the base constructor's third argument.
 */
package chat2;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.settings.BasePreference;

public final class PreferencesStore extends BasePreference {
	public PreferencesStore(SharedPreferences preferences) {
		super(preferences, "KeyHasUnreadCSMessage", 0);
		Intrinsics.checkNotNullParameter(preferences, "preferences");
	}
}
