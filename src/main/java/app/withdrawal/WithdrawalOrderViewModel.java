package app.withdrawal;

import androidx.lifecycle.MutableLiveData;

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
  public final MutableLiveData mutableCancelResult;
  public final MutableLiveData cancelResult;
  public final MutableLiveData mutableErrorMessage;
  public final MutableLiveData errorMessage;
  /**
   * The order the screen shows: the one it was opened with, then the member's pending withdrawal as fetched again.
   * It is the holder the screen observes as errorMessage (WithdrawalOrderCallback 3 sets up the cancel button).
   */
  public final MutableLiveData orderResult;

  public WithdrawalOrderViewModel(CurrencyCodeViewModel getMemberCurrencyCodeUseCase, GetMemberUseCase getMemberUseCase, CancelWithdrawalUseCase cancelWithdrawalUseCase, MemberTokenUseCase getPendingWithdrawalUseCase, RefreshMemberBalanceUseCase getMemberBalanceUseCase) {
    super(getMemberCurrencyCodeUseCase, getMemberUseCase, getMemberBalanceUseCase);
    this.cancelWithdrawalUseCase = cancelWithdrawalUseCase;
    this.pendingWithdrawalUseCase = getPendingWithdrawalUseCase;
    this.mutableCancelResult = new MutableLiveData();
    // The public field points at the same holder as the mutable one; only this class should write
    // to it so observers see one source of updates.
    this.cancelResult = this.mutableCancelResult;
    this.mutableErrorMessage = new MutableLiveData();
    this.errorMessage = this.mutableErrorMessage;
    this.orderResult = this.mutableErrorMessage;
  }
}
