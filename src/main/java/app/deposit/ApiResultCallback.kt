/*
 * Acts as the DepositFragment's callback for several deposit steps, with kind choosing the step.
 * Kind 1, and any kind other than 0 and 2, unwraps an ApiResult through the fragment's
 * handleApiResult and passes another ApiResultCallback as the next step. Kind 1 chains to kind 0
 * and uses ErrorHandler kind 0 for errors, while the other kinds chain to kind 2 with no error
 * handler. Kind 0 turns a created deposit order into a BankingWebValue and navigates to the web
 * deposit screen, and kind 2 loads content for a PaymentMethod.
 */
package app.deposit

import android.os.Bundle
import android.os.Parcelable
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.CreateDepositOrderResponse
import com.v9.app.data.services.model.response.PaymentMethod
import com.v9.app.domain.entity.BankingWebValue
import com.v9.app.ui.deposit.DepositFragment
import com.selvenia.v9.R.id as ViewIds
import java.io.Serializable

class ApiResultCallback(private val fragment: DepositFragment, private val kind: Int) : (Any?) -> Unit {

    fun onApiResult(result: ApiResult<*>) {
        when (kind) {
            1 -> fragment.handleApiResult<Any?>(result, null, true, null, null, ErrorHandler(fragment, 0), false, ApiResultCallback(fragment, 0))
            else -> fragment.handleApiResult<Any?>(result, null, true, null, null, null, false, ApiResultCallback(fragment, 2))
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val r = p1 as CreateDepositOrderResponse?
                if (r != null) {
                    // Builds the value from current fragment state (method argument, entered
                    // amount, selected bank and bank account, each possibly null) plus the order
                    // response.
                    val value = BankingWebValue(fragment.args.depositMethod, fragment.depositAdapter?.amount, fragment.depositState?.selectedBank, fragment.bankListAdapter?.selectedBankAccount, r)
                    val bundle = android.os.Bundle().apply {
                        // Navigation arguments must be Parcelable or Serializable
                        if (Parcelable::class.java.isAssignableFrom(BankingWebValue::class.java)) {
                            putParcelable("bankingWebValue", value as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(BankingWebValue::class.java)) {
                            putSerializable("bankingWebValue", value as Serializable)
                        } else {
                            // The checks test the class, not the instance, so every call takes the
                            // same branch, and this throw happens only if BankingWebValue
                            // implements neither interface.
                            throw UnsupportedOperationException(
                                BankingWebValue::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    }
                    fragment.navigateTo(ViewIds.depositWebFragment, bundle)
                }
            }
            1 -> @Suppress("UNCHECKED_CAST") onApiResult(p1 as ApiResult<*>)
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val r = p1 as PaymentMethod?
                if (r != null) {
                    val updater = DepositMethodUpdater(r, fragment)
                    fragment.setupContent(updater)
                }
            }
            else -> @Suppress("UNCHECKED_CAST") onApiResult(p1 as ApiResult<*>)
        }
    }
}
