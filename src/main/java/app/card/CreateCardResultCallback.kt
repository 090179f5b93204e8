/*
 * Applies untyped values to the create-card screen, and kind picks how. Kinds 0 and 1 copy a
 * Boolean onto the deposit or withdrawal check view and revalidate. Kind 2 syncs the
 * account-number text, and kind 3 shows the chosen bank's name and revalidates. Kind 4 handles
 * submit success. Any other kind forwards an API result to the fragment's handler with a new
 * kind-4 callback as its success path.
 */
package app.card

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Bank
import com.v9.app.ui.createcard.CreateCardFragment
import com.selvenia.v9.R

class CreateCardResultCallback(val fragment: CreateCardFragment, val kind: Int) : (Any?) -> Unit {

    /**
     * Any kind other than 0 and 1 falls into the success branch, which acts only on true.
     */
    fun handle(value: Boolean?) {
        when (kind) {
            0 -> {
                val view = fragment.binding?.ivCheckDeposit
                if (view != null) {
                    // A null value throws here whenever the binding is present.
                    view.isSelected = value!!
                }
                fragment.validationListener.invoke()
            }
            1 -> {
                val view = fragment.binding?.ivCheckWithdrawal
                if (view != null) {
                    view.isSelected = value!!
                }
                fragment.validationListener.invoke()
            }
            else -> {
                if (value == true) {
                    if (fragment.args.isFromSetting) {
                        fragment.popToBackStack()
                        fragment.navigateTo(R.id.manageBankAccountFragment)
                    } else {
                        // The result key and the Boolean entry in the bundle both use this
                        // fragment's class name, and they are set before the screen is popped.
                        val name = CreateCardFragment::class.java.name
                        val bundle = Bundle()
                        bundle.putBoolean(name, true)
                        fragment.setFragmentResult(name, bundle)
                        fragment.popToBackStack()
                    }
                }
            }
        }
    }

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> handle(value as Boolean?)
            1 -> handle(value as Boolean?)
            2 -> {
                val text = value as String?
                val input = fragment.binding?.etBankAccNumber
                // Text that already matches is skipped, so the input is not rewritten with its own
                // value.
                if (input != null && text != input.value) {
                    input.setInputText(text, false)
                }
            }
            3 -> {
                val bank = value as Bank?
                val input = fragment.binding?.etBankList
                if (input != null) {
                    // A null bank throws here whenever the binding is present.
                    input.setInputText(bank!!.bankName, false)
                }
                fragment.validationListener.invoke()
            }
            4 -> handle(value as Boolean?)
            else -> {
                fragment.handleApiResult(
                    value as ApiResult<Boolean>,
                    isShowDialog = true,
                    onSuccess = CreateCardResultCallback(fragment, 4)
                )
            }
        }
    }
}
