/*
 * Holds a non-null AuthRepository and a GetSsoTokenUseCase, the latter in the field
 * getSSOTokenUseCase. A null for either argument throws before any field is assigned.
 */
package app.member;

import app.repository.AuthRepository;
import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class SsoViewModel extends UseCase {
    public final AuthRepository authRepository;
    public final GetSsoTokenUseCase getSSOTokenUseCase;

    public SsoViewModel(AuthRepository authRepository, GetSsoTokenUseCase getSsoTokenUseCase) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(getSsoTokenUseCase, "getSSOTokenUseCase");
        this.authRepository = authRepository;
        this.getSSOTokenUseCase = getSsoTokenUseCase;
    }
}
