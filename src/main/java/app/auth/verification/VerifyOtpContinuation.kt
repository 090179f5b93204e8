package app.auth.verification

import com.v9.app.data.services.model.request.otp.UpdateMemberVerifyOTPRequest
import app.common.livedata.setLoading
import network.safeApiCall

class VerifyOtpContinuation(
    private val viewModel: OtpViewModel,
    private val code: String,
) {
    /**
     * Publishes loading and then the verification result on the same live data that run reads
     * from.
     */
    suspend fun run(): Any {
        // mark the result live data as loading
        viewModel.updateVerifyResult.setLoading()
        val liveData = viewModel.updateVerifyResult

        // verify otp code
        val otpUseCase = viewModel.otpUseCase
        // The member id is read at call time, so the request is tied to whoever is signed in when
        // the code is submitted.
        val memberId = otpUseCase.memberInfo.getMemberId()
        val request = UpdateMemberVerifyOTPRequest(code, memberId)
        val repository = otpUseCase.repository
        val api = repository.api
        // The outcome, success or failure, is delivered as a value, and both go to observers.
        val result = safeApiCall(repository, request) { api.updateMemberVerifyOtp(it) }

        // return result
        liveData.value = result
        return Unit
    }
}
