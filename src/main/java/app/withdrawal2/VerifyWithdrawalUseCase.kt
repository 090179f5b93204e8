/*
 * Checks a proposed withdrawal with the server. It builds a WithdrawalVerifySubmitRequest from the
 * payment method, bank account, amount and SSO token, then reduces the
 * WithdrawalVerifySubmitResponse to a Boolean through WithdrawalVerifyMapper.
 */
package app.withdrawal2

import app.banking2.BankingListViewModel
import app.member.GetSsoTokenUseCase
import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.request.withdrawal.WithdrawalVerifySubmitRequest
import com.v9.app.data.services.model.response.MemberBankAccountDataResponse
import com.v9.app.data.services.model.response.PaymentMethod
import app.banking2.verifyWithdrawal
import com.v9.app.data.services.model.response.withdrawal.WithdrawalVerifySubmitResponse

class VerifyWithdrawalUseCase(
    private val bankingRepository: BankingListViewModel,
    private val getSSOTokenUseCase: GetSsoTokenUseCase,
) : UseCase() {
    suspend fun verifyWithdrawal(
        paymentMethod: PaymentMethod,
        withdrawAmount: Double?,
        account: MemberBankAccountDataResponse,
        isNoVerify: Boolean?,
    ): ApiResult<Boolean> {
        // Unlike the create request, this one has no publicKey, token or black box and is not
        // logged to analytics. A null amount becomes 0.0, and a null isNoVerify is passed on
        // unchanged as isForce.
        val request = WithdrawalVerifySubmitRequest(
            paymentOptionId = paymentMethod.id,
            bankAccountId = account.memberBankAccountID,
            bankAccountNumber = account.bankAccountNo,
            amount = withdrawAmount ?: 0.0,
            ssoToken = getSSOTokenUseCase.getSsoToken(),
            isForce = isNoVerify
        )

        // The mapper is cast to a suspend function from the nullable response to Boolean?, and
        // mapSuccess applies it to the success payload.
        return bankingRepository.verifyWithdrawal(request)
            .mapSuccess(WithdrawalVerifyMapper(null) as suspend (WithdrawalVerifySubmitResponse?) -> Boolean?)
    }
}
