package app.popup;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

/**
 * Shows the biometric prompt for the prompter (posted 100 ms after showBiometricPrompt; was
 * the chat dialog package's merged runnable, kind 13): any earlier prompt is cancelled first, so the
 * prompter holds one prompt at a time.
 */
public final class BiometricPromptTask implements Runnable {
    public final BiometricPrompter prompter;
    public final FragmentActivity activity;
    public final BiometricPrompt.PromptInfo promptInfo;

    public BiometricPromptTask(BiometricPrompter prompter, FragmentActivity activity, BiometricPrompt.PromptInfo promptInfo) {
        this.prompter = prompter;
        this.activity = activity;
        this.promptInfo = promptInfo;
    }

    @Override
    public final void run() {
        BiometricPrompt previousPrompt = prompter.executor;
        if (previousPrompt != null) {
            previousPrompt.cancelAuthentication();
        }
        Executor executor = ContextCompat.getMainExecutor(activity);
        BiometricPrompt prompt = new BiometricPrompt(activity, executor, new BiometricResultCallback(prompter));
        prompter.executor = prompt;
        prompt.authenticate(promptInfo);
    }
}
