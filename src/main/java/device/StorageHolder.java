/*
 * Holds an Android Context and a SharedPreferences instance as public final fields of a UseCase.
 * The constructor rejects null for either one, and the class adds no methods.
 */
package device;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.common.base.UseCase;

public final class StorageHolder extends UseCase {
    public final Context context;
    public final SharedPreferences preferences;

    public StorageHolder(Context context, SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.context = context;
        this.preferences = preferences;
    }
}
