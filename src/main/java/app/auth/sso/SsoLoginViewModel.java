/*
 * Holds the OTP repository and the SSO-token use case for SSO login; the constructor's Kotlin null
 * checks throw on a null for either before any field is assigned.
 */
package app.auth.sso;

import app.banking2.OtpViewModel;

import app.member.GetSsoTokenUseCase;

import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class SsoLoginViewModel extends UseCase {
    public final OtpViewModel otpRepository;
    public final GetSsoTokenUseCase ssoTokenUseCase;

    public SsoLoginViewModel(OtpViewModel otpRepository, GetSsoTokenUseCase getSsoTokenUseCase) {
        Intrinsics.checkNotNullParameter(otpRepository, "otpRepository");
        Intrinsics.checkNotNullParameter(getSsoTokenUseCase, "getSSOTokenUseCase");
        this.otpRepository = otpRepository;
        this.ssoTokenUseCase = getSsoTokenUseCase;
    }
}
