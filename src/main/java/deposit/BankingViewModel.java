/*
 * Holds a BankingListViewModel and a GetSsoTokenUseCase as public final fields, so other code can
 * reach both through one UseCase object; it adds no behaviour of its own.
 */
package deposit;

import app.banking2.BankingListViewModel;
import app.member.GetSsoTokenUseCase;
import kotlin.jvm.internal.Intrinsics;

import app.common.base.UseCase;

public final class BankingViewModel extends UseCase {
    public final BankingListViewModel bankingRepository;
    public final GetSsoTokenUseCase ssoTokenUseCase;

    /**
     * Both arguments must be non-null, since checkNotNullParameter throws before either field is
     * assigned.
     */
    public BankingViewModel(BankingListViewModel bankingRepository, GetSsoTokenUseCase getSSOTokenUseCase) {
        Intrinsics.checkNotNullParameter(bankingRepository, "bankingRepository");
        Intrinsics.checkNotNullParameter(getSSOTokenUseCase, "getSSOTokenUseCase");
        this.bankingRepository = bankingRepository;
        this.ssoTokenUseCase = getSSOTokenUseCase;
    }
}
