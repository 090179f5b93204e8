package bankaccount;

import app.banking4.BankingResultMapper;

import m4.d1_2;

import n.a_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps an account id to a derived view of the banking info; index 0 selects the deposit view, any
 * other value the withdrawal view.
 */
public final class IntegerToFlowMapper implements a_2 {
    public final int index;
    public final BankingViewModel viewModel;

    public IntegerToFlowMapper(BankingViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o) {
        var bankAccountId = (Integer) o;
        var viewModel = this.viewModel;

        switch (index) {
            case 0: // defaultDepositStatus
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                var defaultDeposit = viewModel.getBankingInfoUseCase.bankingRepository.bankingInfoLiveData;
                // Mapper kind 3 serves the deposit status; kind 2 serves withdrawal.
                return d1_2.a0(defaultDeposit, new BankingResultMapper(3, bankAccountId));
            default: // defaultWithdrawalStatus
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                var defaultWithdrawal = viewModel.getBankingInfoUseCase.bankingRepository.bankingInfoLiveData;
                return d1_2.a0(defaultWithdrawal, new BankingResultMapper(2, bankAccountId));
        }
    }
}
