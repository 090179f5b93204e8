/*
 * Dispatches the value callbacks of the NorraNix screen by mode: date picks, error messages,
 * drawing the missing-data form, API results, echoing view-model values into input fields,
 * salutation and bank choices, checkbox toggles and the final submit. Mode 2 is the centre: from
 * NorraNixDataMissing it shows only the name, birth date and bank sections that are missing. It
 * also wires each field's validation, pickers and dropdowns back to new NorraNixUpdateAction and
 * NorraNixClickAction instances. Most field changes end by invoking fragment.clickListener, so the
 * Next button is recomputed. Mode 3 routes a member result to modes 1 and 2, and mode 12 routes a
 * result to mode 11.
 */
package app.norranix

import android.app.Dialog
import android.view.View
import androidx.lifecycle.viewModelScope
import app.banking.ProductLabelFunction
import app.deposit.DepositFragmentArgs
import app.model.StringHandlerReference
import app.profile2.SalutationItem
import app.sbk.util.formatDateString
import app.sbk.util.formatIsoDate
import com.v9.app.common.view.V9InputView
import kotlinx.coroutines.CoroutineScope
import app.ui.selection.SelectableItem
import app.withdrawal.WithdrawalFragmentArgs
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Bank
import com.v9.app.domain.entity.NorraNixDataMissing
import com.v9.app.domain.type.NorraNixJourneyType
import com.v9.app.domain.type.SalutationType
import com.v9.app.ui.norranix.NorraNixFragment
import com.selvenia.v9.R
import kotlinx.coroutines.launch
import app.util.showAlertDialog
import java.util.Date

