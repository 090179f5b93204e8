package bankaccount;

import app.banking4.BankingResultMapper;

import androidx.lifecycle.Transformations;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Used as the switchMap function for BankingViewModel. It turns an account id into a LiveData
 * built by mapping the repository's banking result with a BankingResultMapper. Index 0 builds the
 * mapper with mode 3 and any other index uses mode 2.
 */
public final class IntegerToFlowMapper implements Function {
    public final int index;
    public final BankingViewModel viewModel;

    public IntegerToFlowMapper(BankingViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o) {
        // A null posted to statusTrigger reaches the mapper as a null id without being unboxed.
        var bankAccountId = (Integer) o;
        var viewModel = this.viewModel;

        switch (index) {
            case 0: // defaultDepositStatus
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Each new id maps the same repository LiveData again, so both status streams
                // follow the latest banking result.
                var defaultDeposit = viewModel.getBankingInfoUseCase.getBankingRepository().result;
                return Transformations.map(defaultDeposit, new BankingResultMapper(3, bankAccountId));
            default: // defaultWithdrawalStatus
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                var defaultWithdrawal = viewModel.getBankingInfoUseCase.getBankingRepository().result;
                return Transformations.map(defaultWithdrawal, new BankingResultMapper(2, bankAccountId));
        }
    }
}
