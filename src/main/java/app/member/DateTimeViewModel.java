/*
 * Holds a non-null AuthRepository. The constructor throws if either the repository or the
 * DateTimeUtils argument is null.
 */
package app.member;

import app.popup.DateTimeUtils;
import app.repository.AuthRepository;
import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class DateTimeViewModel extends UseCase {
    public final AuthRepository authRepository;

    public DateTimeViewModel(AuthRepository authRepository, DateTimeUtils dateTimeUtils) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(dateTimeUtils, "dateTimeUtils");
        this.authRepository = authRepository;
    }
}
