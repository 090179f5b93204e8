/*
 * Kotlin one-argument callback that receives a CDNConfig.MobileCountry or null. It writes the
 * prefix into the mobile input first, then reads that input's current text, and only when the text
 * is non-empty launches a CheckExistingMobileCoroutine on the fragment's view model. Last, it
 * recomputes the Zalo reminder's visibility. Each view access goes through getBinding and is
 * skipped when the binding or its field is null.
 */
package app.auth.verification;

import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.V9TextView;
import com.v9.app.domain.entity.CDNConfig;
import com.v9.app.domain.entity.STEP;
import com.v9.app.ui.otp.OtpMethodInputFragment;

import app.databinding2.LoginFormBinding;

import java.util.Objects;

/**
 * Runs on country selection. It sets the phone prefix, rechecks the number already typed and
 * updates the Zalo reminder for the new country.
 */
public final class CountryCodeChangeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Fragment whose binding, view model, current step and navigation arguments are read on each
     * call.
     */
    public final OtpMethodInputFragment fragment;

    public CountryCodeChangeHandler(OtpMethodInputFragment otpMethodInputFragment) {
        super(1);
        this.fragment = otpMethodInputFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        OtpMethodInputFragment otpMethodInputFragment;
        CDNConfig.MobileCountry mobileCountry = (CDNConfig.MobileCountry) obj;
        OtpMethodInputFragment otpMethodInputFragment2 = this.fragment;
        LoginFormBinding binding = otpMethodInputFragment2.getBinding();
        if (binding != null) {
            V9InputView v9InputView = binding.etMobile;
            if (v9InputView != null) {
                // A null country clears the prefix to an empty string; a country code of 84, for
                // example, gives "+84".
                v9InputView.setPhoneCountryCode(mobileCountry != null ? "+" + mobileCountry.getCountryCode() : "");
            }
        }
        LoginFormBinding binding2 = otpMethodInputFragment2.getBinding();
        String value = null;
        if (binding2 != null) {
            V9InputView v9InputView2 = binding2.etMobile;
            if (v9InputView2 != null) {
                value = v9InputView2.getValue();
            }
            otpMethodInputFragment = otpMethodInputFragment2;
        } else {
            otpMethodInputFragment = otpMethodInputFragment2;
        }
        // A missing binding or input is treated as empty text, so no check is launched for it.
        if (value == null) {
            value = "";
        }
        if (value.length() > 0) {
            EditPhoneOtpViewModel viewModel = otpMethodInputFragment.getViewModel();
            Objects.requireNonNull(viewModel);
            CheckExistingMobileCoroutine check = new CheckExistingMobileCoroutine(viewModel, value);
            // The check runs in viewModelScope, so it ends when the view model is cleared; the Job
            // is not kept, and each call starts another one.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> check.invoke(scope, continuation));
        }
        // With no country selected, the Zalo reminder is left unchanged.
        if (mobileCountry != null) {
            LoginFormBinding binding3 = otpMethodInputFragment.getBinding();
            if (binding3 != null) {
                V9TextView v9TextView = binding3.tvVnZaloReminder;
                if (v9TextView != null) {
                    // The reminder is visible only when isVNCountryCode is true and at least one
                    // of these holds: forgot-password mode, STEP_TWO, or an unverified journey
                    // value. For example, a verified journey at STEP_ONE outside forgot-password
                    // mode hides it.
                    app.util.Views.showIf(v9TextView, !(!mobileCountry.isVNCountryCode() || !otpMethodInputFragment.isForgotPassword() && otpMethodInputFragment.getCurrentStep() != STEP.STEP_TWO && otpMethodInputFragment.getNavArgs().getJourney().getValue().isVerified()));
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
