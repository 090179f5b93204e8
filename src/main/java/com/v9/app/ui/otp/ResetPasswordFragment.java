/*
 * Password entry screen that submits a new password together with one of two kinds of credential
 * taken from its navigation arguments. setupViews binds both password inputs to the
 * ForgotPasswordViewModel and shares one validation action between them. The right-hand button
 * then launches a view-model coroutine, chosen by which arguments are present. The outcome arrives
 * through resetPasswordResult and is handled by ResetPasswordDialogAction. Back navigation also
 * depends on the arguments: with forceUpdatetoken set it pops one screen, otherwise it unwinds to
 * otpMethodInputFragment.
 */
package com.v9.app.ui.otp;

import app.common.base.BaseInputFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.v9.app.common.view.V9InputView;
import com.selvenia.v9.R;

import app.databinding2.PasswordInputsBinding;

import app.dispatch3.ActionDispatcher;

import app.lobby.events.FragmentArgumentsSupplier;


import androidx.navigation.NavArgsLazy;

import app.model.StringHandlerReference;

import app.profile.ChangeObserver;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import app.auth.verification.ForgotPasswordViewModel;
import app.auth.verification.LoadUrlContinuation;
import app.auth.verification.RequestOtpCoroutine;
import app.auth.verification.ResetPasswordDialogAction;
import app.auth.verification.ResetPasswordFragmentArgs;

public final class ResetPasswordFragment extends BaseInputFragment<ForgotPasswordViewModel, PasswordInputsBinding> {
    public static final int $stable = 0;
    /**
     * Parsed on first access from the bundle given by FragmentArgumentsSupplier; the back handler
     * and the submit handler both read token, public key and forceUpdatetoken from it.
     */
    public final NavArgsLazy argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ResetPasswordFragmentArgs.class), new FragmentArgumentsSupplier(this, 17));
    /**
     * A single instance serves as the onValidated callback of both password inputs, and setupViews
     * also runs it directly.
     */
    public final ActionDispatcher validationAction = new ActionDispatcher(25, this);

    @Override
    public final boolean onRequestPopBackStackHandled() {
        // A present forceUpdatetoken chooses a single pop; without it the stack is unwound to
        // otpMethodInputFragment.
        if (((ResetPasswordFragmentArgs) argsLazy.getValue()).getForceUpdatetoken() != null) {
            popToBackStack();
        } else {
            popToBackStackUntil(R.id.otpMethodInputFragment);
        }
        // Returns true on both branches.
        return true;
    }

    @Override
    public final void onRightButtonClicked() {
        PasswordInputsBinding passwordInputsBinding = getBinding();
        if (passwordInputsBinding != null) {
            NavArgsLazy argsLazy = this.argsLazy;
            String token = ((ResetPasswordFragmentArgs) argsLazy.getValue()).getToken();
            String resetKey = ((ResetPasswordFragmentArgs) argsLazy.getValue()).getPublicKey();
            String forceUpdatetoken = ((ResetPasswordFragmentArgs) argsLazy.getValue()).getForceUpdatetoken();
            V9InputView v9InputView = passwordInputsBinding.passwordView;
            // The token plus public key pair takes precedence over forceUpdatetoken, and if
            // neither set is present the tap does nothing. Only passwordView's value is sent;
            // confirmPasswordView is not read here.
            if (token != null && resetKey != null) {
                ForgotPasswordViewModel forgotPasswordViewModel = getViewModel();
                String value = v9InputView.getValue();
                forgotPasswordViewModel.getClass();
                // Throws if the input view returns null instead of a string, before any coroutine
                // is launched.
                Intrinsics.checkNotNullParameter(value, "password");
                // Runs in viewModelScope, so the request is cancelled when the view model is
                // cleared rather than when this view is destroyed.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(forgotPasswordViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUrlContinuation(forgotPasswordViewModel, value, token, resetKey));
            } else if (forceUpdatetoken != null) {
                ForgotPasswordViewModel forgotPasswordViewModel2 = getViewModel();
                String value2 = v9InputView.getValue();
                forgotPasswordViewModel2.getClass();
                Intrinsics.checkNotNullParameter(value2, "password");
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(forgotPasswordViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestOtpCoroutine(forgotPasswordViewModel2, value2, forceUpdatetoken));
            }
        }
    }

    @Override
    public final void setupObservers() {
        // Bound to the view lifecycle owner, so results stop arriving once the view is destroyed,
        // and a recreated view registers again.
        getViewModel().resetPasswordResult.observe(getViewLifecycleOwner(), new ChangeObserver(21, new ResetPasswordDialogAction(this, 2)));
    }

    @Override
    public final void setupViews() {
        PasswordInputsBinding passwordInputsBinding = getBinding();
        if (passwordInputsBinding != null) {
            String string = getString(R.string.done);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.done)");
            // The right-hand button text is set here; isShowRightButton returning true makes the
            // button, and with it onRightButtonClicked, available.
            setRightButtonText(string);
            V9InputView v9InputView = passwordInputsBinding.passwordView;
            ActionDispatcher actionDispatcher = this.validationAction;
            v9InputView.setOnValidated((kotlin.jvm.functions.Function0) actionDispatcher);
            V9InputView v9InputView2 = passwordInputsBinding.confirmPasswordView;
            v9InputView2.setOnValidated((kotlin.jvm.functions.Function0) actionDispatcher);
            // Each input is attached to a different pair of view model streams: passwordView to
            // sendOtpResult and contactResult, and confirmPasswordView to forgetPasswordResult and
            // statusEvent.
            V9InputView.attachInput(v9InputView, new StringHandlerReference(13, getViewModel()), getViewModel().sendOtpResult, true, getViewModel().contactResult, false, null, false, null);
            V9InputView.attachInput(v9InputView2, new StringHandlerReference(14, getViewModel()), getViewModel().forgetPasswordResult, true, getViewModel().statusEvent, false, null, false, null);
            // Runs once after both inputs are attached, without waiting for either input's first
            // validation callback.
            actionDispatcher.invoke();
        }
    }

    @Override
    public final Integer getAppBarTitle() {
        return R.string.alert_reset_password;
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_reset_password;
    }

    @Override
    public final boolean isCloseButton() {
        return true;
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }

    @Override
    public final boolean isShowRightButton() {
        return true;
    }
}
