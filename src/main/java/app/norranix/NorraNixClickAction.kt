/*
 * Builds the three no-argument callbacks of the NorraNix form, and mode picks which one runs. Mode
 * 0 recomputes whether the Next button is enabled. Mode 1 opens the bank list after registering
 * for its result. Any other mode opens a date picker seeded with the stored birth date, and the
 * picked date goes on to NorraNixUpdateAction mode 0.
 */
package app.norranix

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.banking.FragmentResultListener
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.NorraNixDataMissing
import com.v9.app.ui.createcard.BankListFragment
import com.v9.app.ui.norranix.NorraNixFragment
import com.selvenia.v9.R
import app.picker.showDatePicker
import java.util.Date

internal class NorraNixClickAction(
    private val fragment: NorraNixFragment,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // With no binding, as when the view is gone, the check does nothing.
                val binding = fragment.binding ?: return
                // A hidden field counts as valid, so only the fields shown for missing data can
                // block Next.
                val isFullNameValid = binding.etFullName.isValid ||
                        binding.etFullName.visibility != View.VISIBLE
                val isBankAccNumValid = binding.etBankAccNumber.isValid ||
                        binding.etBankAccNumber.visibility != View.VISIBLE
                val viewModel = fragment.viewModel
                val result = viewModel.mutableMemberLiveData.value
                val data = (result as? ApiResult.Success<*>)?.data as? NorraNixDataMissing
                // Branches are tried in order, and each missing item whose stored value is absent
                // yields false. A present value falls through to the next branch. Example:
                // isMissingDOB true with dateOfBirthLiveData null gives false even when the name
                // is set. No member data also gives false.
                val isDataValid = when {
                    data == null -> false
                    data.isMissingFullName &&
                            (viewModel.loadingLiveData.value as String?).isNullOrEmpty() -> false
                    data.isMissingDOB &&
                            viewModel.dateOfBirthLiveData.value == null -> false
                    data.isMissingCard &&
                            (viewModel.addressLiveData.value == null ||
                                    viewModel.bankNameResultLiveData.value == null) -> false
                    else -> true
                }
                binding.btnNext.isEnabled = isDataValid && isFullNameValid && isBankAccNumValid
            }
            1 -> {
                // Successive calls alternate the flag: when it is already true, this call only
                // clears it and does not navigate.
                if (fragment.animateOnPause) {
                    fragment.animateOnPause = false
                } else {
                    fragment.animateOnPause = true
                    val bankListOpenKey = BankListFragment::class.java.name
                    // The listener is registered under BankListFragment's class name before
                    // navigating, so a result set under that key reaches this fragment.
                    fragment.setFragmentResultListener(
                        bankListOpenKey,
                        FragmentResultListener(bankListOpenKey, fragment, fragment, 3) as (String, android.os.Bundle) -> Unit
                    )

                    fragment.navigateTo(
                        R.id.bankListFragment,
                        isSlideFade = true
                    )
                }
            }
            else -> {
                val onPickDateFunction = NorraNixUpdateAction(fragment, 0)
                // Falls back to the current date when no birth date has been picked.
                val dateOfBirth = fragment.viewModel.dateOfBirthLiveDataAlias.value as Date? ?: Date()
                fragment.showDatePicker(onPickDateFunction, dateOfBirth)
            }
        }
    }
}
