/*
 * Uploads every receipt that is neither uploaded nor uploading: it builds one request entry per
 * receipt, runs the receipt upload flow for the request key, and routes each emitted state through
 * UploadResultCollector into the view model.
 */
package app.deposit

import com.v9.app.data.services.model.request.deposit.UploadReceiptRequest
import com.v9.app.domain.entity.ReceiptToUpload
import deposit.ReceiptUploadFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class ReceiptUploadAction(
    val viewModel: ReceiptUploadViewModel,
    val requestKey: String,
) {
    suspend fun run(scope: CoroutineScope) {
        val uploadableReceipts: ArrayList<ReceiptToUpload> =
            ArrayList(
                viewModel.receipts.filter {
                    !it.isUploaded && !it.isUploading
                },
            )
        val uploadReceipts =
            uploadableReceipts.map {
                // The sort number and file name come from the receipt's position in the full list,
                // so the third receipt becomes file2 with sort number 2 even if earlier ones are
                // skipped.
                val index = viewModel.receipts.indexOf(it)
                val fileName = "file$index"

                UploadReceiptRequest.Receipts(
                    sortNumber = index,
                    fileName = fileName,
                    base64Content = it.base64Content,
                )
            }
        // Nothing runs until the outer flow collects this one.
        val uploadFlow =
            flow {
                ReceiptUploadFlow(requestKey, uploadReceipts, viewModel.uploadReceiptUseCase)(this)
            }
        // Applies every upload state to the receipts and waits until the first one has been handled.
        flow<Unit> {
            uploadFlow.collect(
                UploadResultCollector(
                    upstream = this,
                    viewModel = viewModel,
                    selectedReceipts = uploadableReceipts,
                ),
            )
        }.stateIn(scope)
    }
}
