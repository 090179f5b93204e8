/*
 * Looks up the signed-in member's currency code through the auth repository, with an empty string
 * as the fallback.
 */
package app.member;

import app.banking2.MemberSessionViewModel;
import app.repository.AuthRepository;
import com.v9.app.domain.entity.Member;
import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class CurrencyCodeViewModel extends UseCase {
    public final AuthRepository authRepository;

    public CurrencyCodeViewModel(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }

    public final String getCurrencyCode() {
        String currencyCode;
        // The repository must be a MemberSessionViewModel at runtime; any other AuthRepository
        // makes this cast throw ClassCastException. A null member or a null code both return an
        // empty string.
        Member member = (Member) ((MemberSessionViewModel) this.authRepository).member.getValue();
        return (member == null || (currencyCode = member.getCurrencyCode()) == null) ? "" : currencyCode;
    }
}
