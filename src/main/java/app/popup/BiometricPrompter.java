package app.popup;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.v9.app.MainActivity;
import com.selvenia.v9.R;
import app.chat.dialog.DispatchRunnable;
import androidx.biometric.BiometricPrompt;

public final class BiometricPrompter {

    public ValueCallback callback;
    public BiometricPrompt executor;

    /**
     * True only when the checker's status is 0, meaning authentication is available.
     */
    public static boolean canAuthenticate(Context context) {
        return new androidx.biometric.u_2(new androidx.biometric.t_2(context, 0)).a() == 0;
    }

    public final void showBiometricPrompt(String title, String subtitle, MainActivity activity) {
        String negativeText;
        int allowedAuthenticators;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 30 and above device credential is allowed together with strong biometrics, so
        // there must be no cancel button; older APIs use strong biometrics only with a cancel
        // label.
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
        if (!m4.d1_2.Z(allowedAuthenticators)) {
            throw new IllegalArgumentException("Authenticator combination is unsupported on API " + sdkInt + ": " + (allowedAuthenticators == 15 ? "BIOMETRIC_STRONG" : allowedAuthenticators == 255 ? "BIOMETRIC_WEAK" : allowedAuthenticators == 32768 ? "DEVICE_CREDENTIAL" : allowedAuthenticators == 32783 ? "BIOMETRIC_STRONG | DEVICE_CREDENTIAL" : allowedAuthenticators == 33023 ? "BIOMETRIC_WEAK | DEVICE_CREDENTIAL" : String.valueOf(allowedAuthenticators)));
        }

        boolean isDeviceCredentialAllowed = allowedAuthenticators != 0 && m4.d1_2.Y(allowedAuthenticators);
        // The prompt demands exactly one way out: a negative button or device credential, never
        // both and never neither.
        if (TextUtils.isEmpty(negativeText) && !isDeviceCredentialAllowed) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        if (!TextUtils.isEmpty(negativeText) && isDeviceCredentialAllowed) {
            throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
        }

        androidx.biometric.w_2 info = new androidx.biometric.w_2(title, subtitle, null, negativeText, true, false, allowedAuthenticators);
        // Shown after 100 ms on the calling thread's looper, so this must be called from a thread
        // with a looper.
        new Handler().postDelayed(new DispatchRunnable(this, activity, 13, info), 100L);
    }
}
