/*
 * Keeps an AuthRepository; the constructor throws before assignment on null, so the field is never
 * null.
 */
package app.member;

import app.repository.AuthRepository;
import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class AuthRepositoryViewModel extends UseCase {
    public final AuthRepository authRepository;

    public AuthRepositoryViewModel(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }
}
