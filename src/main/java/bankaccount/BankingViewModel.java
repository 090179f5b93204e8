package bankaccount;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.r0_2;

import kotlinx.coroutines.flow.s_2;

import m4.d1_2;

import kotlin.jvm.internal.Intrinsics;

import app.common.base.JobCancellingViewModel;
import app.common.base.SuccessPropagator;

import app.banking4.BankingDetailsViewModel;
import app.banking4.BankingHistoryViewModel;
import app.banking4.BankingSettingsViewModel;
import app.banking4.GenericTokenFetcher;

/**
 * Holds banking info and the default deposit and withdrawal status for the bank account screens.
 */
public final class BankingViewModel extends JobCancellingViewModel {
    public final GenericTokenFetcher getBankingInfoUseCase;
    public final BankingSettingsViewModel updateBankCardStatusUseCase;
    public final BankingDetailsViewModel updateDefaultDepositUseCase;
    public final BankingHistoryViewModel updateDefaultWithdrawalUseCase;
    public final r0_2 mutableRefresh;
    public final r0_2 refresh;
    public final p0_2 bankingInfo;
    public final s_2 stateFlow;

    public final r0_2 statusTrigger;

    public final p0_2 defaultDepositStatus;
    public final p0_2 defaultWithdrawalStatus;

    public BankingViewModel(GenericTokenFetcher getMemberBankingInfoUseCase,
                            BankingSettingsViewModel updateBankCardStatusUseCase,
                            BankingDetailsViewModel updateBankCardDefaultDepositStatusUseCase,
                            BankingHistoryViewModel updateBankCardDefaultWithdrawalStatusUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getMemberBankingInfoUseCase, "getMemberBankingInfoUseCase");
        Intrinsics.checkNotNullParameter(updateBankCardStatusUseCase, "updateBankCardStatusUseCase");
        Intrinsics.checkNotNullParameter(updateBankCardDefaultDepositStatusUseCase, "updateBankCardDefaultDepositStatusUseCase");
        Intrinsics.checkNotNullParameter(updateBankCardDefaultWithdrawalStatusUseCase, "updateBankCardDefaultWithdrawalStatusUseCase");
        this.getBankingInfoUseCase = getMemberBankingInfoUseCase;
        this.updateBankCardStatusUseCase = updateBankCardStatusUseCase;
        this.updateDefaultDepositUseCase = updateBankCardDefaultDepositStatusUseCase;
        this.updateDefaultWithdrawalUseCase = updateBankCardDefaultWithdrawalStatusUseCase;
        // trigger of refresh
        r0_2 refresh = new r0_2();
        this.mutableRefresh = refresh;
        this.refresh = refresh;
        // function listen to changes of bankingInfoLiveData and mutableRefresh
        r0_2 bankingInfoResource = getMemberBankingInfoUseCase.bankingRepository.bankingInfoLiveData;
        // Banking info is re-derived when the repository data changes and also when refresh fires.
        this.bankingInfo = d1_2.a0(bankingInfoResource, new SuccessPropagator(new r0_2[]{refresh}));
        this.stateFlow = com.bumptech.glide.e_2.g(0, null, 7);
        // Posting an account id here drives both status views below; they share this one trigger.
        this.statusTrigger = new r0_2();
        // function listen to defaultDeposit status changes and return the result
        this.defaultDepositStatus = d1_2.q0(statusTrigger, new IntegerToFlowMapper(this, 0));
        // function listen to defaultWithdrawal status changes and return the result
        this.defaultWithdrawalStatus = d1_2.q0(statusTrigger, new IntegerToFlowMapper(this, 1));
    }
}
