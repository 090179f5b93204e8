/*
 * Kind 0 recomputes whether the submit button is enabled. Any other kind toggles isDelayDisabled.
 * On the call that sets the flag, it registers a result listener keyed by the bank list fragment's
 * class name and navigates to the bank list.
 */
package app.card

import androidx.fragment.app.setFragmentResultListener
import app.banking.FragmentResultListener
import com.v9.app.ui.createcard.BankListFragment
import com.v9.app.ui.createcard.CreateCardFragment
import com.selvenia.v9.R

class CreateCardUiCallback(val fragment: CreateCardFragment, val kind: Int) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val binding = fragment.binding
                if (binding != null) {
                    val viewModel = fragment.viewModel
                    val fields = listOf(
                        viewModel.cardInput,
                        viewModel.errorMessage,
                        viewModel.loading,
                        viewModel.submitEnabled
                    )
                    // Every field needs a value; strings must also be non-empty.
                    var allFilled = true
                    val iterator = fields.iterator()
                    while (iterator.hasNext()) {
                        val value = iterator.next().value
                        // An empty string counts as missing, but false or 0 count as filled,
                        // because non-strings fail only on null.
                        if (!(if (value is String) value.length > 0 else value != null)) {
                            allFilled = false
                            break
                        }
                    }
                    // Submit also needs the account-number input to report valid, and with no
                    // binding the button is left unchanged.
                    binding.btnSubmit.setEnabled(allFilled && binding.etBankAccNumber.isValid)
                }
            }
            else -> {
                // A second call right after opening the bank list only clears the flag.
                if (fragment.isDelayDisabled) {
                    fragment.isDelayDisabled = false
                } else {
                    fragment.isDelayDisabled = true
                    val name = BankListFragment::class.java.name
                    // The listener is registered under the class-name key before navigating, so it
                    // is already in place when the bank list opens.
                    fragment.setFragmentResultListener(name, FragmentResultListener(name, fragment, fragment, 1) as (String, android.os.Bundle) -> Unit)
                    fragment.navigateTo(R.id.bankListFragment)
                }
            }
        }
    }
}
