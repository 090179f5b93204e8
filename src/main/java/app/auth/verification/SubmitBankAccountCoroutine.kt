package app.auth.verification

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.MemberBankAccountDataResponse
import com.v9.app.data.services.model.response.PaymentMethod
import kotlinx.coroutines.CoroutineScope

class SubmitBankAccountCoroutine(private val viewModel: OtpViewModel,
                                 private val accountName: String,
                                 private val accountNumber: String,
                                 private val paymentMethod: PaymentMethod,
                                 private val amount: Double?,
                                 private val bankAccount: MemberBankAccountDataResponse?,
                                 private val isDefault: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Loading goes out before the withdrawal call so the screen can show progress.
        viewModel.result.emit(ApiResult.Loading<Any>())

        val flow = viewModel.result

        // Amount and bank account may be null; they are passed through unchanged.
        val result = viewModel.createWithdrawalUseCase(
            accountName = accountName,
            accountNumber = accountNumber,
            bankCode = paymentMethod,
            transactionAmount = amount,
            bankAccount = bankAccount,
            isDefaultAccount = isDefault
        )
        // Success or error both reach observers through the same result flow that carried Loading.
        flow.emit(result)
    }
}
