package prefs;

import android.content.SharedPreferences;

import app.ui.support.p_2;

public final class PreferenceStore {

    /**
     * Only checks the argument; the preferences are not stored.
     */
    public PreferenceStore(SharedPreferences preferences) {
        p_2.i(preferences, "preferences");
    }
}