internal class NorraNixUpdateAction(
    private val fragment: NorraNixFragment,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The picked date is stored by a suspend action launched in the view model scope,
                // so the work is tied to the view model rather than this callback.
                val date = value as Date
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = UpdateDateOfBirthSuspendAction(viewModel, date, null) as suspend CoroutineScope.() -> Unit)
            }
            1 -> {
                val message = value as String
                fragment.showAlertDialog(message)
            }
            2 -> {
                val data = value as NorraNixDataMissing?
                val binding = fragment.binding
                // The root is shown for every value that reaches mode 2, even a null one, in which
                // case the sections below keep their current state.
                binding?.root?.visibility = View.VISIBLE
                if (data != null) {
                    // Shown at first for every journey except adding a bank account, and the block
                    // below may then hide it.
                    fragment.binding?.clCompleteYourProfile?.visibility =
                        if (fragment.getArgs().type != NorraNixJourneyType.AddNewBankAccount)
                            View.VISIBLE
                        else View.GONE
                    // Example: a present name with a missing DOB still shows the personal details
                    // heading.
                    val isPersonalInfoVisible = data.isMissingDOB ||
                            data.isMissingFullName
                    val visibility = if (isPersonalInfoVisible) View.VISIBLE else View.GONE
                    fragment.binding?.tvPersonalDetail?.visibility = visibility
                    // Outside the add-new-bank-account journey, the final state depends only on
                    // the personal info fields.
                    if (fragment.getArgs().type != NorraNixJourneyType.AddNewBankAccount) {
                        fragment.binding?.clCompleteYourProfile?.visibility = visibility
                    }
                    // region full name
                    val clickListener = fragment.clickListener
                    fragment.binding?.run {
                        if (data.isMissingFullName) {
                            etFullName.visibility = View.VISIBLE
                            tvFullNameGuildline.visibility = View.VISIBLE
                            // Typed text reaches the view model through StringHandlerReference
                            // code 0x11, with errors taken from errorMessageLiveData, and
                            // onValidated then re-runs the Next check.
                            etFullName.setupValidation(
                                StringHandlerReference(
                                    0x11,
                                    fragment.viewModel
                                ) as (String) -> Unit,
                                fragment.viewModel.errorMessageLiveData
                            )
                            etFullName.onValidated = clickListener
                            // The salutation picker lists every SalutationType and pre-selects the
                            // one held in stateHolderValue, and a choice comes back through mode
                            // 13.
                            V9InputView.bindPicker(
                                etFullName,
                                salutationPickerView,
                                items = SalutationType.values()
                                    .asList()
                                    .map { type ->
                                        SalutationItem(type).apply {
                                            selected = this.salutationType ==
                                                    fragment.viewModel.stateHolderValue.value
                                        }
                                    },
                                showPrefix = true,
                                onValueSelected = NorraNixUpdateAction(fragment, 13)
                            )
                        } else {
                            etFullName.visibility = View.GONE
                            tvFullNameGuildline.visibility = View.GONE
                        }
                    }
                    // endregion

                    // region date of birth
                    fragment.binding?.run {
                        if (data.isMissingDOB) {
                            etDOB.visibility = View.VISIBLE
                            // Tapping the DOB dropdown opens the date picker through
                            // NorraNixClickAction mode 2.
                            etDOB.setDropdownMode(
                                R.drawable.ic_calendar,
                                true,
                                NorraNixClickAction(fragment, 2)
                            )
                            etDOB.setupValidation(
                                ProductLabelFunction.onDismiss as (String) -> Unit,
                                fragment.viewModel.dateErrorLiveData,
                                null
                            )
                        } else {
                            etDOB.visibility = View.GONE
                        }
                    }
                    // endregion

                    // region bank
                    fragment.binding?.run {
                        val visibility = data.isMissingCard
                        if (visibility) {
                            tvAddBank.visibility = View.VISIBLE
                            etBank.visibility = View.VISIBLE
                            etBankAccNumber.visibility = View.VISIBLE
                            // Both bank fields re-run the Next check once they are validated.
                            etBank.onValidated = clickListener
                            etBankAccNumber.onValidated = clickListener
                            // The bank dropdown opens the bank list through NorraNixClickAction
                            // mode 1.
                            etBank.setDropdownMode(
                                R.drawable.ic_arrow_drop_down_bank,
                                true,
                                NorraNixClickAction(fragment, 1)
                            )
                            // Bank and account text reach the view model through
                            // StringHandlerReference codes 0x0F and 0x10.
                            etBank.setupValidation(
                                StringHandlerReference(0x0F, fragment.viewModel) as (String) -> Unit,
                                fragment.viewModel.bankNameLiveData
                            )
                            etBankAccNumber.setupValidation(
                                StringHandlerReference(0x10, fragment.viewModel) as (String) -> Unit,
                                fragment.viewModel.bankAccountLiveData
                            )
                            // The deposit and withdrawal checkboxes appear only in the
                            // add-new-bank-account journey, and their taps go to
                            // ToggleClickListener modes 0 and 1.
                            if (fragment.getArgs().type == NorraNixJourneyType.AddNewBankAccount) {
                                clDefault.visibility = View.VISIBLE
                                ivCheckDeposit.setOnClickListener(
                                    ToggleClickListener(fragment, 0)
                                )
                                ivCheckWithdrawal.setOnClickListener(
                                    ToggleClickListener(fragment, 1)
                                )
                            }
                        } else {
                            tvAddBank.visibility = View.GONE
                            etBank.visibility = View.GONE
                            etBankAccNumber.visibility = View.GONE
                            // clDefault is hidden here too, so it never shows without the bank
                            // fields.
                            clDefault.visibility = View.GONE
                        }
                    }
                    // endregion
                }
            }
            3 -> {
                // Errors open an alert through mode 1, and success draws the form through mode 2.
                fragment.handleApiResult(
                    value as ApiResult<*>,
                    isShowDialog = true,
                    onError = NorraNixUpdateAction(fragment, 1),
                    onSuccess = NorraNixUpdateAction(fragment, 2),
                )
            }
            4 -> {
                // Modes 4 and 7 share applyText, which picks the target field by mode.
                val fullName = value as String?
                applyText(fullName)
            }
            5 -> {
                val date = value as Date
                // The date appears in display form here, and the existing comment below explains
                // the follow-up check.
                applyDate(date)
                // The stored date re-runs the submit-enable check, as the other fields do.
                fragment.clickListener.invoke()
            }
            6 -> {
                val salutation = value as SalutationType
                fragment.binding?.run {
                    // The salutation's label is shown as secondary text on the name field, and the
                    // typed name is left as it is.
                    etFullName.setSecondaryText(fragment.getString(salutation.nameRes), false)
                }
            }
            7 -> {
                val accountNumber = value as String?
                applyText(accountNumber)
            }
            8 -> {
                val bank = value as Bank
                fragment.binding?.run {
                    // The bank name fills the field, and the Next check follows because the bank
                    // choice affects it.
                    etBank.setInputText(bank.bankName, false)
                }
                fragment.clickListener.invoke()
            }
            9 -> { // select default
                // Modes 9, 10 and 11 share onSelectionChanged, which branches on mode again.
                onSelectionChanged(value as Boolean?)
            }
            10 -> { // add new
                onSelectionChanged(value as Boolean?)
            }
            11 -> {
                onSelectionChanged(value as Boolean?)
            }
            12 -> {
                // Mode 11 casts whatever handleApiResult passes on success to Boolean?.
                fragment.handleApiResult(
                    value as ApiResult<*>,
                    isShowDialog = true,
                    onSuccess = NorraNixUpdateAction(fragment, 11)
                )
            }
            13 -> {
                // A selected item that is not a SalutationItem is ignored.
                val selectableItem = value as SelectableItem
                (selectableItem as? SalutationItem)?.run {
                    fragment.viewModel.stateHolderValue.value = this.salutationType
                }
            }
            else -> {
                (value as Dialog)
                // The value must be a Dialog or the cast above throws, and the submit then runs in
                // the view model scope.
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.submitNorraNix()
                }
            }
        }
    }

    /**
     * With only an else branch, every mode formats the same way: the date becomes an ISO string,
     * and formatDateString turns that into display text.
     */
    private fun applyDate(date: Date) {
        when (mode) {
            else -> {
                fragment.binding?.run {
                    etDOB.setInputText(
                        date.formatIsoDate().formatDateString(),
                        false
                    )
                }
            }
        }
    }

    /**
     * The text is written only when it differs from the field's current value, so echoing a
     * view-model value back does not rewrite the field it came from. Mode 4 targets the full name
     * field, and every other mode targets the account number field.
     */
    private fun applyText(message: String?) {
        when (mode) {
            4 -> { // full name
                fragment.binding?.run {
                    if (message != etFullName.value) {
                        etFullName.setInputText(message, false)
                    }
                }
            }
            else -> { // account number
                fragment.binding?.run {
                    if (message != etBankAccNumber.value) {
                        etBankAccNumber.setInputText(message, false)
                    }
                }
            }
        }
    }

    /**
     * In modes 9 and 10, isChecked sets the deposit or withdrawal check mark and must be non-null,
     * or the !! throws. Any other mode navigates only when isChecked is true.
     */
    private fun onSelectionChanged(isChecked: Boolean?) {
        when (mode) {
            9 -> { // default
                fragment.binding?.run {
                    ivCheckDeposit.isSelected = isChecked!!
                }
                fragment.clickListener.invoke()
            }
            10 -> { // add new
                fragment.binding?.run {
                    ivCheckWithdrawal.isSelected = isChecked!!
                }
                fragment.clickListener.invoke()
            }
            else -> if (isChecked == true) {
                // Each journey pops this screen before navigating onward, and journeys not listed
                // do nothing.
                when (fragment.getArgs().type) {
                    NorraNixJourneyType.Deposit -> {
                        // A missing depositMethod returns before the pop, so the user stays on
                        // this screen.
                        val method = fragment.getArgs().depositMethod ?: return
                        fragment.popToBackStack()
                        fragment.navigateTo(
                            R.id.depositFragment,
                            DepositFragmentArgs(hashMapOf<String, Any?>("depositMethod" to method)).toBundle()
                        )
                    }
                    NorraNixJourneyType.Withdrawal -> {
                        // This branch also reads depositMethod and passes it under the
                        // withdrawalMethod key.
                        val method = fragment.getArgs().depositMethod ?: return
                        fragment.popToBackStack()
                        fragment.navigateTo(
                            R.id.withdrawalFragment,
                            WithdrawalFragmentArgs(hashMapOf<String, Any?>("withdrawalMethod" to method)).toBundle()
                        )
                    }
                    NorraNixJourneyType.AddNewBankAccount ->{
                        fragment.popToBackStack()
                        fragment.navigateTo(R.id.manageBankAccountFragment)
                    }
                    else -> {}
                }
            }
        }
    }
}
