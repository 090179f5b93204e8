/*
 * Same biometric prompt flag and key "KeyPromptBiometric" as BiometricPromptPreference. Only its
 * int argument, 1, differs.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricPromptPreferenceAlt extends BasePreference {
    public BiometricPromptPreferenceAlt(SharedPreferences preferences) {
        super(preferences, "KeyPromptBiometric", 1);
        Intrinsics.checkNotNullParameter(preferences, "preferences");
    }
}
