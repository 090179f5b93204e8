/*
 * Full-screen lock that waits for a biometric result and either unlocks or, after three counted
 * failures, locks biometrics and logs out. It shows no app bar or bottom nav and swallows the back
 * key. onResume resets the shared prompter and, if the auto-prompt setting is on, posts
 * FragmentAction variant 0 to the UI thread. The outcome arrives in onValue, which drives the view
 * model. The two buttons go to FragmentClickListener variants 0 and 1, and logoutStatus and
 * loginStatus are observed through FragmentResultLambda variants 0 and 3.
 */
package com.v9.app.ui.autolock;

import android.app.Activity;

import app.common.base.BaseFragment;

import app.popup.BiometricPrompter;
import app.popup.ValueCallback;

import data.prefs.PreferenceValues;
import com.selvenia.v9.R;

import app.databinding2.TwoButtonBinding;

import androidx.biometric.BiometricPrompt;


import app.velderio.ui.KoinLazyResolver;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;


import app.campaign2.ForwardingObserver;

import app.passcode.FragmentAction;
import app.passcode.FragmentClickListener;
import app.passcode.FragmentResultLambda;
import app.passcode.PasscodeLogoutViewModel;

import data.prefs.AppLockPreferences;

import androidx.activity.OnBackPressedCallback;

public final class BiometricAutoLockFragment extends BaseFragment<PasscodeLogoutViewModel, TwoButtonBinding> implements ValueCallback {
    public static final int DEFAULT_VALUE3 = 0;
    /**
     * Resolved once on first getValue under a lock and then shared by onResume and onValue. It is
     * cast to BiometricPrompter at each use.
     */
    public final Lazy biometricHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLazyResolver(this, 6));
    /**
     * Counts failures reported to onValue, excluding error code 10. Because the check is == 3,
     * only the third failure triggers lockout; a fourth or later failure just increments.
     */
    public int failedAttempts;

    @Override
    public boolean isShowAppBar() {
        return false;
    }

    @Override
    public boolean isShowBottomNav() {
        return false;
    }

    @Override
    public Integer getAppBarTitle() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_biometric_auto_lock;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        TwoButtonBinding binding = getBinding();
        if (binding != null) {
            // Clears the prompter's callback and executor on every resume. Until a new prompt sets
            // them again, onValue sees a null executor and skips cancelling.
            BiometricPrompter prompter = (BiometricPrompter)this.biometricHolder.getValue();
            prompter.callback = null;
            prompter.executor = null;
            // With auto-prompt off, no prompt is posted here.
            if (!getViewModel().authenticationUseCase.isAutoPromptBiometricScan()) {
                return;
            }
            Activity activity = getActivity();
            // A fragment detached from its activity posts nothing.
            if (activity != null) {
                activity.runOnUiThread(new FragmentAction(this, 0));
            }
        }
    }

    @Override // app.common.base.BaseFragment
    public void setupViews() {
        // The lock screen keeps the back key: pressing it does nothing.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
        TwoButtonBinding binding = getBinding();
        if (binding != null) {
            FragmentClickListener firstListener = new FragmentClickListener(this, 0);
            binding.firstButton.setOnClickListener(firstListener);
            FragmentClickListener secondListener = new FragmentClickListener(this, 1);
            binding.secondButton.setOnClickListener(secondListener);
        }
    }

    @Override
    public void setupObservers() {
        // Both observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        ForwardingObserver logoutObserver = new ForwardingObserver(12, new FragmentResultLambda(this, 0));
        getViewModel().logoutStatus.observe(this.getViewLifecycleOwner(), logoutObserver);
        ForwardingObserver loginObserver = new ForwardingObserver(13, new FragmentResultLambda(this, 3));
        getViewModel().loginStatus.observe(this.getViewLifecycleOwner(), loginObserver);
    }

    @Override // app.popup.ValueCallback
    public void onValue(boolean success, Integer errorCode) {
        // Success unlocks through the view model and leaves failedAttempts unchanged.
        if (success) {
            PasscodeLogoutViewModel viewModel = this.getViewModel();
            viewModel.onUnlocked();
        }
        else if (errorCode != null && errorCode == 10) {
            // Error code 10 does not count as a failed attempt.
        }
        else {
            // Example: failures one and two only raise the count to 1 and 2. The third makes it 3
            // and runs the lockout below.
            ++this.failedAttempts;
            if (this.failedAttempts == 3) {
                BiometricPrompter prompter = (BiometricPrompter)this.biometricHolder.getValue();
                BiometricPrompt executor = prompter.executor;
                // The cancel only runs when a prompt object exists.
                if (executor != null) {
                    executor.cancelAuthentication();
                }
                AppLockPreferences preferences = this.getViewModel().authenticationUseCase;
                String lockedKey = preferences.biometricLockKey;
                Boolean locked = Boolean.TRUE;
                // The biometric lock flag is stored as true under the key from
                // authenticationUseCase before logout is requested.
                PreferenceValues.putValue(preferences.preferences, lockedKey, locked);
                PasscodeLogoutViewModel viewModel = this.getViewModel();
                viewModel.logout();
            }
        }
    }
}
