/*
 * Runs after a successful OTP verification. It sends the returned public key and token to
 * updateContact, but only for a bank-card journey that is not already verified with a mobile
 * number on file.
 */
package app.auth.verification

import com.v9.app.data.services.model.response.VerifyOTPResponse
import com.v9.app.domain.entity.OTPJourney
import com.v9.app.domain.type.OTPJourneyType
import com.v9.app.domain.type.OTPType

class OtpVerifyCallback(
    private val journey: OTPJourney,
    private val viewModel: OtpViewModel,
    private val source: String,
    private val methodType: OTPType,
    private val methodValue: String
) : suspend (VerifyOTPResponse?) -> Unit {
    override suspend fun invoke(result: VerifyOTPResponse?) {
        if (result != null) {
            // Both checks need an explicit true, so a null isVerified, or a null or empty mobile,
            // falls through to the update.
            if (journey.value.isVerified == true &&
                journey.memberInfo?.mobile?.isNotEmpty() == true
            ) {
                return
            } else {
                when (journey.journeyType) {
                    OTPJourneyType.VerifyBankCard ->
                        viewModel.updateContactUseCase.updateContact(
                            methodType,
                            methodValue,
                            result.publicKey,
                            result.token
                        )

                    else -> {}
                }
            }
        }
    }
}
