package app.auth.verification

import com.v9.app.data.services.model.request.otp.UpdateMemberVerifyOTPRequest
import app.common.livedata.setLoading
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.V9Request
import kotlinx.coroutines.CoroutineScope

class VerifyOtpContinuation(
    private val viewModel: OtpViewModel,
    private val code: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Publishes loading and then the verification result on the same live data that run reads
     * from.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // mark the result live data as loading
        viewModel.updateVerifyResult.setLoading()
        val liveData = viewModel.updateVerifyResult

        // verify otp code
        val otpUseCase = viewModel.updateVerifyOtpUseCase
        // The temporary SSO token is read at call time, so the request is tied to the session
        // current when the code is submitted.
        val memberId = otpUseCase.tempSsoTokenUseCase.getSessionToken()
        val request = UpdateMemberVerifyOTPRequest(code, memberId)
        val repository = otpUseCase.otpRepository
        val api = repository.otpService
        // The outcome, success or failure, is delivered as a value, and both go to observers.
        @Suppress("UNCHECKED_CAST")
        val result = RequestExecutor.executeForSuccess(repository, request) { api.updateMemberVerifyOtp(it as V9Request<UpdateMemberVerifyOTPRequest>) }

        // return result
        liveData.value = result
    }
}
