/*
 * Holds an AuthRepository that the constructor rejects when null, so readers of the field can rely
 * on it being set.
 */
package app.member;

import app.repository.AuthRepository;
import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class AuthStateViewModel extends UseCase {
    public final AuthRepository authRepository;

    public AuthStateViewModel(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }
}
