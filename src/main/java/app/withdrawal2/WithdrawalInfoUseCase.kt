/*
 * Loads the withdrawal payment methods for the member by sending only the SSO token, and turns the
 * WithdrawalInfoResponse into a list of PaymentMethod. The class extends PaymentOptionMapper,
 * built with the injected DateTimeUtils, and passes itself to WithdrawalInfoMapper.
 */
package app.withdrawal2

import app.banking.usecase.PaymentOptionMapper
import app.banking2.BankingListViewModel
import app.member.GetSsoTokenUseCase
import app.popup.DateTimeUtils
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.request.withdrawal.WithdrawalInfoRequest
import app.banking2.getWithdrawalInfo
import com.v9.app.data.services.model.response.PaymentMethod
import com.v9.app.data.services.model.response.withdrawal.WithdrawalInfoResponse

class WithdrawalInfoUseCase(
    private val bankingRepository: BankingListViewModel,
    private val getSSOTokenUseCase: GetSsoTokenUseCase,
    dateTimeUtils: DateTimeUtils,
) : PaymentOptionMapper(dateTimeUtils) {

    suspend fun loadWithdrawalInfo(): ApiResult<List<PaymentMethod>> {

        val request = WithdrawalInfoRequest(ssoToken = getSSOTokenUseCase.getSsoToken())

        // WithdrawalInfoMapper gets this use case as its first argument, so the mapping has access
        // to the PaymentOptionMapper base. mapSuccess applies the cast mapper to the success
        // payload.
        return bankingRepository.getWithdrawalInfo(request)
            .mapSuccess(WithdrawalInfoMapper(this, null) as suspend (WithdrawalInfoResponse?) -> List<PaymentMethod>?)
    }
}
