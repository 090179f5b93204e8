/*
 * Acts as the callbacks VerifyOTPFragment hands out, with the index choosing the behaviour.
 * Indices 4, 6, 9, 11, 13 and 15 take an ApiResult and pass it to handleApiResult with the index
 * one lower as the success callback. For example, 4 pairs with 3 for an OTPResponse and 6 with 5
 * for a VerifyOTPResponse. Indices 0 and 2 act as dialog buttons, and 1 restarts OTP entry.
 */
package app.auth.verification

import android.app.Dialog
import android.view.View
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.OTPResponse
import com.v9.app.data.services.model.response.VerifyOTPResponse
import com.v9.app.data.services.model.response.member.UpdateProfileResponse
import com.v9.app.domain.type.LoginStatusType
import com.v9.app.domain.type.OTPJourneyType
import com.v9.app.ui.otp.VerifyOTPFragment
import com.selvenia.v9.R
import app.util.showAlertDialog

internal class VerifyOtpFragmentLambda(
    private val fragment: VerifyOTPFragment,
    private val index: Int
) : (Any?) -> Unit {
    /**
     * Index 0 closes the screen and is used by the too-many-requests alert. Any other index, such
     * as 2 after the OTP code alert, brings the keyboard back.
     */
    fun onDialogAction(dialog: Dialog) {
        when (index) {
            0 -> {
                fragment.popToBackStack()
            }
            else -> {
                fragment.showKeyboardDelayed()
            }
        }
    }

    fun handleResult(result: ApiResult<*>) {
        when (index) {
            // OTP request results: failures go to OtpErrorHandler index 0 and the OTPResponse goes
            // to index 3.
            4 -> {
                fragment.handleApiResult(
                    result,
                    isShowDialog = true,
                    onFailure = OtpErrorHandler(fragment, 0),
                    onSuccess = VerifyOtpFragmentLambda(fragment, 3)
                )
            }
            // Verification results: failures go to OtpErrorHandler index 1, which marks the digits
            // inline for mismatch, expiry or maintenance. The VerifyOTPResponse goes to index 5.
            6 -> {
                fragment.handleApiResult(
                    result,
                    isShowDialog = true,
                    onFailure = OtpErrorHandler(fragment, 1),
                    onSuccess = VerifyOtpFragmentLambda(fragment, 5)
                )
            }
            // Contact update results: index 7 shows a failure alert on error, and index 8 checks
            // the UpdateProfileResponse.
            9 -> {
                fragment.handleApiResult(
                    result,
                    onError = VerifyOtpFragmentLambda(fragment, 7),
                    onSuccess = VerifyOtpFragmentLambda(fragment, 8)
                )
            }
            11 -> {
                fragment.handleApiResult(result, onSuccess = VerifyOtpFragmentLambda(fragment, 10))
            }
            // Failures here use the shared RegisterOtpResultHandler.ERROR_HANDLER instead of an
            // OtpErrorHandler.
            13 -> {
                fragment.handleApiResult(
                    result,
                    onFailure = { msg, tag, code, data -> RegisterOtpResultHandler.ERROR_HANDLER.invoke(msg, tag, code, data) },
                    onSuccess = VerifyOtpFragmentLambda(fragment, 12)
                )
            }
            15 -> {
                fragment.handleApiResult(result, onSuccess = VerifyOtpFragmentLambda(fragment, 14))
            }
            else -> {
                fragment.handleApiResult(result)
                // An index without its own branch finishes through handleVerifySuccess only when
                // the result is a Failure or Success. Any other kind of ApiResult goes only to
                // handleApiResult.
                if (result is ApiResult.Failure || result is ApiResult.Success) {
                    VerifyOTPFragment.handleVerifySuccess(fragment)
                }
            }
        }
    }

    /**
     * Each index casts value to the type its caller delivers. A value of another type, or null
     * where the cast is non-null, throws.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> onDialogAction(value as Dialog)
            1 -> {
                value as View
                // Clears all six digit fields while the view is still bound. The error styling is
                // then reset before the keyboard opens and a new OTP is requested.
                fragment.binding?.let {
                    it.etOtp1.setText("")
                    it.etOtp2.setText("")
                    it.etOtp3.setText("")
                    it.etOtp4.setText("")
                    it.etOtp5.setText("")
                    it.etOtp6.setText("")
                }
                VerifyOTPFragment.resetErrorState(fragment)
                fragment.showKeyboardDelayed()
                fragment.initOtpRequest()
            }
            2 -> onDialogAction(value as Dialog)
            3 -> {
                val response = value as OTPResponse?
                fragment.isAutoOtpRequest = false
                response?.let {
                    // A returned OTP code is shown in an alert whose button, index 2, reopens the
                    // keyboard. The countdown starts from cooldownDuration whether or not a code
                    // came back.
                    it.otpCode?.let { otpCode ->
                        fragment.showAlertDialog(
                            otpCode,
                            fragment.getString(R.string.otp_get_otp),
                            onButtonClickListener = VerifyOtpFragmentLambda(fragment, 2)
                        )
                    }
                    fragment.startOtpCountdown(it.cooldownDuration)
                }
                // The keyboard opens only when both the method type and the method value are
                // known.
                if (fragment.methodType != null && fragment.methodValue != null) {
                    fragment.showKeyboardDelayed()
                }
            }
            4 -> handleResult(value as ApiResult<*>)
            5 -> {
                val response = value as VerifyOTPResponse?
                if (response != null) {
                    when (fragment.args.journey.journeyType) {
                        OTPJourneyType.SettingClaimPromotion, OTPJourneyType.SettingEditEmail, OTPJourneyType.SettingEditPhone -> {
                            // The three settings journeys send the new contact to changeContact
                            // with the verification key and token. A null member info or currency
                            // code is passed as an empty string.
                            fragment.viewModel.changeContact(
                                fragment.args.journey.memberInfo?.currencyCode ?: "",
                                fragment.methodType,
                                fragment.methodValue,
                                response.publicKey,
                                response.token
                            )
                        }
                        OTPJourneyType.ForgotPassword -> {
                            // The reset password screen receives the key and token in a map, with
                            // the force-update token left null.
                            val bundle = ResetPasswordFragmentArgs(
                                hashMapOf(
                                    "publicKey" to response.publicKey,
                                    "token" to response.token,
                                    "forceUpdatetoken" to null
                                )
                            ).toBundle()
                            fragment.navigateTo(R.id.resetPasswordFragment, bundle)
                        }
                        OTPJourneyType.VerifyBankCard -> {
                            // If the journey has no createWithdrawalInfo, a verified bank card
                            // triggers nothing further.
                            fragment.args.journey.createWithdrawalInfo?.let {
                                fragment.viewModel.startVerifyBankCard(
                                    it.withdrawMethod,
                                    it.withdrawAmount,
                                    it.selectedMemberBankAccount,
                                    publicKey = response.publicKey,
                                    token = response.token,
                                    isFromSubmitPop = true
                                )
                            }
                        }
                        else -> {
                            VerifyOTPFragment.handleVerifySuccess(fragment)
                        }
                    }
                }
            }
            6 -> handleResult(value as ApiResult<*>)
            7 -> {
                val journeyType = fragment.args.journey.journeyType
                // Email and phone edits get their own failure messages, and every other journey
                // gets a generic one.
                val errorMessage = when (journeyType) {
                    OTPJourneyType.SettingEditEmail -> R.string.alert_verify_update_email_failed
                    OTPJourneyType.SettingEditPhone -> R.string.alert_verify_update_contact_failed
                    else -> R.string.alert_something_went_wrong
                }
                val errorTitle = R.string.alert_updated_failed
                fragment.showAlertDialog(
                    fragment.getString(errorMessage),
                    fragment.getString(errorTitle),
                    isCancelable = false
                )
            }
            8 -> {
                val response = value as UpdateProfileResponse?
                if (response != null && response.result) {
                    val journeyType = fragment.args.journey.journeyType
                    when (journeyType) {
                        // For a promotion claim, the contact update is followed by the claim
                        // itself rather than finishing the screen.
                        OTPJourneyType.SettingClaimPromotion -> {
                            fragment.viewModel.claimPromotion(fragment.promotionId, fragment.promotionText)
                        }
                        else -> {
                            VerifyOTPFragment.handleVerifySuccess(fragment)
                        }
                    }
                } else {
                    fragment.showAlertDialog(
                        fragment.getString(R.string.alert_change_contact_failed),
                        fragment.getString(R.string.alert_something_went_wrong)
                    )
                }
            }
            9 -> handleResult(value as ApiResult<*>)
            10 -> {
                // Example: true finishes through handleVerifySuccess, while false or null shows
                // the try-again alert.
                if (value as Boolean? == true) {
                    VerifyOTPFragment.handleVerifySuccess(fragment)
                } else {
                    fragment.showAlertDialog(
                        fragment.getString(R.string.alert_pls_try_again),
                        fragment.getString(R.string.alert_spi_request_error)
                    )
                }
            }
            11 -> handleResult(value as ApiResult<*>)
            // Opens the keyboard only when both method fields are set, and the payload itself is
            // ignored.
            12 -> {
                if (fragment.methodType != null && fragment.methodValue != null) {
                    fragment.showKeyboardDelayed()
                }
            }
            13 -> handleResult(value as ApiResult<*>)
            // Only LoginStatusType.Done navigates home, clearing the back stack so Back does not
            // return to the OTP screen. Any other status shows an alert with fixed text.
            14 -> if (value is LoginStatusType.Done) {
                fragment.navigateTo(
                    R.id.homeFragment,
                    clearBackStack = true
                )
            } else {
                fragment.showAlertDialog("unknown", "unknown")
            }
            // Index 15 and every index without its own branch are routed to handleResult. Above 15
            // or below 0, that lands in handleResult's default branch.
            15 -> handleResult(value as ApiResult<*>)
            else -> handleResult(value as ApiResult<*>)
        }
    }
}
