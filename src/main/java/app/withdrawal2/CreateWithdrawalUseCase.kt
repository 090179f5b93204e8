/*
 * Submits a withdrawal order. It puts the chosen payment option, bank account, amount, SSO token
 * and a device black box into one WithdrawalSubmitRequest, logs it to analytics, then maps the
 * WithdrawalSubmitResponse into a CreateWithdrawalOrderResponse.
 */
package app.withdrawal2

import app.banking2.BankingListViewModel
import app.banking2.createWithdrawal
import app.member.GetSsoTokenUseCase
import app.common.base.UseCase
import com.v9.app.common.utils.AnalyticManager
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.request.withdrawal.WithdrawalSubmitRequest
import com.v9.app.data.services.model.response.MemberBankAccountDataResponse
import com.v9.app.data.services.model.response.PaymentMethod
import com.v9.app.data.services.model.response.CreateWithdrawalOrderResponse
import com.v9.app.data.services.model.response.withdrawal.WithdrawalSubmitResponse
import com.v9.app.domain.type.AnalyticEventType
import device.DeviceBlackBox

class CreateWithdrawalUseCase(
    private val bankingRepository: BankingListViewModel,
    private val getSSOTokenUseCase: GetSsoTokenUseCase,
    private val getBlackBoxUseCase: DeviceBlackBox,
) : UseCase() {

    suspend fun createWithdrawal(
        paymentOptionID: String,
        paymentMethodID: String,
        paymentMethod: PaymentMethod,
        withdrawAmount: Double?,
        account: MemberBankAccountDataResponse,
        noVerify: Boolean,
    ): ApiResult<CreateWithdrawalOrderResponse> {

        // paymentOptionID and paymentMethodID go into the publicKey and token fields, while
        // paymentOptionId comes from paymentMethod.id. A null withdrawAmount is sent as 0.0, and
        // noVerify is passed on as isForce.
        val request = WithdrawalSubmitRequest(
            publicKey = paymentOptionID,
            token = paymentMethodID,
            paymentOptionId = paymentMethod.id,
            bankAccountId = account.memberBankAccountID,
            bankAccountNumber = account.bankAccountNo,
            amount = withdrawAmount ?: 0.0,
            ssoToken = getSSOTokenUseCase.getSsoToken(),
            blackBox = getBlackBoxUseCase.getBlackBox2(),
            isForce = noVerify
        )

        // Only the SSO token is replaced with a placeholder in the logged copy; the black box,
        // account number and amount are logged as they are.
        AnalyticManager.logEvent(
            AnalyticEventType.Withdrawal(
                "Create Withdrawal",
                request.copy(
                    ssoToken = "xxx"
                )
            )
        )

        // CreateWithdrawalOrderMapper(null) is cast to a suspend function from the nullable
        // response, and mapSuccess applies it to the success payload.
        return bankingRepository.createWithdrawal(request)
            .mapSuccess(CreateWithdrawalOrderMapper(null) as suspend (WithdrawalSubmitResponse?) -> CreateWithdrawalOrderResponse?)
    }
}
