/*
 * Verifies a one-time password for an SSO journey. verifyOtp picks a token, using the temporary
 * session token or else the SSO token, and builds a VerifyOTPRequest from its arguments plus that
 * token. It then hands the request to RequestExecutor.executeForSuccess together with a lambda
 * that calls the repository's OTP service. The three injected collaborators are required, and the
 * constructor's Kotlin null checks throw before any field is set.
 */
package app.auth.sso;

import app.banking2.OtpViewModel;

import app.member.GetSessionTokenUseCase;

import app.member.GetSsoTokenUseCase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import app.common.base.RequestExecutor;
import com.v9.app.data.services.model.base.V9Request;
import com.v9.app.data.services.model.request.otp.VerifyOTPRequest;
import app.common.base.UseCase;

public final class SsoFlowViewModel extends UseCase {
    public final OtpViewModel otpRepository;
    public final GetSessionTokenUseCase tempSsoTokenUseCase;
    public final GetSsoTokenUseCase ssoTokenUseCase;

    public SsoFlowViewModel(OtpViewModel otpRepository, GetSessionTokenUseCase getSessionTokenUseCase, GetSsoTokenUseCase getSsoTokenUseCase) {
        Intrinsics.checkNotNullParameter(otpRepository, "otpRepository");
        Intrinsics.checkNotNullParameter(getSessionTokenUseCase, "getTempSSOTokenUseCase");
        Intrinsics.checkNotNullParameter(getSsoTokenUseCase, "getSSOTokenUseCase");
        this.otpRepository = otpRepository;
        this.tempSsoTokenUseCase = getSessionTokenUseCase;
        this.ssoTokenUseCase = getSsoTokenUseCase;
    }

    /**
     * Verifies the OTP of a journey (Common/verifyotp). The arguments are VerifyOTPRequest's fields in its order; the
     * token sent is the temporary (sign-up) token, or the member's SSO token when there is none, as for sending.
     */
    public final Object verifyOtp(int actionType, int methodType, String methodValue, String otpCode, String extraParam, String extraParam2, Continuation continuation) {
        // getSessionToken must not return null here, since length() is called on its result
        // directly.
        String tempToken = this.tempSsoTokenUseCase.getSessionToken();
        // Only a zero-length temporary token falls back; any non-empty one is sent even when an
        // SSO token also exists.
        String token = tempToken.length() == 0 ? this.ssoTokenUseCase.getSsoToken() : tempToken;
        VerifyOTPRequest request = new VerifyOTPRequest(actionType, methodType, methodValue, otpCode, token, extraParam, extraParam2);
        OtpViewModel repository = this.otpRepository;
        // The lambda's parameters arrive untyped, so it casts them before calling
        // otpService.verifyOtp; the value returned is whatever executeForSuccess returns for this
        // continuation.
        return RequestExecutor.Companion.executeForSuccess(repository, request,
                (v9Request, c) -> repository.otpService.verifyOtp((V9Request) v9Request, (Continuation) c), continuation);
    }
}
