package app.util;

import android.app.Activity;
import android.content.SharedPreferences;

import support.LangUtils;

/**
 * Opens the "globalValue" preferences in private mode, which is mode 0.
 */
public final class GlobalPrefsHelper extends androidx.appcompat.app.a_2 {
    public static final int DEFAULT_INDEX = 0;

    public GlobalPrefsHelper(Activity _activity) {
        super();
        LangUtils.requireParameter(_activity, "_activity");
        // The preferences object is checked for null here but is not stored in any field.
        SharedPreferences sharedPreferences = _activity.getSharedPreferences("globalValue", 0);
        LangUtils.requireValue(sharedPreferences, "context.getSharedPrefere\u2026UE, Context.MODE_PRIVATE)");
    }
}
