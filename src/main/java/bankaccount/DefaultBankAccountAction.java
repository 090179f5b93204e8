package bankaccount;

import com.v9.app.data.services.model.response.banking.BankingInfoResponse;
import com.v9.app.ui.managebank.ManageBankAccountFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Launches a status update with true for the tapped account in the view model's scope.
 */
public final class DefaultBankAccountAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ManageBankAccountFragment fragment;

    public DefaultBankAccountAction(ManageBankAccountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        BankingInfoResponse.BankAccount it = (BankingInfoResponse.BankAccount) o;
        Intrinsics.checkNotNullParameter(it, "it");

        BankingViewModel viewModel = fragment.getViewModel();
        int bankAccountId = it.getBankAccountId();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> UpdateBankCardStatusFlowKt.updateBankCardStatusFlow(viewModel, bankAccountId, true, continuation));

        return kotlin.Unit.INSTANCE;
    }
}
