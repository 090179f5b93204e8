package app.popup;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

/**
 * The biometric prompt's outcome for the prompter's ValueCallback: a success is (true, null), an
 * error (false, its error code; 10 is the user's cancel), a rejected scan (false, null).
 */
public final class BiometricResultCallback extends BiometricPrompt.AuthenticationCallback {
    private final BiometricPrompter prompter;

    public BiometricResultCallback(BiometricPrompter prompter) {
        this.prompter = prompter;
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        if (prompter.callback != null) {
            prompter.callback.onValue(true, null);
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        if (prompter.callback != null) {
            prompter.callback.onValue(false, errorCode);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        if (prompter.callback != null) {
            prompter.callback.onValue(false, null);
        }
    }
}
