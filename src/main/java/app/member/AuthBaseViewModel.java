package app.member;

import app.repository.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AuthBaseViewModel extends com.bumptech.glide.e_2 {
    /**
     * The repository is only checked for null and is not kept.
     */
    public AuthBaseViewModel(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
    }
}
