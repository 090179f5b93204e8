/*
 * Handles a result delivered to the deposit order fragment, chosen by kind: kinds 0 and 1 refresh
 * receipts, any other kind passes the result to the fragment's API result handling. Kind 0 appends
 * picked files to the view model's receipt list, while kind 1 rebuilds the upload adapter rows and
 * the submit button state.
 */
package app.deposit

import android.net.Uri
import app.banking.ui.ReceiptUploadItem
import app.model.FieldValidatorAdapter
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.ReceiptToUpload
import com.v9.app.ui.deposit.DepositOrderFragment

class ReceiptSelectionAction(
    val fragment: DepositOrderFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> onReceiptsChanged(result as List<*>)
            1 -> onReceiptsChanged(result as List<*>)
            else -> fragment.handleApiResult(result as ApiResult<*>)
        }
    }

    // Kind 0 receives newly picked (uri, content) pairs, any other kind the current receipt list.
    @Suppress("UNCHECKED_CAST")
    fun onReceiptsChanged(receipts: List<*>) {
        when (kind) {
            // Each picked pair becomes a receipt built from its string and uri, and the list is
            // republished after every addition.
            0 -> for ((uri, mimeType) in receipts as List<Pair<Uri, String>>) {
                val receiptToUpload = ReceiptToUpload(mimeType, uri, false, false)
                fragment.viewModel.receipts.add(receiptToUpload)
                fragment.viewModel.mutableReceipts.value = fragment.viewModel.receipts
            }

            else -> {
                val selectedReceipts = receipts as List<ReceiptToUpload>
                // One item per slot; slots without a selected receipt get no receipt.
                val items = ArrayList((0 until fragment.pollIntervalSeconds).map { index: Int ->
                    ReceiptUploadItem(
                        selectedReceipts.getOrNull(index),
                        FieldValidatorAdapter(11, fragment),
                        FieldValidatorAdapter(10, fragment),
                        FieldValidatorAdapter(9, fragment),
                    )
                })
                fragment.uploadAdapter.clear()
                fragment.uploadAdapter.update(items)
                // Submit is enabled only when some selected receipt is neither uploading nor
                // uploaded; for example, two receipts, one uploaded and one fresh, enable it,
                // while an empty list disables it.
                fragment.binding?.btnSubmit?.isEnabled =
                    if (selectedReceipts.isNotEmpty()) {
                        selectedReceipts.any {
                            !it.isUploading && !it.isUploaded
                        }
                    } else {
                        false
                    }
            }
        }
    }
}
