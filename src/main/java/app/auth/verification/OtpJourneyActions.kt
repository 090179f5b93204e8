package app.auth.verification

import androidx.lifecycle.viewModelScope
import app.common.livedata.setLoading
import com.v9.app.data.services.model.response.MemberBankAccountDataResponse
import com.v9.app.data.services.model.response.PaymentMethod
import com.v9.app.domain.type.OTPType
import kotlinx.coroutines.launch

// What the verify-OTP screen asks of its view model once a code is verified.

/** Writes the verified phone number or email to the member; the result goes to updateContactResult. */
fun OtpViewModel.changeContact(currencyCode: String, methodType: OTPType?, methodValue: String?, publicKey: String, token: String) {
    viewModelScope.launch { SendOtpTypeCoroutine(this@changeContact, currencyCode, methodType!!, methodValue.orEmpty(), publicKey, token)(this) }
}

/** Places the withdrawal that waited for the OTP, signed with the verified key and token; the result goes to events. */
fun OtpViewModel.startVerifyBankCard(method: PaymentMethod, amount: Double?, account: MemberBankAccountDataResponse, publicKey: String, token: String, isFromSubmitPop: Boolean) {
    viewModelScope.launch { SubmitBankAccountCoroutine(this@startVerifyBankCard, publicKey, token, method, amount, account, isFromSubmitPop)(this) }
}

/** Claims the promotion the journey was opened for; the result goes to claimResult. */
fun OtpViewModel.claimPromotion(promotionId: String?, code: String?) {
    viewModelScope.launch {
        claimResult.setLoading()
        claimResult.value = claimPromotionUseCase.claimPromotion(promotionId.orEmpty(), code.orEmpty())
    }
}
