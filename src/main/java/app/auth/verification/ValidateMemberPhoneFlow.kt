package app.auth.verification

import com.v9.app.data.services.model.base.ApiResult
import kotlinx.coroutines.CoroutineScope

class ValidateMemberPhoneFlow(private val viewModel: EditPhoneOtpViewModel,
                              private val memberId: String,
                              private val phone: String) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Loading is emitted first so observers see progress before the suspending use-case call
        // returns.
        viewModel.result.emit(ApiResult.Loading<Any>())

        // Only surrounding whitespace is stripped; the number is otherwise sent as given.
        val validatePhone = phone.trim()

        val flow = viewModel.result

        val result = viewModel.getOTPTokenForEditPhoneUseCase(
            memberId = memberId,
            newPhoneNumber = validatePhone
        )

        flow.emit(result)
    }
}
