/*
 * Reads and writes the biometric prompt flag under the key "KeyPromptBiometric" through
 * BasePreference, passing 0 as its int argument.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricPromptPreference extends BasePreference {
    public BiometricPromptPreference(SharedPreferences preferences) {
        super(preferences, "KeyPromptBiometric", 0);
        Intrinsics.checkNotNullParameter(preferences, "preferences");
    }
}
