/*
 * Loads the details of one payment option and returns a copy of that option carrying its resolved
 * payment method type and the detail response. The request pairs the option id with the current
 * SSO token and goes to the withdrawal or deposit endpoint according to the option's flag. The
 * detail's bank-account-require type is then matched against the ids of the PaymentMethodType
 * entries.
 */
package app.banking.usecase

import app.banking2.BankingListViewModel
import app.banking2.paymentOptionDetailsDeposit
import app.banking2.paymentOptionDetailsWithdrawal
import app.common.base.ParamUseCase
import app.member.GetSsoTokenUseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.base.toNullResponse
import com.v9.app.data.services.model.request.deposit.PaymentOptionDetailsRequest
import com.v9.app.data.services.model.response.PaymentMethod
import com.v9.app.domain.type.PaymentMethodType

class PaymentMethodDetailsUseCase(
    private val bankingRepository: BankingListViewModel,
    private val getSSOTokenUseCase: GetSsoTokenUseCase
) : ParamUseCase<PaymentMethod, ApiResult<PaymentMethod?>>() {

    override suspend fun execute(
        method: PaymentMethod
    ): ApiResult<PaymentMethod?> {
        // The SSO token is read when the request is built, so it must already be available before
        // execute runs.
        val request = PaymentOptionDetailsRequest(
            method.id,
            getSSOTokenUseCase.ssoToken
        )
        val result =
            if (method.isWithdrawal) {
                bankingRepository.paymentOptionDetailsWithdrawal(request)
            } else {
                bankingRepository.paymentOptionDetailsDeposit(request)
            }
        return if (result is ApiResult.Success) {
            val details = result.data
            // This takes the first enum entry whose id equals the detail's require type, so it
            // yields null both when the detail is null and when no entry has that id.
            val requireType = PaymentMethodType.values()
                .firstOrNull { details != null && it.id == details.bankAccountRequireType }

            // An unmatched or absent require type turns a successful call into a failure, so a
            // success never carries a method without a type.
            if (requireType == null) {
                ApiResult.Failure(ResponseError.GeneralError("Not Supported"))
            } else {
                ApiResult.Success(
                    method.copy(
                        paymentMethodType = requireType,
                        paymentOptionDetailsResponse = details
                    )
                )
            }
        } else {
            // A non-success result is passed on through toNullResponse so it fits the nullable
            // payload type of this use case.
            result.toNullResponse()
        }
    }
}
