/*
 * Holds the OTP repository and the temporary session-token use case; the constructor's Kotlin null
 * checks throw on a null for either argument before any field is assigned.
 */
package app.auth.sso;

import app.banking2.OtpViewModel;

import app.member.GetSessionTokenUseCase;

import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class TempSsoTokenViewModel extends UseCase {
    public final OtpViewModel otpRepository;
    public final GetSessionTokenUseCase tempSsoTokenUseCase;

    public TempSsoTokenViewModel(OtpViewModel otpRepository, GetSessionTokenUseCase getSessionTokenUseCase) {
        Intrinsics.checkNotNullParameter(otpRepository, "otpRepository");
        Intrinsics.checkNotNullParameter(getSessionTokenUseCase, "getTempSSOTokenUseCase");
        this.otpRepository = otpRepository;
        this.tempSsoTokenUseCase = getSessionTokenUseCase;
    }
}
