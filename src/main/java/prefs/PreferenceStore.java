/*
 * Keeps no fields; its constructor only rejects a null SharedPreferences argument.
 */
package prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {

    public PreferenceStore(SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
    }
}
