/*
 * Throws if the repository, SSO-token use case or member use case is null. Otherwise it retains
 * none of them and has no behavior beyond its UseCase base.
 */
package app.member;

import app.repository.AuthRepository;
import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class SsoMemberViewModel extends UseCase {
    public SsoMemberViewModel(AuthRepository authRepository, GetSsoTokenUseCase getSsoTokenUseCase, GetMemberUseCase getMemberUseCase) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(getSsoTokenUseCase, "getSSOTokenUseCase");
        Intrinsics.checkNotNullParameter(getMemberUseCase, "getMemberUseCase");
    }
}
