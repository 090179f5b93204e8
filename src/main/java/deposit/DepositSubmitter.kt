/*
 * Submits a deposit order. The payment method id, the optional member bank account id and bank id,
 * the amount, a device black box value and the SSO token go into a DepositSubmitRequest. The
 * request runs through RequestExecutor against the banking service. A success response is mapped
 * to a CreateDepositOrderResponse by a DepositOrderMapper built from the same payment method.
 */
package deposit

import app.banking2.BankingListViewModel
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.request.deposit.DepositSubmitRequest
import com.v9.app.data.services.model.response.MemberBankAccountDataResponse
import com.v9.app.data.services.model.response.PaymentMethod
import com.v9.app.data.services.model.response.CreateDepositOrderResponse
import com.v9.app.data.services.model.response.deposit.DepositSubmitResponse
import com.v9.app.domain.entity.Bank
import app.member.GetSsoTokenUseCase
import app.common.base.UseCase
import device.DeviceBlackBox

class DepositSubmitter(
    val bankingRepository: BankingListViewModel,
    val getSSOTokenUseCase: GetSsoTokenUseCase,
    val getBlackBoxUseCase: DeviceBlackBox,
) : UseCase() {

    suspend fun submitDeposit(
        paymentMethod: PaymentMethod,
        amount: Double?,
        bank: Bank?,
        response: MemberBankAccountDataResponse?
    ): ApiResult<*> {
        val paymentMethodId = paymentMethod.id
        val memberBankAccountId = response?.memberBankAccountID
        val bankId = bank?.bankId
        // A null amount is sent as 0.0 instead of stopping the submit. The bank id and bank
        // account id stay null when their bank or response is null.
        val amountValue = amount ?: 0.0
        val token = getSSOTokenUseCase.getSsoToken()
        val blackBox = getBlackBoxUseCase.getBlackBox2()

        // Create API request
        val request = DepositSubmitRequest(
            paymentMethodId,
            memberBankAccountId,
            bankId,
            amountValue,
            blackBox,
            token,
        )

        // Make API call
        val result = RequestExecutor.executeForSuccess(bankingRepository, request) {
            // The lambda's argument is cast to the submit request type for the service call.
            // Afterwards the result is cast to ApiResult<DepositSubmitResponse>, and the mapper to
            // a matching suspend function, so mapSuccess accepts both.
            @Suppress("UNCHECKED_CAST") bankingRepository.bankingService.submitDeposit(it as V9Request<DepositSubmitRequest>)
        }

        // Map result
        @Suppress("UNCHECKED_CAST")
        return (result as ApiResult<DepositSubmitResponse>).mapSuccess(DepositOrderMapper(paymentMethod, null) as suspend (DepositSubmitResponse?) -> CreateDepositOrderResponse?)
    }
}
