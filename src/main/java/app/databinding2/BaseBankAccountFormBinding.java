/*
 * Keeps five views of a form, a V9Button, two V9InputView fields and two ImageView fields, as
 * public final references assigned in the protected constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding BankAccountFormBinding: the views it hands up, named by their ids. */
public abstract class BaseBankAccountFormBinding extends ViewDataBinding {
    public final com.v9.app.common.view.V9Button btnSubmit;
    public final com.v9.app.common.view.V9InputView etBankAccNumber;
    public final com.v9.app.common.view.V9InputView etBankList;
    public final android.widget.ImageView ivCheckDeposit;
    public final android.widget.ImageView ivCheckWithdrawal;

    protected BaseBankAccountFormBinding(Object bindingComponent, View root, com.v9.app.common.view.V9Button btnSubmit, com.v9.app.common.view.V9InputView etBankAccNumber, com.v9.app.common.view.V9InputView etBankList, android.widget.ImageView ivCheckDeposit, android.widget.ImageView ivCheckWithdrawal) {
        // Arguments are stored as given with no null check, so a null passed in stays null in the
        // matching field for the binding's whole life.
        super(bindingComponent, root, 0);
        this.btnSubmit = btnSubmit;
        this.etBankAccNumber = etBankAccNumber;
        this.etBankList = etBankList;
        this.ivCheckDeposit = ivCheckDeposit;
        this.ivCheckWithdrawal = ivCheckWithdrawal;
    }
}
