/*
 * Renders one account row in the bank account picker, showing the wrapped response's bank name and
 * its full, unmasked account number.
 */
package app.bankaccount.form;

import androidx.databinding.ViewDataBinding;

import app.databinding2.BankInfoBaseBinding;
import app.ui.selection.SelectableItem;

import com.v9.app.data.services.model.response.MemberBankAccountDataResponse;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public final class MemberBankAccountItem extends SelectableItem {
    /**
     * Checked non-null in the constructor and never reassigned, so bind can read it without a null
     * check.
     */
    public final MemberBankAccountDataResponse bankAccount;

    public MemberBankAccountItem(MemberBankAccountDataResponse memberBankAccountDataResponse) {
        Intrinsics.checkNotNullParameter(memberBankAccountDataResponse, "memberBankAccountDataResponse");
        this.bankAccount = memberBankAccountDataResponse;
    }

    @Override
    public final void bind(ViewDataBinding binding, int i10) {
        BankInfoBaseBinding bankInfoBaseBinding = (BankInfoBaseBinding) binding;
        Intrinsics.checkNotNullParameter(bankInfoBaseBinding, "viewBinding");
        // super.bind runs before the texts are set, so SelectableItem handles the binding first.
        super.bind(bankInfoBaseBinding, i10);
        MemberBankAccountDataResponse memberBankAccountDataResponse = this.bankAccount;
        bankInfoBaseBinding.tvBankName.setText(memberBankAccountDataResponse.getBankName());
        bankInfoBaseBinding.bankAccountView.setText(memberBankAccountDataResponse.getBankAccountNo());
    }

    @Override
    public final int getLayout() {
        return R.layout.item_member_bank_account;
    }
}
