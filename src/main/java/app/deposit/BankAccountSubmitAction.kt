/*
 * Submits a deposit through the view model's deposit use case, emitting a loading result and then
 * the submission result on the view model's event flow.
 */
package app.deposit

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.MemberBankAccountDataResponse
import com.v9.app.data.services.model.response.PaymentMethod
import com.v9.app.domain.entity.Bank

class BankAccountSubmitAction(
    val viewModel: DepositFormViewModel,
    val method: PaymentMethod?,
    val amount: Double?,
    val bank: Bank?,
    val response: MemberBankAccountDataResponse?,
) {
    suspend fun run() {
        // Without a payment method nothing is emitted, not even the loading state.
        val paymentMethod = method ?: return
        viewModel.eventFlow.emit(ApiResult.Loading<Any>())
        viewModel.eventFlow.emit(
            value =
                viewModel.createDepositUseCase.submitDeposit(
                    paymentMethod = paymentMethod,
                    amount = amount,
                    bank = bank,
                    response = response,
                ),
        )
    }
}
