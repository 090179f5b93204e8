/*
 * Coroutine body that creates a withdrawal to a bank account and reports it on the view model's
 * events shared flow: a Loading event first, then the use case's result.
 */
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
        viewModel.events.emit(ApiResult.Loading<Any>())

        val flow = viewModel.events

        // Amount may be null and is passed through unchanged; the use case needs the bank account.
        val result = viewModel.createWithdrawalUseCase.createWithdrawal(
            accountName,
            accountNumber,
            paymentMethod,
            amount,
            bankAccount!!,
            isDefault
        )
        // Emitted on the same flow as the Loading event, so collectors see Loading then the
        // result; if bankAccount is null the !! throws after Loading is emitted and no result
        // follows.
        flow.emit(result)
    }
}
