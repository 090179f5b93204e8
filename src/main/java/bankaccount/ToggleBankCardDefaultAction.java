package bankaccount;

import com.v9.app.data.services.model.response.banking.BankingInfoResponse;

import kotlin.jvm.internal.Intrinsics;

import settings.SettingState;

/**
 * Flips the default withdrawal setting for the dialog's account to the opposite of the switch's
 * current state.
 */
public final class ToggleBankCardDefaultAction extends wp.h_2 implements vp.l_2 {
    public final ManageBankCardDialog owner;

    public ToggleBankCardDefaultAction(ManageBankCardDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        SettingState it = (SettingState) o;
        Intrinsics.checkNotNullParameter(it, "it");

        var viewModel = (BankingViewModel) owner.getViewModel();
        BankingInfoResponse.BankAccount bankAccount = owner.bankAccount;
        // The account must be set before the dialog is used; a missing one throws here.
        if (bankAccount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankAccount");
            throw null;
        }
        int bankAccountId = bankAccount.getBankAccountId();
        boolean enabled = !it.isSwitchOn();
        com.bumptech.glide.e_2.I(k8.a_2.T(viewModel), null,
                new UpdateDefaultWithdrawalTask(viewModel, bankAccountId, enabled, null), 3);

        return kp.j_2.a;
    }
}
