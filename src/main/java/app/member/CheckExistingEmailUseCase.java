/*
 * The constructor rejects a null AuthRepository but stores nothing, so instances carry no state.
 */
package app.member;

import app.repository.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

public final class CheckExistingEmailUseCase {
    public CheckExistingEmailUseCase(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
    }
}
