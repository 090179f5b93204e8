/*
 * Runs one of three form actions on a BaseDepositFragment, chosen by the id fixed at construction.
 * Id 0 toggles the bank list focus and, when opening, listens for the bank list screen's result
 * before navigating there. Id 1 opens a date picker whose choice goes to BankFormCallback id 0.
 * Any other id re-checks each form section shown and enables or disables the Next button.
 */
package app.banking3

import androidx.fragment.app.setFragmentResultListener
import app.databinding2.FormFieldsBinding
import app.picker.showDatePicker
import com.v9.app.ui.createcard.BankListFragment
import com.selvenia.v9.R
import java.util.Date

class BankFormAction(
    private val fragment: BaseDepositFragment<*>,
    private val id:Int,
) : Function0<Unit> {

    override fun invoke() {
        when(id){
            0 -> {
                // A second call while focused only clears the flag, without registering a listener
                // or navigating.
                val isSelected = fragment.bankListFocused
                if (isSelected) {
                    fragment.bankListFocused = false
                } else {
                    fragment.bankListFocused = true
                    val name = BankListFragment::class.java.name
                    // Registered before navigation, with the bank list fragment's class name as
                    // the request key.
                    fragment.setFragmentResultListener(
                        name,
                        FragmentResultListener(name, fragment, fragment, 0) as (String, android.os.Bundle) -> Unit
                    )
                    fragment.navigateTo(R.id.bankListFragment)
                }
            }
            // With no start date yet, the picker opens on the current time.
            1 -> fragment.showDatePicker(BankFormCallback(fragment, 0), fragment.viewModel.startDateLive.value ?: Date())
            else -> {
                // A null result from isFormValid counts as valid; only an explicit false fails.
                var isValid = fragment.isFormValid() != false
                val bankAccountItem = fragment.bankListAdapter
                if (bankAccountItem != null && bankAccountItem.selectedBankAccount == null) {
                    isValid = false
                }
                val amountItem = fragment.depositAdapter
                if (amountItem != null && amountItem.amount == null) {
                    isValid = false
                }
                val personalItem = fragment.loadingAdapter
                if (personalItem != null) {
                    val binding = personalItem.binding as FormFieldsBinding?
                    if (!(binding != null && personalItem.salutationType != null &&
                                binding.etFullName.isValid && personalItem.dob != null)
                    ) {
                        isValid = false
                    }
                }
                // With a bank selection section shown, both the account number and the bank are required
                val enabled = if (fragment.selectionAdapter != null) {
                    !fragment.selectionAdapter?.accountNumber.isNullOrEmpty() &&
                            fragment.selectionAdapter?.bank != null && isValid
                } else {
                    isValid
                }
                // Each section adapter that is null adds no requirement, so a form showing none of
                // them is enabled whenever isFormValid is not false.
                fragment.binding?.btnNext?.isEnabled = enabled
            }
        }

    }
}
