package bankaccount;

import com.v9.app.data.services.model.response.banking.BankingInfoResponse;
import com.v9.app.ui.managebank.ManageBankAccountFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Launches a status update with true for the tapped account in the view model's scope.
 */
public final class DefaultBankAccountAction extends wp.h_2 implements vp.l_2 {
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
        com.bumptech.glide.e_2.I(k8.a_2.T(viewModel), null,
                new UpdateBankCardStatusTask(viewModel, bankAccountId, true, null), 3);

        return kp.j_2.a;
    }
}
