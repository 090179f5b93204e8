package app.member;

import app.repository.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only holds the repository, which must not be null.
 */
public final class AuthStateViewModel extends com.bumptech.glide.e_2 {
    public final AuthRepository authRepository;

    public AuthStateViewModel(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }
}
