/*
 * Handles the withdrawal-order screen's results, with callbackId choosing what an instance does.
 * Id 1, and any id other than 0 or 2, treats the value as an ApiResult and passes it to the
 * fragment's handleApiResult. Their success handlers are new instances: id 1 chains to id 0 for
 * the cancel response, and the other ids chain to id 2 for the order details.
 */
package app.withdrawal

import app.ui.support.setOnSingleClickListener
import app.util.hide
import app.util.show
import app.deposit.ErrorHandler
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.CreateWithdrawalOrderResponse
import com.v9.app.data.services.model.response.withdrawal.CancelWithdrawalTransactionResponse
import com.v9.app.ui.withdrawal.WithdrawalOrderFragment
import com.selvenia.v9.R

class WithdrawalOrderCallback(
    private val fragment: WithdrawalOrderFragment, // Hold reference to fragment
    private val callbackId: Int // Identify the callback type
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (callbackId) {
            // Id 0 calls onRightButtonClicked only when the cancel response reports result true. A
            // value of any other type is ignored.
            0 -> (value as? CancelWithdrawalTransactionResponse)?.let { // Cast once
                if (it.result) fragment.onRightButtonClicked()
            }

            1 -> handleResult(value as ApiResult<*>) // Cast once

            2 -> (value as? CreateWithdrawalOrderResponse)?.let { response ->
                fragment.binding?.apply {
                    tvWithdrawalHint.hide()
                    // A cancellable order gets an enabled cancel button, and the hint stays
                    // hidden. Otherwise the button is disabled and the countdown value is stored.
                    // For example, a cancelCountDown of 0 starts no countdown and shows the hint
                    // at once.
                    if (response.isAbleToCancel) {
                        btnSubmit.isEnabled = true
                        btnSubmit.text = fragment.getString(R.string.statement_cancel_withdrawal)
                    } else {
                        btnSubmit.text =
                            fragment.getString(R.string.banking_withdrawal_processing)
                        btnSubmit.isEnabled = false
                        fragment.countdownSeconds = response.cancelCountDown
                        if (fragment.countdownSeconds > 0) fragment.tickCountdown() else tvWithdrawalHint.show()
                    }
                    // The click listener is set in both cases and passes the same response to
                    // WithdrawalOrderDialogAction with id 1.
                    btnSubmit.setOnSingleClickListener { WithdrawalOrderDialogAction(fragment, response, 1).invoke(it) }
                }
            }

            else -> handleResult(value as ApiResult<*>) // Cast once
        }
    }

    private fun handleResult(result: ApiResult<*>) {
        when (callbackId) {
            // Only id 1 shows a dialog and routes failures to ErrorHandler with index 5.
            1 -> fragment.handleApiResult(
                result = result,
                isShowDialog = true,
                onFailure = ErrorHandler(fragment, 5),
                onSuccess = WithdrawalOrderCallback(fragment, 0)
            )

            else -> fragment.handleApiResult(result, onSuccess = WithdrawalOrderCallback(fragment, 2))
        }
    }
}
