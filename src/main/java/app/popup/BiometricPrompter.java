/*
 * Builds a BiometricPrompt.PromptInfo for MainActivity and shows it through a BiometricPromptTask
 * posted 100 ms later. The allowed authenticators depend on the API level. They are checked
 * against the combination and negative-button rules that PromptInfo.Builder enforces, so an
 * invalid setup throws here with a readable message. canAuthenticate is a separate static check on
 * the biometric hardware state. The public callback and executor fields are not assigned in this
 * class.
 */
package app.popup;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.v9.app.MainActivity;
import com.selvenia.v9.R;
import androidx.biometric.BiometricPrompt;

public final class BiometricPrompter {

    public ValueCallback callback;
    public BiometricPrompt executor;

    public static boolean canAuthenticate(Context context) {
        // The AndroidX BiometricManager returns 0 (BIOMETRIC_SUCCESS) when authentication is
        // possible; any other status code gives false.
        return androidx.biometric.BiometricManager.from(context).canAuthenticate() == 0;
    }

    public final void showBiometricPrompt(String title, String subtitle, MainActivity activity) {
        String negativeText;
        int allowedAuthenticators;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 30+, 32783 is BIOMETRIC_STRONG (15) | DEVICE_CREDENTIAL (32768), so the system
        // offers its own PIN fallback and no negative text is set. Older APIs use strong
        // biometrics alone with a Cancel button.
        if (sdkInt >= 30) {
            allowedAuthenticators = 32783;
            negativeText = null;
        } else {
            negativeText = activity.getString(R.string.alert_btn_cancel);
            allowedAuthenticators = 15;
        }

        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        // For example, 32783 would be rejected on API 29 by isSupportedCombination, but that value
        // is only chosen on API 30 and above.
        if (!isSupportedCombination(allowedAuthenticators)) {
            throw new IllegalArgumentException("Authenticator combination is unsupported on API " + sdkInt + ": " + (allowedAuthenticators == 15 ? "BIOMETRIC_STRONG" : allowedAuthenticators == 255 ? "BIOMETRIC_WEAK" : allowedAuthenticators == 32768 ? "DEVICE_CREDENTIAL" : allowedAuthenticators == 32783 ? "BIOMETRIC_STRONG | DEVICE_CREDENTIAL" : allowedAuthenticators == 33023 ? "BIOMETRIC_WEAK | DEVICE_CREDENTIAL" : String.valueOf(allowedAuthenticators)));
        }

        // 32783 & 32768 = 32768, which is non-zero, so device credential counts as allowed; 15 &
        // 32768 = 0.
        boolean isDeviceCredentialAllowed = allowedAuthenticators != 0 && (allowedAuthenticators & androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL) != 0;
        // Exactly one of negative text or device credential must be present. Both combinations
        // chosen above pass: API 30+ has a credential and null text, and older APIs have text and
        // no credential.
        if (TextUtils.isEmpty(negativeText) && !isDeviceCredentialAllowed) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        if (!TextUtils.isEmpty(negativeText) && isDeviceCredentialAllowed) {
            throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
        }

        // setConfirmationRequired(true) asks the system for an explicit confirm tap after a
        // passive biometric match such as a face.
        BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder().setTitle(title).setSubtitle(subtitle).setNegativeButtonText(negativeText).setConfirmationRequired(true).setAllowedAuthenticators(allowedAuthenticators).build();
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one (normally the main thread).
        new Handler().postDelayed(new BiometricPromptTask(this, activity, info), 100L);
    }

    /**
     * The combinations BiometricPrompt accepts: strong or weak biometrics (weak also with device
     * credential) everywhere, device credential alone from API 30, strong with device credential
     * except on API 28 and 29.
     */
    private static boolean isSupportedCombination(int authenticators) {
        switch (authenticators) {
            case 15:
            case 255:
            case 33023:
                return true;
            case 32768:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
            case 32783:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.P || Build.VERSION.SDK_INT > Build.VERSION_CODES.Q;
            default:
                // A value of 0 means no authenticator set was given; the builder accepts it. Every
                // other value is unsupported.
                return authenticators == 0;
        }
    }
}
