package app.member;

import app.repository.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * The three dependencies are checked for null and not stored.
 */
public final class SsoMemberViewModel extends com.bumptech.glide.e_2 {
    public SsoMemberViewModel(AuthRepository authRepository, GetSsoTokenUseCase getSsoTokenUseCase, GetMemberUseCase getMemberUseCase) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(getSsoTokenUseCase, "getSSOTokenUseCase");
        Intrinsics.checkNotNullParameter(getMemberUseCase, "getMemberUseCase");
    }
}
