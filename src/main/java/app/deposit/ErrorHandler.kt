/*
 * Handles error callbacks from several screens, with kind choosing both the screen and the
 * reaction. host is cast to that kind's fragment type, so a mismatched host throws
 * ClassCastException. Kinds 0 and 3 and the fallback kind show the ErrorCode's title and message.
 * Kind 1 refetches mail details when the message is closed, kind 2 builds the compose-mail alert
 * text, and kind 4 asks the user to confirm a pending cash-out.
 */
package app.deposit

import androidx.lifecycle.viewModelScope
import app.common.base.BaseFragment
import com.v9.app.ui.messages.MailDetailsFragment
import com.v9.app.ui.messages.compose.ComposeMailFragment
import com.v9.app.ui.deposit.DepositFragment
import com.v9.app.ui.otp.ResetPasswordFragment
import com.v9.app.ui.statement.SDUnSettledProductTransactionFragment
import com.v9.app.ui.withdrawal.WithdrawalOrderFragment
import app.auth.verification.ResetPasswordDialogAction
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.response.CreateDepositOrderResponse
import com.v9.app.data.services.model.response.message.ComposeMessageResponse
import com.v9.app.data.services.model.response.message.MessageReplyResponse
import com.v9.app.data.services.model.response.withdrawal.CancelWithdrawalTransactionResponse
import com.v9.app.domain.type.CashOutStateType
import com.selvenia.v9.R
import kotlinx.coroutines.launch
import app.util.showAlertDialog
import statement.CashOutConfirmHandler
import statement.CashOutViewModel
import app.mail.FetchMessageDetailsAction
import app.dispatch3.ActionDispatcher

class ErrorHandler(private val host: BaseFragment<*, *>, private val kind: Int) : (String, String, Any?, Any?) -> Unit {

    override fun invoke(msg: String, tag: String, value: Any?, extra: Any?) {
        when (kind) {
            0 -> {
                val code = value as ErrorCode?
                if (code != null) {
                    val fragment = host as DepositFragment
                    fragment.showErrorAlert(fragment.getString(code.messageRes), fragment.getString(code.titleRes))
                }
                @Suppress("UNUSED_VARIABLE") val d = extra as CreateDepositOrderResponse?
                when (if (code == ErrorCode.PaymentTypeBankInMaintenance) 1 else -1) {
                    // Only a bank-in-maintenance error re-enables bank selection, after its alert
                    // is shown, and other codes leave the selection unchanged.
                    1 -> (host as DepositFragment).setBankSelectionEnabled(true)
                }
            }
            1 -> {
                val code = value as ErrorCode?
                @Suppress("UNUSED_VARIABLE") val d = extra as MessageReplyResponse?
                when (if (code == ErrorCode.MessageClosed) 1 else -1) {
                    1 -> {
                        val fragment = host as MailDetailsFragment
                        val vm = fragment.viewModel
                        // The refetch runs in the view model's scope rather than in this callback,
                        // and the false argument goes to FetchMessageDetailsAction unchanged.
                        vm.viewModelScope.launch { FetchMessageDetailsAction(vm, false).fetch() }
                    }
                }
            }
            2 -> {
                val code = value as ErrorCode?
                val d = extra as ComposeMessageResponse?
                val i = when (code) { ErrorCode.ReachedMaximumMessageSentPerDay -> 1; ErrorCode.MinutesBeforeSendingNewMessage -> 2; else -> -1 }
                val s3 = when (i) {
                    // For example, a daily-limit error fills the message's placeholder with the
                    // response's maxMessagePerDay, while the waiting-time branch below uses
                    // messageWaitingTime.
                    1 -> (host as ComposeMailFragment).getString(code!!.messageRes, d?.maxMessagePerDay)
                    2 -> (host as ComposeMailFragment).getString(code!!.messageRes, d?.messageWaitingTime)
                    else -> msg
                }
                (host as ComposeMailFragment).showErrorAlert(s3)
            }
            3 -> {
                val code = value as ErrorCode?
                @Suppress("UNUSED_VARIABLE") val d = extra as Boolean?
                if (code?.code == ErrorCode.OTPExpiredInIdleTime.code) {
                    val host = host as ResetPasswordFragment
                    val msgStr = host.getString(code!!.messageRes)
                    val titleStr = host.getString(code.titleRes)
                    // An expired OTP gets a dialog driven by ResetPasswordDialogAction kind 0
                    // instead of the plain alert used for other codes.
                    host.showAlertDialog(msgStr, titleStr, null, ResetPasswordDialogAction(host, 0))
                } else {
                    code?.let { errorType ->
                        val fragment = host as ResetPasswordFragment
                        fragment.showErrorAlert(fragment.getString(errorType.messageRes), fragment.getString(errorType.titleRes))
                    }
                }
            }
            4 -> {
                val d = value as Double?
                val st = extra as CashOutStateType?
                if (st == CashOutStateType.Pending) {
                    val fragment = host as SDUnSettledProductTransactionFragment
                    (fragment.viewModel as CashOutViewModel).needsReload = true
                    val arg2 = fragment.getString(R.string.alert_confirm_cashout_title_desc)
                    val arg1 = fragment.getString(R.string.alert_confirm_cashout_title)
                    val cold = CashOutConfirmHandler(fragment, tag, msg, d, st)
                    val arg4 = fragment.getString(R.string.alert_cancel_action)
                    // Description comes first and title second, matching the message-then-title
                    // order of the other dialog calls here. Confirming runs CashOutConfirmHandler
                    // with tag, msg, d and the state, and cancelling runs ActionDispatcher action
                    // 29.
                    fragment.showAlertDialog(arg2, arg1, fragment.getString(R.string.alert_btn_confirm), cold, arg4, { ActionDispatcher(29, fragment).invoke() })
                }
            }
            else -> {
                val code = value as ErrorCode?
                @Suppress("UNUSED_VARIABLE") val r = extra as CancelWithdrawalTransactionResponse?
                val fragment = host as WithdrawalOrderFragment
                val vm = fragment.viewModel
                // The balance refresh runs for every error in this branch, even when code is null
                // and no alert is shown.
                vm.refreshBalance()
                if (code != null) {
                    fragment.showErrorAlert(fragment.getString(code.messageRes), fragment.getString(code.titleRes))
                }
            }
        }
    }
}
