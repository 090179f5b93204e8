/*
 * Checks that the repository, locale detector and SSO-token use case are non-null. On failure it
 * throws with the names authRepository, getLanguageUseCase and getSSOTokenUseCase; it stores
 * nothing.
 */
package app.member;

import app.language.LocaleDetector;
import app.repository.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSetupUseCase {
    public LoginSetupUseCase(AuthRepository authRepository, LocaleDetector localeDetector, GetSsoTokenUseCase getSsoTokenUseCase) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(localeDetector, "getLanguageUseCase");
        Intrinsics.checkNotNullParameter(getSsoTokenUseCase, "getSSOTokenUseCase");
    }
}
