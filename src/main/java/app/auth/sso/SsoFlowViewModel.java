package app.auth.sso;

import app.banking2.OtpViewModel;

import app.member.GetSessionTokenUseCase;

import app.member.GetSsoTokenUseCase;

import kotlin.jvm.internal.Intrinsics;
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
}
