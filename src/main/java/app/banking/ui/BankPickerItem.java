/*
 * Bank selection row shown as a dropdown-style input. bind switches the input to dropdown mode
 * with the bank arrow icon and an ActionDispatcher action. If selectedBank was set beforehand,
 * bind then writes that bank's name into the field.
 */
package app.banking.ui;

import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import app.databinding2.InputBaseBinding;
import app.dispatch3.ActionDispatcher;

import com.v9.app.common.view.V9InputView;
import com.v9.app.domain.entity.Bank;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public final class BankPickerItem extends DataBindingItem {
    public final kotlin.jvm.functions.Function0 onBankPick;
    /**
     * Read only during bind; assigning it while the row is bound does not refresh the field until
     * the next bind.
     */
    public Bank selectedBank;

    public BankPickerItem(ActionDispatcher actionDispatcher) {
        this.onBankPick = actionDispatcher;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        V9InputView inputView;
        InputBaseBinding inputBaseBinding = (InputBaseBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(inputBaseBinding, "viewBinding");
        this.binding = inputBaseBinding;
        inputBaseBinding.inputView.setDropdownMode(R.drawable.ic_arrow_drop_down_bank, true, (kotlin.jvm.functions.Function0) new ActionDispatcher(16, this));
        Bank bank = this.selectedBank;
        if (bank != null) {
            this.selectedBank = bank;
            InputBaseBinding inputBaseBinding2 = (InputBaseBinding) this.binding;
            if (inputBaseBinding2 == null || (inputView = inputBaseBinding2.inputView) == null) {
                return;
            }
            inputView.setInputText(bank.getBankName(), false);
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.item_banking_bank_picker;
    }
}
