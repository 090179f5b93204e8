/*
 * Uploads deposit receipts and reports progress to a FlowCollector. It emits IdleState first, then
 * builds an UploadReceiptRequest from the two constructor values and the parent's SSO token. It
 * runs that request through RequestExecutor and emits FinishedState or ErrorState depending on the
 * outcome.
 */
package deposit

import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.deposit.UploadReceiptRequest
import com.v9.app.data.services.model.response.deposit.UploadReceiptResponse
import kotlinx.coroutines.flow.FlowCollector

class ReceiptUploadFlow(
    val depositViewModel: String,
    val depositOptionId: List<UploadReceiptRequest.Receipts>,
    val parent: BankingViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<DepositState>) {
        collector.emit(IdleState.instance)

        val token = parent.ssoTokenUseCase.getSsoToken()

        val request = UploadReceiptRequest(
            depositViewModel,
            depositOptionId,
            token,
        )

        val result = RequestExecutor.executeForSuccess(parent.bankingRepository, request) {
            @Suppress("UNCHECKED_CAST") parent.bankingRepository.bankingService.uploadReceipt(it as V9Request<UploadReceiptRequest>)
        }

        if (result is ApiResult.Success<*>) {
            val receipt = result.data as UploadReceiptResponse?

            if (receipt?.result == true) {
                collector.emit(FinishedState())
            } else {
                collector.emit(ErrorState(null))
            }
        } else if (result is ApiResult.Failure) {
            val defaultMessage = result.error.message
            collector.emit(ErrorState(defaultMessage))
        }
    }
}
