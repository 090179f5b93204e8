package com.selvenia.v9.view.spotlight;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences of the login spotlight tour and of the per-product XJ notice ("don't show again"): one
 * preferences file, with one flag per product.
 */
public class PreferencesManager {

    private static final String PREFERENCES_NAME = "SpotlightViewPreferences";
    private static final String KEY_XJ_DIALOG = "xj_dialog_disabled_";

    private final SharedPreferences mPreferences;

    public PreferencesManager(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean isXjDialogDisabled(String product) {
        return mPreferences.getBoolean(KEY_XJ_DIALOG + product, false);
    }

    public void setXJDialogDisabled(String product, boolean disabled) {
        mPreferences.edit().putBoolean(KEY_XJ_DIALOG + product, disabled).apply();
    }

    /** Clears every stored flag, so the tour (and each notice) shows again. */
    public void resetAll() {
        mPreferences.edit().clear().apply();
    }
}
