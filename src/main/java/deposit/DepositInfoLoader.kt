/*
 * Loads deposit information for the signed-in member. It builds a DepositInfoRequest from the SSO
 * token and runs it through RequestExecutor against the banking service. A success result then
 * goes through DepositInfoMapper, which receives this loader, a PaymentOptionMapper built from the
 * given DateTimeUtils.
 */
package deposit

import app.banking2.BankingListViewModel
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.request.deposit.DepositInfoRequest
import app.banking.usecase.PaymentOptionMapper
import app.popup.DateTimeUtils
import app.member.GetSsoTokenUseCase

class DepositInfoLoader(
    val bankingRepository: BankingListViewModel,
    val getSSOTokenUseCase: GetSsoTokenUseCase,
    dateTimeUtils: DateTimeUtils,
) : PaymentOptionMapper(dateTimeUtils) {

    suspend fun fetchDepositInfo(): Any {
        // Create API request

        val request = DepositInfoRequest(getSSOTokenUseCase.getSsoToken())

        // Make API call

        val result = RequestExecutor.executeForSuccess(bankingRepository, request) {
            // The lambda's argument is not statically typed as a deposit-info request, so it is
            // cast back to V9Request<DepositInfoRequest> before the service call.
            @Suppress("UNCHECKED_CAST") bankingRepository.bankingService.getDepositInfo(it as V9Request<DepositInfoRequest>)
        }

        // Map result

        @Suppress("UNCHECKED_CAST")
        val canProcessDeposit = result.mapSuccess(DepositInfoMapper(this, null) as suspend (Any?) -> Any?)

        val model = canProcessDeposit

        return model
    }
}
