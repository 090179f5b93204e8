/*
 * Routes the reset-password screen's results and dialog clicks by type: an API result goes to
 * handleApiResult, success shows the update alert, and that alert's button, via type 3, sets a
 * result and pops back to login.
 */
package app.auth.verification

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.deposit.ErrorHandler
import app.util.showAlertDialog
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.ui.otp.ResetPasswordFragment
import com.selvenia.v9.R

/**
 * 0 - back to otpMethodInputFragment
 * 1 - shows the success alert once the password is updated
 * 2 - handles the update password result
 * 3 - back to login, passing a result to the caller
 */
class ResetPasswordDialogAction(private val fragment: ResetPasswordFragment, private val type: Int) :
    (Any?) -> Unit {

    fun handleDialog(dialog: Dialog) {
        when(type) {
            0 -> {
                fragment.popToBackStackUntil(R.id.otpMethodInputFragment)
            }
            else -> {
                // The fragment's class name serves as both the result key and the Boolean's key,
                // so a listener must register under that name.
                val key = fragment::class.java.name
                fragment.setFragmentResult(key, Bundle().apply { putBoolean(key, true) })
                fragment.popToBackStackUntil(R.id.loginFragment)
            }
        }
    }

    override fun invoke(value: Any?) {
        when(type) {
            // Type 0 and every type not listed expect a Dialog; any other value makes the cast
            // throw.
            0 -> handleDialog(value as Dialog)
            1 -> {
                // A null or false value shows no alert.
                if (value as Boolean? == true) {
                    val message = fragment.getString(R.string.alert_update_password_success_desc)
                    val title = fragment.getString(R.string.alert_update_password_success_title)
                    fragment.showAlertDialog(message, title, onButtonClickListener = ResetPasswordDialogAction(fragment, 3))
                }
            }
            2 -> {
                fragment.handleApiResult(value as ApiResult<*>, onFailure = ErrorHandler(fragment, 3),
                    onSuccess = ResetPasswordDialogAction(fragment, 1))
            }
            else -> handleDialog(value as Dialog)
        }
    }
}
