package deposit

import app.banking2.BankingListViewModel
import app.common.base.RequestExecutor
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

    /**
     * Returns the mapped ApiResult, typed as Any; a failure is returned unmapped.
     */
    suspend fun fetchDepositInfo(): Any {
        // Create API request

        val request = DepositInfoRequest(getSSOTokenUseCase.getSsoToken())

        // Make API call

        val result = RequestExecutor.executeForSuccess(bankingRepository, request, bankingRepository.api::getDepositInfo)

        // Map result

        val canProcessDeposit = result.mapSuccess { data ->
            data.run {
                // The mapper receives this loader, which also serves as the PaymentOptionMapper it
                // extends.
                DepositInfoMapper(this@DepositInfoLoader)
            }
        }

        val model = canProcessDeposit

        return model
    }
}
