/*
 * Handles failed API results for the OTP screen. Index 0 reads the payload as an OTPResponse, and
 * any other index handles verification errors. Index 0 shows a non-cancelable alert, starts the
 * resend countdown on a cooldown error and clears isAutoOtpRequest. Other indices either mark the
 * inputs as erroneous or show an alert built from resources.
 */
package app.auth.verification

import android.view.View
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.response.OTPResponse
import com.v9.app.ui.otp.VerifyOTPFragment
import com.selvenia.v9.R
import app.util.showAlertDialog

internal class OtpErrorHandler(
    private val fragment: VerifyOTPFragment,
    private val index: Int
) : (String, String, ErrorCode?, Any?) -> Unit {
    override fun invoke(message: String, errorCode: String, code: ErrorCode?, data: Any?) {
        when (index) {
            0 -> {
                val response = data as OTPResponse?
                val content: String
                // When the code is null, the generic error title is used, so the dialog still has
                // a title.
                val title: Int = code?.titleRes ?: R.string.alert_error_title
                // Too many requests closes the screen; a null code takes the default branch.
                when (code) {
                    ErrorCode.OTPMaxTrigger -> {
                        // Here the code is OTPMaxTrigger, so never null. The
                        // message is formatted with the current OTP count, which may be null.
                        content = fragment.getString(code!!.messageRes, response?.currentOTPCount)
                        // The button runs VerifyOtpFragmentLambda index 0, which pops the screen
                        // off the back stack. With isCancelable false, that button is the only way
                        // out.
                        fragment.showAlertDialog(
                            content,
                            fragment.getString(title),
                            onButtonClickListener = VerifyOtpFragmentLambda(fragment, 0),
                            isCancelable = false
                        )
                    }
                    else -> {
                        // While an automatic request is pending, a cooldown error is not shown
                        if (code != ErrorCode.OTPResendCooldown || !fragment.isAutoOtpRequest) {
                            content = fragment.getString(title)
                            fragment.showAlertDialog(
                                message,
                                content,
                                isCancelable = false
                            )
                        }
                    }
                }

                // This runs whether or not a dialog was shown, and a null response leaves the
                // countdown untouched. Example: a cooldown error during an automatic request shows
                // nothing but still starts the countdown.
                if (code == ErrorCode.OTPResendCooldown) {
                    response?.let { fragment.startOtpCountdown(it.cooldownDuration) }
                }
                // The flag is cleared after every index 0 failure, so a later cooldown error is
                // shown unless the flag is set again.
                fragment.isAutoOtpRequest = false
            }
            else -> {
                val errorCodeType = code
                when (errorCodeType) {
                    // These three codes are shown inline with the server message instead of a
                    // dialog. Nothing happens if the view binding is gone.
                    ErrorCode.OTPNotMatch, ErrorCode.OTPExpired, ErrorCode.OTPProviderInMaintenance -> {
                        fragment.binding?.let { binding ->
                            binding.tvError.run {
                                visibility = View.VISIBLE
                                text = message
                            }
                            fragment.updateDigitBackgrounds(true)
                            binding.btnVerify.setBackgroundResource(R.drawable.shape_button_error)
                        }
                    }

                    else -> {
                        // Other codes use their own message and title resources and ignore the
                        // server message. A null code shows nothing.
                        errorCodeType?.let {
                            fragment.showErrorAlert(fragment.getString(it.messageRes), fragment.getString(it.titleRes))
                        }
                    }
                }
            }
        }
    }
}
