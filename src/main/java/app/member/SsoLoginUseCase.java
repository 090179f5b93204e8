/*
 * Checks that the AuthRepository and SSO-token use case are non-null, reporting the second as
 * getSSOTokenUseCase. It keeps neither.
 */
package app.member;

import app.repository.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

public final class SsoLoginUseCase {
    public SsoLoginUseCase(AuthRepository authRepository, GetSsoTokenUseCase getSsoTokenUseCase) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(getSsoTokenUseCase, "getSSOTokenUseCase");
    }
}
