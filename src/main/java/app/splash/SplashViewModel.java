/*
 * Holds an app.banking2.SplashViewModel repository and a GetSsoTokenUseCase, both checked non-null
 * at construction. The repository type is fully qualified because it shares this class's simple
 * name.
 */
package app.splash;

import app.member.GetSsoTokenUseCase;

import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class SplashViewModel extends UseCase {

    public final app.banking2.SplashViewModel repository2;
    public final GetSsoTokenUseCase tokenService;

    public SplashViewModel(app.banking2.SplashViewModel splashRepository, GetSsoTokenUseCase getSSOTokenUseCase) {
        Intrinsics.checkNotNullParameter(splashRepository, "splashRepository");
        Intrinsics.checkNotNullParameter(getSSOTokenUseCase, "getSSOTokenUseCase");
        this.repository2 = splashRepository;
        this.tokenService = getSSOTokenUseCase;
    }
}
