/*
 * Holds seven views: three ImageView fields, a SwitchCompat and three V9TextView fields. A
 * subclass passes them, already found, to the protected constructor, which fixes each in a public
 * final field.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding BankAccountItemBinding: the views it hands up, named by their ids. */
public abstract class BaseBankAccountItemBinding extends ViewDataBinding {
    public final android.widget.ImageView ivArrow;
    public final android.widget.ImageView ivBank;
    public final android.widget.ImageView ivReveal;
    /**
     * switchSavedCard is the only toggle widget here, so checked-state calls go through this
     * field.
     */
    public final androidx.appcompat.widget.SwitchCompat switchSavedCard;
    public final com.v9.app.common.view.V9TextView tvIsDeposit;
    public final com.v9.app.common.view.V9TextView tvIsWithdrawal;
    public final com.v9.app.common.view.V9TextView tvSavedBankAccount;

    protected BaseBankAccountItemBinding(Object bindingComponent, View root, android.widget.ImageView ivArrow, android.widget.ImageView ivBank, android.widget.ImageView ivReveal, androidx.appcompat.widget.SwitchCompat switchSavedCard, com.v9.app.common.view.V9TextView tvIsDeposit, com.v9.app.common.view.V9TextView tvIsWithdrawal, com.v9.app.common.view.V9TextView tvSavedBankAccount) {
        // 0 means no observable local fields are registered with ViewDataBinding.
        super(bindingComponent, root, 0);
        this.ivArrow = ivArrow;
        this.ivBank = ivBank;
        this.ivReveal = ivReveal;
        this.switchSavedCard = switchSavedCard;
        this.tvIsDeposit = tvIsDeposit;
        this.tvIsWithdrawal = tvIsWithdrawal;
        this.tvSavedBankAccount = tvSavedBankAccount;
    }
}
