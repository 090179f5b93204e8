/*
 * A click listener for the OTP verification fragment, where id picks the button: id 0 pops the
 * back stack, and any other id submits the entered code. How the code is submitted depends on the
 * journey type in the fragment arguments. Five journey types collect the code, method id, method
 * type, member currency, method value and two extra parameters into SubmitOtpVerification and run
 * it in OtpViewModel's scope. A Login journey launches VerifyOtpContinuation with the method type
 * as text. Any other journey type does nothing. methodType and methodValue must be set before the
 * click, or it throws.
 */
package app.auth.verification;

import android.view.View;

import app.banking.ProductLabelFunction;
import com.v9.app.domain.entity.OTPJourney;
import com.v9.app.domain.entity.TempMemberInfo;
import com.v9.app.domain.type.OTPJourneyType;
import com.v9.app.domain.type.OTPType;
import com.v9.app.ui.otp.VerifyOTPFragment;

import java.util.List;

public final class VerifyOtpClickListener implements View.OnClickListener {
    public final int id;
    public final VerifyOTPFragment fragment;

    public VerifyOtpClickListener(VerifyOTPFragment verifyOTPFragment, int i) {
        this.id = i;
        this.fragment = verifyOTPFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                VerifyOTPFragment fragment = this.fragment;
                int i = VerifyOTPFragment.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.popToBackStack();
                return;
            default:
                VerifyOTPFragment fragment2 = this.fragment;
                int i2 = VerifyOTPFragment.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment2, "this$0");
                OTPJourneyType journeyType = fragment2.getArgs().getJourney().getJourneyType();
                // Journey types not listed here reach the default case and return without doing
                // anything.
                switch (journeyType) {
                    case SettingClaimPromotion:
                    case ForgotPassword:
                    case SettingEditEmail:
                    case SettingEditPhone:
                    case VerifyBankCard:
                        OtpViewModel viewModel2 = fragment2.getViewModel();
                        OTPJourney journey = fragment2.getArgs().getJourney();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(journey, "args.journey");
                        List digits = fragment2.getOtpEditTexts();
                        // The digits are joined with no separator, prefix or postfix and no limit
                        // (-1), with each element mapped through
                        // ProductLabelFunction.textToString. For example, if that yields each
                        // box's text, boxes 1, 2, 3, 4 give "1234". A null list gives an empty
                        // code instead.
                        String otpCode = digits != null ? kotlin.collections.CollectionsKt.joinToString(digits, "", "", "", -1, "...", ProductLabelFunction.textToString) : null;
                        if (otpCode == null) {
                            otpCode = "";
                        }
                        int requestId = fragment2.methodId;
                        OTPType oTPType2 = fragment2.methodType;
                        // This is Kotlin's lateinit error: reading methodType before it is
                        // assigned throws UninitializedPropertyAccessException.
                        if (oTPType2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("methodType");
                            throw null;
                        }
                        TempMemberInfo memberInfo = fragment2.getArgs().getJourney().getMemberInfo();
                        // A journey with no member info submits an empty currency code instead of
                        // failing.
                        String currencyCode = memberInfo != null ? memberInfo.getCurrencyCode() : null;
                        if (currencyCode == null) {
                            currencyCode = "";
                        }
                        String str = fragment2.methodValue;
                        if (str == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("methodValue");
                            throw null;
                        }
                        // Both extra parameters are passed on unchanged and may be null.
                        String extraValue = fragment2.extraParam;
                        String extraLabel = fragment2.extraParam2;
                        SubmitOtpVerification submit = new SubmitOtpVerification(viewModel2, journey, otpCode, requestId, str, extraValue, extraLabel, currencyCode, oTPType2);
                        // launch returns immediately, so the click handler ends before the
                        // submission completes.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> submit.invoke(continuation));
                        return;
                    case Login:
                        OtpViewModel viewModel = fragment2.getViewModel();
                        OTPType oTPType = fragment2.methodType;
                        if (oTPType != null) {
                            // Login passes only the method type, converted with toString, to
                            // VerifyOtpContinuation.
                            String typeString = oTPType.toString();
                            viewModel.getClass();
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeString, "methodType");
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VerifyOtpContinuation(viewModel, typeString));
                            return;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("methodType");
                        throw null;
                    default:
                        return;
                }
        }
    }
}
