package app.member;

import app.repository.AuthRepository;
import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class AuthBaseViewModel extends UseCase {
    /**
     * The repository is only checked for null and is not kept.
     */
    public AuthBaseViewModel(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
    }

    /** The device's time zone, which the maintenance check sends by its short name. */
    public final java.util.TimeZone getTimezone() {
        return java.util.TimeZone.getDefault();
    }
}
