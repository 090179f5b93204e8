/*
 * Handles a switch tap on a settings row in ManageBankCardDialog. It launches
 * setDefaultDepositFlow for the dialog's bank account, passing the opposite of the switch's
 * current state.
 */
package bankaccount;

import com.v9.app.data.services.model.response.banking.BankingInfoResponse;

import kotlin.jvm.internal.Intrinsics;

import settings.SettingState;

public final class ToggleBankCardActiveAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ManageBankCardDialog owner;

    public ToggleBankCardActiveAction(ManageBankCardDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        SettingState it = ((settings.SettingRowItem) o).state;
        Intrinsics.checkNotNullParameter(it, "it");

        var viewModel = owner.getViewModel();
        BankingInfoResponse.BankAccount bankAccount = owner.bankAccount;
        // bankAccount must be assigned before the dialog is used, as BankAccountSelectedAction
        // does. Otherwise this throws an uninitialized-property exception.
        if (bankAccount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankAccount");
            throw null;
        }
        int bankAccountId = bankAccount.getBankAccountId();
        // This requests the state the switch is moving to. A switch that is on sends false, and a
        // switch that is off sends true.
        boolean enabled = !it.isSwitchOn();
        // The job runs in the view model scope, so it outlives this tap but not the view model.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> SetDefaultDepositFlowKt.setDefaultDepositFlow(viewModel, bankAccountId, enabled, continuation));

        return kotlin.Unit.INSTANCE;
    }
}
