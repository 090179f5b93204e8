/*
 * Loads the deposit page by starting a refresh loop in the view model's coroutine scope. The
 * constructor hands the member, login, suspension, announcement and data-check use cases to
 * BankingViewModel and keeps only the deposit method list loader itself.
 */
package app.deposit;

import app.banking.BankingViewModel;

import app.banking.usecase.NorraNixDataMissingUseCase;

import deposit.DepositInfoLoader;

import app.member.CheckMemberSuspendedUseCase;

import app.member.GetMemberUseCase;

import app.member.IsMemberLoggedInUseCase;

import app.cdn2.AnnouncementViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;


public final class DepositPageViewModel extends BankingViewModel {
    public final DepositInfoLoader depositMethodListUseCase;

    public DepositPageViewModel(NorraNixDataMissingUseCase getNorraNixDataMissingCheckingUseCase, DepositInfoLoader depositMethodListUseCase, GetMemberUseCase getMemberUseCase, IsMemberLoggedInUseCase isMemberLoggedInUseCase, AnnouncementViewModel getSystemAnnouncementUseCase, CheckMemberSuspendedUseCase checkMemberIsSuspendUseCase) {
        // The super call gets the arguments before the null checks below run.
        super(getNorraNixDataMissingCheckingUseCase, getMemberUseCase, isMemberLoggedInUseCase, getSystemAnnouncementUseCase, checkMemberIsSuspendUseCase);
        Intrinsics.checkNotNullParameter(getNorraNixDataMissingCheckingUseCase, "getNorraNixDataMissingCheckingUseCase");
        Intrinsics.checkNotNullParameter(depositMethodListUseCase, "getDepositMethodListUseCase");
        Intrinsics.checkNotNullParameter(getMemberUseCase, "getMemberUseCase");
        Intrinsics.checkNotNullParameter(isMemberLoggedInUseCase, "isMemberLoggedInUseCase");
        Intrinsics.checkNotNullParameter(getSystemAnnouncementUseCase, "getSystemAnnouncementUseCase");
        Intrinsics.checkNotNullParameter(checkMemberIsSuspendUseCase, "checkMemberIsSuspendUseCase");
        this.depositMethodListUseCase = depositMethodListUseCase;
    }

    @Override
    public final Job startLoading(boolean z) {
        // Each call launches a new coroutine running RefreshLoop for this view model and returns
        // its Job, so the caller can cancel it. The viewModelScope also cancels it when the view
        // model is cleared.
        return kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshLoop(this).run((kotlin.coroutines.Continuation) continuation));

    }

}
