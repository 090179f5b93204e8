/*
 * Opens a ManageBankCardDialog for the tapped account on the fragment's child fragment manager.
 */
package bankaccount;

import com.v9.app.data.services.model.response.banking.BankingInfoResponse;
import com.v9.app.ui.managebank.ManageBankAccountFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BankAccountSelectedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ManageBankAccountFragment fragment;

    public BankAccountSelectedAction(ManageBankAccountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        BankingInfoResponse.BankAccount it = (BankingInfoResponse.BankAccount) o;
        Intrinsics.checkNotNullParameter(it, "it");

        // pass arg
        var bankCardDialog = new ManageBankCardDialog();
        // The account is set on the dialog before show. The toggle actions later read this field
        // and throw an uninitialized-property exception if it is still null.
        bankCardDialog.bankAccount = it;
        // A null tag is passed, so the dialog cannot later be found by tag.
        bankCardDialog.show(fragment.getChildFragmentManager(), null);
        return kotlin.Unit.INSTANCE;
    }
}
