/*
 * View model for the withdrawal method screen. It passes five dependencies to BankingViewModel,
 * keeps the method list and pending withdrawal use cases, and owns two event streams for method
 * list and pending results. startLoading starts a coroutine that hands this view model and the
 * refresh flag to ResultLoader.
 */
package app.withdrawal;

import app.banking.BankingViewModel;
import app.banking.usecase.NorraNixDataMissingUseCase;
import app.cdn2.AnnouncementViewModel;
import androidx.lifecycle.ViewModelKt;
import app.member.CheckMemberSuspendedUseCase;
import app.member.GetMemberUseCase;
import app.member.IsMemberLoggedInUseCase;
import app.withdrawal2.MemberTokenUseCase;
import app.withdrawal2.WithdrawalInfoUseCase;

import kotlinx.coroutines.Job;

public final class WithdrawalMethodViewModel extends BankingViewModel {

  public final WithdrawalInfoUseCase withdrawalMethodListUseCase;
  public final MemberTokenUseCase pendingWithdrawalUseCase;
  /**
   * Both streams have no replay and no buffer, so an emit waits for every active collector, and a
   * value sent while no collector is active is lost.
   */
  public final kotlinx.coroutines.flow.MutableSharedFlow methodListEvents;
  public final kotlinx.coroutines.flow.MutableSharedFlow pendingEvents;
  /** Whether a member is signed in (the banking screen's tabs show only then). */
  public final androidx.lifecycle.LiveData statusLiveData = androidx.lifecycle.Transformations.map((androidx.lifecycle.LiveData) member, (androidx.arch.core.util.Function<Object, Boolean>) m -> m != null);

  public WithdrawalMethodViewModel(NorraNixDataMissingUseCase getNorraNixDataMissingCheckingUseCase, WithdrawalInfoUseCase getWithdrawalMethodListUseCase, GetMemberUseCase getMemberUseCase, IsMemberLoggedInUseCase isMemberLoggedInUseCase, MemberTokenUseCase getPendingWithdrawalUseCase, AnnouncementViewModel getSystemAnnouncementUseCase, CheckMemberSuspendedUseCase checkMemberIsSuspendUseCase) {
    super(getNorraNixDataMissingCheckingUseCase, getMemberUseCase, isMemberLoggedInUseCase, getSystemAnnouncementUseCase, checkMemberIsSuspendUseCase);
    this.withdrawalMethodListUseCase = getWithdrawalMethodListUseCase;
    this.pendingWithdrawalUseCase = getPendingWithdrawalUseCase;
    this.methodListEvents = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    this.pendingEvents = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
  }

  @Override
  public final Job startLoading(boolean refresh) {
    // Launched in viewModelScope with no extra context and default start, so it is scheduled at
    // once and cancelled when the view model is cleared; the returned Job lets a caller cancel or
    // join this load.
    return kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ResultLoader(this, refresh).load(continuation));
  }
}
