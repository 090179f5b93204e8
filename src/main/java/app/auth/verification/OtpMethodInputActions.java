/*
 * One no-argument callback class serves several buttons of the OTP method input fragment, and kind
 * picks the action. Kinds 0, 2 and 3 navigate to OTP verification with a null argument. Kind 1
 * either moves the form from step one to step two or submits the mobile number and password for
 * checking. Any other kind recomputes whether the submit button is enabled. invoke routes every
 * kind to perform.
 */
package app.auth.verification;

import com.v9.app.common.view.V9InputView;
import com.v9.app.domain.entity.OTPJourneyValue;
import com.v9.app.domain.entity.STEP;
import com.v9.app.ui.otp.OtpMethodInputFragment;

import app.databinding2.LoginFormBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtpMethodInputActions extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
    /**
     * Fixed at construction. Values 0 to 3 have their own branches; every other value takes the
     * default branch.
     */
    public final int kind;
    public final OtpMethodInputFragment fragment;

    public OtpMethodInputActions(OtpMethodInputFragment otpMethodInputFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = otpMethodInputFragment;
    }

    public final void perform() {
        switch (this.kind) {
            case 0:
                this.fragment.navigateToVerifyOtp(null);
                return;
            case 1:
                OtpMethodInputFragment otpMethodInputFragment = this.fragment;
                // On step one, the button only switches the form to step two. The override is set
                // first so that setupActionButtons and bindMobileInput see step two, and the
                // submit state is refreshed last.
                if (otpMethodInputFragment.getCurrentStep() == STEP.STEP_ONE) {
                    otpMethodInputFragment.setStepOverride(STEP.STEP_TWO);
                    otpMethodInputFragment.setupActionButtons();
                    otpMethodInputFragment.bindMobileInput(new OTPJourneyValue.Mobile(), true);
                    OtpMethodInputFragment.Companion.updateSubmitEnabled(otpMethodInputFragment);
                    return;
                }
                LoginFormBinding binding = otpMethodInputFragment.getBinding();
                // If there is no binding, the press does nothing.
                if (binding != null) {
                    EditPhoneOtpViewModel viewModel = otpMethodInputFragment.getViewModel();
                    V9InputView v9InputView = binding.etMobile;
                    String phoneCountryCode = v9InputView.getPhoneCountryCode();
                    // For example, country code 60 with input 0123 or 123 gives 60123 either way.
                    // Only the first zero is removed, so 00123 gives 600123.
                    String value = v9InputView.getValue();
                    // A leading zero of the local number is dropped before the country code is prepended.
                    String contactNumber = phoneCountryCode + (kotlin.text.StringsKt.startsWith(value, "0", false) ? kotlin.text.StringsKt.replaceFirst(value, "0", "", false) : value);
                    String password = binding.etPassword.getValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactNumber, "newContactNumber");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "userPass");
                    // The check runs in a coroutine in the view model's scope, so the click
                    // returns at once and the work is cancelled together with the view model.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ValidateMemberPhoneFlow(viewModel, contactNumber, password));
                    return;
                }
                return;
            case 2:
                this.fragment.navigateToVerifyOtp(null);
                return;
            case 3:
                this.fragment.navigateToVerifyOtp(null);
                return;
            default:
                OtpMethodInputFragment.Companion.updateSubmitEnabled(this.fragment);
                return;
        }
    }

    @Override
    public final kotlin.Unit invoke() {
        // Every branch calls perform, which switches on kind again, so this switch does not change
        // which action runs.
        switch (this.kind) {
            case 0:
                perform();
                break;
            case 1:
                perform();
                break;
            case 2:
                perform();
                break;
            case 3:
                perform();
                break;
            default:
                perform();
                break;
        }
        return Unit.INSTANCE;
    }
}
