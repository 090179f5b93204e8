/*
 * Holds the banking screen's state. It exposes the repository's banking result, mapped through a
 * refresh propagator, and two per-account status streams that are driven by statusTrigger. Callers
 * post an account id to statusTrigger. switchMap then rebuilds the default-deposit and
 * default-withdrawal LiveData for that id from the same repository result. The bank actions launch
 * update flows in this view model's scope.
 */
package bankaccount;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.flow.MutableSharedFlow;


import androidx.lifecycle.Transformations;

import kotlin.jvm.internal.Intrinsics;

import app.common.base.JobCancellingViewModel;
import app.common.base.SuccessPropagator;

import app.banking4.BankingDetailsViewModel;
import app.banking4.BankingHistoryViewModel;
import app.banking4.BankingSettingsViewModel;
import app.banking4.GenericTokenFetcher;

public final class BankingViewModel extends JobCancellingViewModel {
    public final GenericTokenFetcher getBankingInfoUseCase;
    public final BankingSettingsViewModel updateBankCardStatusUseCase;
    public final BankingDetailsViewModel updateDefaultDepositUseCase;
    public final BankingHistoryViewModel updateDefaultWithdrawalUseCase;
    /**
     * mutableRefresh and refresh point to the same MutableLiveData instance, so a value set
     * through one is seen through the other.
     */
    public final MutableLiveData mutableRefresh;
    public final MutableLiveData refresh;
    public final LiveData bankingInfo;
    public final MutableSharedFlow stateFlow;

    /**
     * Carries an Integer bank account id. Each new id replaces the sources behind both
     * defaultDepositStatus and defaultWithdrawalStatus.
     */
    public final MutableLiveData statusTrigger;

    public final LiveData defaultDepositStatus;
    public final LiveData defaultWithdrawalStatus;

    public BankingViewModel(GenericTokenFetcher getMemberBankingInfoUseCase,
                            BankingSettingsViewModel updateBankCardStatusUseCase,
                            BankingDetailsViewModel updateBankCardDefaultDepositStatusUseCase,
                            BankingHistoryViewModel updateBankCardDefaultWithdrawalStatusUseCase) {
        super();
        // Each check throws before any field is stored if its argument is null.
        Intrinsics.checkNotNullParameter(getMemberBankingInfoUseCase, "getMemberBankingInfoUseCase");
        Intrinsics.checkNotNullParameter(updateBankCardStatusUseCase, "updateBankCardStatusUseCase");
        Intrinsics.checkNotNullParameter(updateBankCardDefaultDepositStatusUseCase, "updateBankCardDefaultDepositStatusUseCase");
        Intrinsics.checkNotNullParameter(updateBankCardDefaultWithdrawalStatusUseCase, "updateBankCardDefaultWithdrawalStatusUseCase");
        this.getBankingInfoUseCase = getMemberBankingInfoUseCase;
        this.updateBankCardStatusUseCase = updateBankCardStatusUseCase;
        this.updateDefaultDepositUseCase = updateBankCardDefaultDepositStatusUseCase;
        this.updateDefaultWithdrawalUseCase = updateBankCardDefaultWithdrawalStatusUseCase;
        // trigger of refresh
        MutableLiveData refresh = new MutableLiveData();
        this.mutableRefresh = refresh;
        this.refresh = refresh;
        // function listen to changes of bankingInfoLiveData and mutableRefresh
        MutableLiveData bankingInfoResource = getMemberBankingInfoUseCase.getBankingRepository().result;
        // The SuccessPropagator receives the refresh LiveData, so mapping a repository result can
        // also drive refresh.
        this.bankingInfo = Transformations.map(bankingInfoResource, new SuccessPropagator(new MutableLiveData[]{refresh}));
        // With no replay and no buffer, a value emitted while nothing is collecting is dropped.
        // While a collector is active, emit suspends until the value is taken.
        this.stateFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.statusTrigger = new MutableLiveData();
        // function listen to defaultDeposit status changes and return the result
        this.defaultDepositStatus = Transformations.switchMap(statusTrigger, new IntegerToFlowMapper(this, 0));
        // function listen to defaultWithdrawal status changes and return the result
        this.defaultWithdrawalStatus = Transformations.switchMap(statusTrigger, new IntegerToFlowMapper(this, 1));
    }
}
