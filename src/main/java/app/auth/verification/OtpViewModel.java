/*
 * Gathers the use cases the OTP screens need, together with the outputs those screens report
 * through. There is one live data per operation (send, register, verify, contact update, update
 * verification, login and claim) and a shared flow of events. Ten constructor dependencies are
 * null-checked, and callers such as VerifyOtpClickListener launch coroutines in this view model's
 * scope that use these fields. Several field types do not match their field names; the mapping is
 * fixed only by the assignments in the constructor.
 */
package app.auth.verification;

import app.auth.sso.LanguageViewModel;
import app.auth.sso.SendOtpUseCase;
import app.auth.sso.SsoFlowViewModel;
import app.auth.sso.TempSsoTokenViewModel;
import app.cdn.CdnMobileCountries;
import app.common.base.JobCancellingViewModel;
import app.member.LoginUseCase;
import app.member.UpdateMemberContactUseCase;
import app.popup.FormValidator;
import app.promotion.ClaimPromotionUseCase;
import app.withdrawal2.CreateWithdrawalUseCase;

public final class OtpViewModel extends JobCancellingViewModel {
    public final ClaimPromotionUseCase claimPromotionUseCase;
    public final androidx.lifecycle.MutableLiveData claimResult;
    /**
     * Assigned the same object as claimResult, so observers of either one receive the same values.
     */
    public final androidx.lifecycle.MutableLiveData claimResultAlias;
    public final CreateWithdrawalUseCase createWithdrawalUseCase;
    /**
     * Created with no replay and no extra buffer. emit therefore suspends until every current
     * subscriber has taken the value, a value emitted with no subscribers is lost, and collectors
     * that start later see no earlier events.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow events;
    public final LoginUseCase loginUseCase;
    public final androidx.lifecycle.MutableLiveData loginResult;
    public final CdnMobileCountries mobileCountryUseCase;
    public final androidx.lifecycle.MutableLiveData sendOtpResult;
    public final SendOtpUseCase sendOtpUseCase;
    public final androidx.lifecycle.MutableLiveData registerOtpResult;
    /**
     * Holds the LanguageViewModel argument, which is null-checked under the name
     * sendRegisterOTPUseCase.
     */
    public final LanguageViewModel sendRegisterOtpUseCase;
    public final androidx.lifecycle.MutableLiveData verifyOtpResult;
    /**
     * Holds the SsoFlowViewModel argument, which is null-checked under the name verifyOTPUseCase.
     */
    public final SsoFlowViewModel verifyOtpUseCase;
    public final androidx.lifecycle.MutableLiveData updateContactResult;
    public final UpdateMemberContactUseCase updateContactUseCase;
    public final androidx.lifecycle.MutableLiveData updateVerifyResult;
    /**
     * Holds the TempSsoTokenViewModel argument, which is null-checked under the name
     * updateMemberVerifyOTPUseCase.
     */
    public final TempSsoTokenViewModel updateVerifyOtpUseCase;

    public OtpViewModel(FormValidator formValidator, SendOtpUseCase sendOtpUseCase, LanguageViewModel languageViewModel, SsoFlowViewModel ssoFlowViewModel, UpdateMemberContactUseCase updateMemberContactUseCase, TempSsoTokenViewModel tempSsoTokenViewModel, LoginUseCase loginUseCase, ClaimPromotionUseCase claimPromotionUseCase, CdnMobileCountries cdnMobileCountries, CreateWithdrawalUseCase createWithdrawalUseCase) {
        // The checks use the Kotlin parameter names, which differ from some field names (for
        // example, updateMemberEmailMobileUseCase ends up in updateContactUseCase). An error
        // message therefore names the parameter, not the field.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formValidator, "regexUtils");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendOtpUseCase, "sendOTPUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(languageViewModel, "sendRegisterOTPUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ssoFlowViewModel, "verifyOTPUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateMemberContactUseCase, "updateMemberEmailMobileUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tempSsoTokenViewModel, "updateMemberVerifyOTPUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginUseCase, "loginUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(claimPromotionUseCase, "claimPromotionUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cdnMobileCountries, "getMobileCountryUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createWithdrawalUseCase, "createWithdrawalUseCase");
        this.sendOtpUseCase = sendOtpUseCase;
        this.sendRegisterOtpUseCase = languageViewModel;
        this.verifyOtpUseCase = ssoFlowViewModel;
        this.updateContactUseCase = updateMemberContactUseCase;
        this.updateVerifyOtpUseCase = tempSsoTokenViewModel;
        this.loginUseCase = loginUseCase;
        this.claimPromotionUseCase = claimPromotionUseCase;
        this.mobileCountryUseCase = cdnMobileCountries;
        this.createWithdrawalUseCase = createWithdrawalUseCase;
        this.sendOtpResult = new androidx.lifecycle.MutableLiveData();
        this.registerOtpResult = new androidx.lifecycle.MutableLiveData();
        this.verifyOtpResult = new androidx.lifecycle.MutableLiveData();
        this.updateContactResult = new androidx.lifecycle.MutableLiveData();
        this.updateVerifyResult = new androidx.lifecycle.MutableLiveData();
        this.loginResult = new androidx.lifecycle.MutableLiveData();
        this.claimResult = new androidx.lifecycle.MutableLiveData();
        this.claimResultAlias = this.claimResult;
        this.events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }
}
