/*
 * A Groupie item bound to one saved bank account. Everything it shows is read at bind time: the
 * mask state comes from getMaskState by account id, and the active flag comes from the
 * constructor. Clicks go back out through the callbacks. isSameAs and hasSameContentAs let the
 * list diff items by account id and by content.
 */
package app.account.items

import android.view.View
import app.databinding2.BankAccountItemBinding
import com.bumptech.glide.Glide
import com.selvenia.v9.R
import com.v9.app.data.services.model.response.banking.BankingInfoResponse
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * One saved bank account of the manage-cards list: bank icon, account number (masked to its last
 * four digits while the fragment's mask state for the account is set; the eye flips it), the
 * default deposit/withdrawal tags, and the active switch (toggling it asks for the status change).
 */
class BankAccountItem(
    val isActive: Boolean,
    val bankAccount: BankingInfoResponse.BankAccount,
    val onMaskClicked: (Int) -> Any?,
    val getMaskState: (Int) -> Any?,
    val onSelectedAction: (BankingInfoResponse.BankAccount) -> Any?,
    val onToggleAction: (BankingInfoResponse.BankAccount) -> Any?,
) : BindableItem<BankAccountItemBinding>() {

    override fun getLayout(): Int = R.layout.item_saved_card_bank

    override fun bind(viewBinding: BankAccountItemBinding, position: Int) {
        val id = bankAccount.bankAccountId
        // Only a value equal to true masks the number; null or any other value shows it in full.
        val masked = getMaskState(id) == true
        Glide.with(viewBinding.ivBank).load(bankAccount.bankIconPath).into(viewBinding.ivBank)
        viewBinding.tvSavedBankAccount.text =
            if (masked) "****" + bankAccount.bankAccountNumber.takeLast(4) else bankAccount.bankAccountNumber
        viewBinding.ivReveal.setImageResource(if (masked) R.drawable.ic_eye_closed else R.drawable.ic_eye_open)
        viewBinding.ivReveal.setOnClickListener {
            onMaskClicked(id)
            // Rebinds this item so the text and icon reread the mask state; a diff alone would
            // miss the change, because hasSameContentAs ignores masking.
            notifyChanged()
        }
        viewBinding.tvIsDeposit.visibility = if (bankAccount.isDefaultDeposit) View.VISIBLE else View.GONE
        viewBinding.tvIsWithdrawal.visibility = if (bankAccount.isDefaultWithdrawal) View.VISIBLE else View.GONE
        viewBinding.ivArrow.visibility = if (isActive) View.VISIBLE else View.GONE
        viewBinding.root.setOnClickListener { onSelectedAction(bankAccount) }
        // Clearing the listener first stops the isChecked assignment below from firing
        // onToggleAction during bind, including on a recycled view that still holds an old
        // listener.
        viewBinding.switchSavedCard.setOnCheckedChangeListener(null)
        viewBinding.switchSavedCard.isChecked = isActive
        viewBinding.switchSavedCard.setOnCheckedChangeListener { _, _ -> onToggleAction(bankAccount) }
    }

    override fun isSameAs(other: Item<*>): Boolean =
        other is BankAccountItem && other.bankAccount.bankAccountId == bankAccount.bankAccountId

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is BankAccountItem && other.bankAccount == bankAccount && other.isActive == isActive
}
