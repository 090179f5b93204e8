/*
 * Binds a two-field bank account form row: a dropdown-style input that shows the chosen bank's
 * name, and a text input for the account number. The bank and the account number live in fields,
 * so bind can replay them onto a new binding. Each setter writes its field first. It updates the
 * view only when a binding exists, and it then calls onValidated. The account-number input is
 * attached to the injected validator, error LiveData and lifecycle owner.
 */
package app.bankaccount.form;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import app.banking3.BankFormAction;
import app.common.base.DataBindingItem;
import app.databinding2.InputFieldsBinding;
import app.dispatch3.ActionDispatcher;
import app.model.StringHandlerReference;

import com.v9.app.common.view.V9InputView;
import com.v9.app.domain.entity.Bank;
import com.selvenia.v9.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BankAccountFormItem extends DataBindingItem {
    /**
     * Last account number passed to setAccountNumber. It is kept even with no binding, so bind can
     * write it into the next input.
     */
    public String accountNumber;
    public final Function1 accountNumberValidator;
    public final MutableLiveData bankAccountError;
    /**
     * Last bank passed to setBank. Like accountNumber, it outlives any single binding and is
     * replayed by bind.
     */
    public Bank bank;
    public LifecycleOwner errorObserver;
    public final Function0 onBankSelected;
    public final Function0 onValidated;

    /**
     * Only bankAccountErrorLiveData and onValidated are checked for null. The validator, the
     * bank-selection action and the lifecycle owner are stored as given.
     */
    public BankAccountFormItem(StringHandlerReference onAccountNumberValidator, MutableLiveData bankAccountErrorLiveData, BankFormAction onBankSelected, LifecycleOwner errorObserver, BankFormAction onValidated) {
        Intrinsics.checkNotNullParameter(bankAccountErrorLiveData, "bankAccountErrorLiveData");
        Intrinsics.checkNotNullParameter(onValidated, "onValidated");
        this.accountNumberValidator = onAccountNumberValidator;
        this.bankAccountError = bankAccountErrorLiveData;
        this.onBankSelected = onBankSelected;
        this.errorObserver = errorObserver;
        this.onValidated = onValidated;
    }

    @Override
    public final void bind(ViewDataBinding binding, int i10) {
        InputFieldsBinding inputFieldsBinding = (InputFieldsBinding) binding;
        Intrinsics.checkNotNullParameter(inputFieldsBinding, "viewBinding");
        // This must be stored before the setters run below, because they reach the views only
        // through this.binding.
        this.binding = inputFieldsBinding;
        // The dispatcher is built around this item and becomes the dropdown input's click
        // callback.
        ActionDispatcher actionDispatcher = new ActionDispatcher(18, this);
        V9InputView v9InputView = inputFieldsBinding.secondInput;
        Integer valueOf = Integer.valueOf(R.drawable.ic_arrow_drop_down_bank);
        v9InputView.setDropdownMode(valueOf, true, (kotlin.jvm.functions.Function0) actionDispatcher);
        // Saved values are replayed only when present. Each replay goes through a setter, so a
        // bind with both a bank and a number calls onValidated twice.
        Bank bank = this.bank;
        if (bank != null) {
            setBank(bank);
        }
        String str = this.accountNumber;
        if (str != null) {
            setAccountNumber(str);
        }
        V9InputView v9InputView2 = inputFieldsBinding.etBankAccNumber;
        Intrinsics.checkNotNullExpressionValue(v9InputView2, "etBankAccNumber");
        Function1 validator = this.accountNumberValidator;
        MutableLiveData r0_2Var = this.bankAccountError;
        LifecycleOwner d0_2Var = this.errorObserver;
        // The account-number input gets the injected validator, and it reports into
        // bankAccountError under errorObserver's lifecycle.
        V9InputView.attachInput(v9InputView2, validator, r0_2Var, true, null, false, d0_2Var, false, null);
    }

    @Override
    public final int getLayout() {
        return R.layout.item_add_bank_account;
    }

    /**
     * The view is rewritten only when its current value differs, so calling this with the text the
     * input already shows (say "1234" while it shows "1234") leaves the input alone. The field is
     * updated and onValidated runs in every case, even with no binding.
     */
    public final void setAccountNumber(String str) {
        this.accountNumber = str;
        InputFieldsBinding inputFieldsBinding = (InputFieldsBinding) this.binding;
        V9InputView currentInput;
        String value;
        if (inputFieldsBinding != null && (currentInput = inputFieldsBinding.etBankAccNumber) != null) {
            value = currentInput.getValue();
        } else {
            value = null;
        }
        if (!Intrinsics.areEqual(str, value)) {
            ViewDataBinding viewDataBinding2 = this.binding;
            if (viewDataBinding2 != null) {
                InputFieldsBinding inputFieldsBinding2 = (InputFieldsBinding) viewDataBinding2;
                V9InputView v9InputView = inputFieldsBinding2.etBankAccNumber;
                if (v9InputView != null) {
                    v9InputView.setInputText(str, false);
                }
            }
        }
        this.onValidated.invoke();
    }

    /**
     * A null bank clears the input text. Unlike setAccountNumber, the text is pushed without
     * comparing it to the current value. onValidated then runs whether or not a binding exists.
     */
    public final void setBank(Bank bank) {
        this.bank = bank;
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            InputFieldsBinding inputFieldsBinding = (InputFieldsBinding) viewDataBinding;
            V9InputView v9InputView = inputFieldsBinding.secondInput;
            if (v9InputView != null) {
                v9InputView.setInputText(bank != null ? bank.getBankName() : null, false);
            }
        }
        this.onValidated.invoke();
    }
}
