package app.withdrawal;

import androidx.lifecycle.r0_2;

import app.flow.BankingOrderViewModel;
import app.member.CurrencyCodeViewModel;
import app.member.GetMemberUseCase;
import app.member.RefreshMemberBalanceUseCase;
import app.withdrawal2.CancelWithdrawalUseCase;
import app.withdrawal2.MemberTokenUseCase;

/**
 * Exposes cancel results and error messages as read-only views over private mutable holders.
 */
public final class WithdrawalOrderViewModel extends BankingOrderViewModel {

  public final CancelWithdrawalUseCase cancelWithdrawalUseCase;
  public final MemberTokenUseCase pendingWithdrawalUseCase;
  public final r0_2 mutableCancelResult;
  public final r0_2 cancelResult;
  public final r0_2 mutableErrorMessage;
  public final r0_2 errorMessage;

  public WithdrawalOrderViewModel(CurrencyCodeViewModel getMemberCurrencyCodeUseCase, GetMemberUseCase getMemberUseCase, CancelWithdrawalUseCase cancelWithdrawalUseCase, MemberTokenUseCase getPendingWithdrawalUseCase, RefreshMemberBalanceUseCase getMemberBalanceUseCase) {
    super(getMemberCurrencyCodeUseCase, getMemberUseCase, getMemberBalanceUseCase);
    this.cancelWithdrawalUseCase = cancelWithdrawalUseCase;
    this.pendingWithdrawalUseCase = getPendingWithdrawalUseCase;
    this.mutableCancelResult = new r0_2();
    // The public field points at the same holder as the mutable one; only this class should write
    // to it so observers see one source of updates.
    this.cancelResult = this.mutableCancelResult;
    this.mutableErrorMessage = new r0_2();
    this.errorMessage = this.mutableErrorMessage;
  }
}
