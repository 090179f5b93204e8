/*
 * Applies each upload state from the receipt upload flow to the view model: idle, finished and
 * error states each update the selected receipts' upload state with their own pair of flags, and
 * an error also posts a failure whose message is the error's data.
 */
package app.deposit

import deposit.ErrorState
import deposit.FinishedState
import deposit.IdleState
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.domain.entity.ReceiptToUpload
import kotlinx.coroutines.flow.FlowCollector

class UploadResultCollector(
    val upstream: FlowCollector<Unit>,
    val viewModel: ReceiptUploadViewModel,
    val selectedReceipts: List<ReceiptToUpload>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is IdleState -> {
                viewModel.updateReceiptUploadState(
                    selectedReceipts,
                    true,
                    null,
                )
            }

            is FinishedState -> {
                viewModel.updateReceiptUploadState(
                    selectedReceipts,
                    false,
                    true,
                )
            }

            is ErrorState -> {
                viewModel.updateReceiptUploadState(
                    selectedReceipts,
                    false,
                    false,
                )
                // Only errors set the upload status; idle and finished states leave it as it was.
                viewModel.uploadStatus.value =
                    ApiResult.Failure<Any>(
                        error =
                            ResponseError.GeneralError(
                                message = value.data,
                            ),
                    )
            }
        }
        // Any value, matched or not, is forwarded as Unit so the downstream collector sees each
        // state.
        upstream.emit(Unit)
    }
}
