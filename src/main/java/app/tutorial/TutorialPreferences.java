/*
 * Wraps a non-null SharedPreferences as a UseCase. The constructor fails at once if the
 * preferences argument is null.
 */
package app.tutorial;

import android.content.SharedPreferences;

import app.common.base.UseCase;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialPreferences extends UseCase {
    public final SharedPreferences preferences;

    public TutorialPreferences(SharedPreferences preferences) {
        super();
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
    }
}
