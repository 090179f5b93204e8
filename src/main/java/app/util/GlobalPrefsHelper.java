/*
 * Use case that, at construction, opens the private SharedPreferences file "globalValue" from the
 * given activity. Kotlin's Intrinsics checks reject a null activity and a null preferences result.
 */
package app.util;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;

import app.common.base.UseCase;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalPrefsHelper extends UseCase {
    public static final int DEFAULT_INDEX = 0;

    public GlobalPrefsHelper(Activity _activity) {
        super();
        // Throws before any preferences are opened if _activity is null.
        Intrinsics.checkNotNullParameter(_activity, "_activity");
        SharedPreferences sharedPreferences = _activity.getSharedPreferences("globalValue", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026UE, Context.MODE_PRIVATE)");
    }
}
