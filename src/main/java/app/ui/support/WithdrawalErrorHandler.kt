/*
 * Turns the error code of a failed withdrawal order request into user feedback: a caller-supplied
 * action, a message filled from the current balance, a two-choice dialog, or the server message.
 * Any message left at the end is shown as an error alert and logged as a withdrawal analytics
 * event.
 */
package app.ui.support

import app.common.base.BaseFragment
import com.v9.app.common.utils.AnalyticManager
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.response.CreateWithdrawalOrderResponse
import com.v9.app.data.services.model.response.member.GetWithdrawalBalanceResponse
import com.v9.app.domain.entity.AnalyticMap
import com.v9.app.domain.type.AnalyticEventType
import com.selvenia.v9.R
import kotlin.jvm.internal.Lambda
import app.util.showAlertDialog
import formatting.formatAmount

class WithdrawalErrorHandler(
    private val onRetry: (() -> Unit)?,
    private val balanceProvider: () -> GetWithdrawalBalanceResponse?,
    private val host: BaseFragment<*, *>,
    private val onFallback: (() -> Unit)?,
    private val onContinue: () -> Unit
) : Lambda<Unit>(4), Function4<String, String?, Any?, Any?, Unit> {
    override fun invoke(msg: String, title: String?, error: Any?, errorResponse: Any?) {
        val errorCode = error as ErrorCode?
        val response = errorResponse as CreateWithdrawalOrderResponse?
        var alertMessage: String? = msg
        var alertTitle: String? = null
        // alertMessage starts as the server message, so the over-maximum code and any unmatched
        // code still show it. Each branch that sets it to null suppresses the final alert and the
        // analytics event.
        when (errorCode) {
            ErrorCode.OVER_MAX_SINGLE_WITHDRAWAL -> {
                onFallback?.invoke()
            }
            ErrorCode.SECURITY_CODE_INVALID -> {
                onRetry?.invoke()
                alertMessage = null
            }
            ErrorCode.BETWEEN_MIN_AND_3_SINGLE_WITHDRAWAL_DOUBLE_LIMIT,
            ErrorCode.OVER_MAX_SINGLE_WITHDRAWAL_DOUBLE_LIMIT -> {
                // Both double-limit codes use one format, filled with the withdrawal amount and
                // the churn amount, each followed by a space and the currency code. With currency
                // USD, the churn text is the formatted churn amount then " USD". A missing balance
                // shows no alert at all.
                val bal = balanceProvider()
                if (bal != null) {
                    val amount = formatAmount(bal.withdrawalAmount)
                    val ccy = bal.currencyCode
                    val withdrawalAmountText = "$amount $ccy"
                    val churn = formatAmount(bal.churnAmount)
                    val churnText = "$churn $ccy"
                    // errorCode is non-null here because the branch matched a constant.
                    alertMessage = host.getString(errorCode!!.messageRes, withdrawalAmountText, churnText)
                } else {
                    alertMessage = null
                }
            }
            ErrorCode.InsufficientBalance -> {
                val bal = balanceProvider()
                if (bal != null) {
                    val amount = formatAmount(bal.withdrawalAmount)
                    val ccy = bal.currencyCode
                    val balText = "$amount $ccy"
                    alertMessage = host.getString(errorCode!!.messageRes, balText)
                } else {
                    alertMessage = null
                }
            }
            ErrorCode.CHURN_WITHIN_TIME -> {
                val message = host.getString(errorCode!!.messageRes)
                val title = host.getString(errorCode.titleRes)
                val change = host.resources.getString(R.string.alert_change)
                val cont = host.resources.getString(R.string.alert_continue)
                val fragment = this.host
                // This code shows its own dialog with continue and change labels, and only the
                // continue callback runs onContinue. That is why the generic alert is suppressed
                // after it.
                fragment.showAlertDialog(message,
                    title,
                    cont,
                    { onContinue() },
                    change)
                alertMessage = null
            }
            else -> {
                // no-op
            }
        }
        if (alertMessage != null) {
            // A null code reaches this point only through the else branch and gets no title.
            alertTitle = if (errorCode != null) host.getString(errorCode.titleRes) else null
            host.showErrorAlert(alertMessage, alertTitle)
            AnalyticManager.logEvent(
                AnalyticEventType.Withdrawal("Create Error", AnalyticMap.build("errorMsg", alertMessage))
            )
        }
    }
}
