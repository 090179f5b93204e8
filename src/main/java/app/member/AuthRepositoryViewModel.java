package app.member;

import app.repository.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only holds the repository, after rejecting a null one.
 */
public final class AuthRepositoryViewModel extends com.bumptech.glide.e_2 {
    public final AuthRepository authRepository;

    public AuthRepositoryViewModel(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }
}
