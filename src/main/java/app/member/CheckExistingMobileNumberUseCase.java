/*
 * Throws on a null AuthRepository and otherwise keeps nothing; instances have no fields and no
 * state.
 */
package app.member;

import app.repository.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

public final class CheckExistingMobileNumberUseCase {
    public CheckExistingMobileNumberUseCase(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
    }
}
