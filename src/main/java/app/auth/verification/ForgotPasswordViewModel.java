/*
 * Holds the state of the forgot-password flow: an injected validator, two injected use cases, the
 * contact being handled, and five live data outputs. Other classes read and write these public
 * fields directly; for example, SubmitOtpLambda sets contact, posts validation results to
 * sendOtpResult and contactResult, and reads pendingContact. Apart from what
 * JobCancellingViewModel supplies, the class declares no methods of its own.
 */
package app.auth.verification;

import app.common.base.JobCancellingViewModel;
import app.member.ForgetPasswordUseCase;
import app.member.ResetPasswordUseCase;
import app.popup.FormValidator;

public final class ForgotPasswordViewModel extends JobCancellingViewModel {
    /**
     * Overwritten by SubmitOtpLambda with the last contact submitted for validation.
     */
    public String contact;
    /**
     * If this is non-null after validation, SubmitOtpLambda launches a SendOtpLambda with this
     * value.
     */
    public String pendingContact;
    public final FormValidator regexUtils;
    public final ForgetPasswordUseCase forgetPasswordUseCase;
    public final ResetPasswordUseCase resetPasswordUseCase;
    public final androidx.lifecycle.MutableLiveData sendOtpResult;
    public final androidx.lifecycle.MutableLiveData forgetPasswordResult;
    public final androidx.lifecycle.MutableLiveData contactResult;
    public final androidx.lifecycle.MutableLiveData resetPasswordResult;
    public final androidx.lifecycle.MutableLiveData statusEvent;

    public ForgotPasswordViewModel(FormValidator formValidator, ForgetPasswordUseCase forgetPasswordUseCase, ResetPasswordUseCase resetPasswordUseCase) {
        // Each dependency is null-checked under its Kotlin parameter name, so a null argument
        // throws before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formValidator, "regexUtils");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forgetPasswordUseCase, "forgetPasswordUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resetPasswordUseCase, "resetPasswordUseCase");
        this.regexUtils = formValidator;
        this.forgetPasswordUseCase = forgetPasswordUseCase;
        this.resetPasswordUseCase = resetPasswordUseCase;
        this.sendOtpResult = new androidx.lifecycle.MutableLiveData();
        this.forgetPasswordResult = new androidx.lifecycle.MutableLiveData();
        this.contactResult = new androidx.lifecycle.MutableLiveData();
        this.resetPasswordResult = new androidx.lifecycle.MutableLiveData();
        this.statusEvent = new androidx.lifecycle.MutableLiveData();
    }
}
