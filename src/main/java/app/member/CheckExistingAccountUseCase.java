/*
 * Only checks that its AuthRepository is non-null; it keeps no reference and holds no state.
 */
package app.member;

import app.repository.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

public final class CheckExistingAccountUseCase {
    public CheckExistingAccountUseCase(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
    }
}
