/*
 * Routes many fragment callbacks through one function type, with the kind number choosing which
 * branch of invoke runs and how the untyped value is cast. Result kinds chain into fresh instances
 * for the next step: 2 leads to 1, 4 leads to 3, and 8 leads to 6 for loading and to 7 for
 * success. The other kinds add picked receipts, redraw the attachment row, fill the form from a
 * draft, store the draft count, ask to discard, or send the message.
 */
package app.compose

import app.util.dpToPx
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import app.mail2.MailUploadAttachmentItem
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.message.ComposeMessageResponse
import com.v9.app.data.services.model.response.message.GetDraftMessageDetailsResponse
import com.v9.app.domain.entity.ReceiptToUpload
import com.v9.app.domain.type.MailCategoryType
import com.v9.app.ui.messages.compose.ComposeMailFragment
import app.deposit.ErrorHandler
import app.util.showIf

// One callback class for several fragment callbacks; kind selects which one runs.
class ComposeMailCallback(
    private val fragment: ComposeMailFragment,
    private val kind: Int
) : (Any?) -> Any {
    /**
     * Only kinds 2, 4 and 8 reach here; kind 8 falls to the last branch, which sets no showError
     * flag.
     */
    private fun handleApiResult(result: ApiResult<*>) {
        when (kind) {
            // Kind 2 also sends failures to ErrorHandler with code 2, and its success payload ends
            // up in handleComposeResponse under kind 1.
            2 -> fragment.handleApiResult(
                result,
                showError = true,
                onFailure = ErrorHandler(fragment, 2),
                onSuccess = { ComposeMailCallback(fragment, 1)(it) }
            )
            // Kind 4 sets no failure handler, and its success goes to kind 3, which reports false
            // instead of true.
            4 -> fragment.handleApiResult(
                result,
                showError = true,
                onSuccess = { ComposeMailCallback(fragment, 3)(it) }
            )
            else -> fragment.handleApiResult(
                result,
                onLoading = { ComposeMailCallback(fragment, 6)(it) as Boolean },
                onSuccess = { ComposeMailCallback(fragment, 7)(it) }
            )
        }
    }

    /**
     * Each kind expects one value type, so a mismatched value throws at the cast, and any kind
     * outside 0 to 10 takes the Dialog branch. Every kind returns Unit except 6.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            // Kind 0 expects pairs of Uri and name while kind 5 expects ReceiptToUpload items;
            // handleSelectedReceipts tells them apart by kind.
            0 -> handleSelectedReceipts(value as List<*>)
            1, 3 -> handleComposeResponse(value as ComposeMessageResponse?)
            2, 4, 8 -> handleApiResult(value as ApiResult<*>)
            5 -> handleSelectedReceipts(value as List<*>)
            6 -> {
                val loading = value as Boolean
                fragment.binding?.progressBar?.let { it.showIf(loading) }
                // The onLoading wiring casts this return value to Boolean, so it has to stay a
                // Boolean.
                return true
            }
            7 -> handleDraftDetails(value as GetDraftMessageDetailsResponse?)
            // A null count is stored as zero.
            9 -> fragment.draftCount = (value as Int?) ?: 0
            10 -> fragment.confirmDiscard()
            else -> {
                value as Dialog
                val binding = fragment.binding
                // Nothing is sent once the binding is gone.
                if (binding != null) {
                    val categoryText = fragment.getDraftId()
                    // An empty draft id goes out as null; any other text is passed on unchanged.
                    val category = if (categoryText.length == 0) null else categoryText
                    fragment.viewModel.sendMessage(
                        fragment.selectedCategoryId,
                        category,
                        true,
                        binding.etSubject.value,
                        binding.etMessage.value
                    )
                }
            }
        }
        return Unit
    }

    private fun handleComposeResponse(response: ComposeMessageResponse?) {
        when (kind) {
            1 -> {
                // Publishes true under the fragment's class name, which serves as both the request
                // key and the bundle key, and only when the response reports success; a null or
                // failed response keeps the screen open.
                if (response != null && response.result) {
                    val className = fragment.javaClass.name
                    val bundle = Bundle()
                    bundle.putBoolean(className, true)
                    fragment.parentFragmentManager.setFragmentResult(className, bundle)
                    fragment.popToBackStack()
                }
            }
            else -> {
                // Same steps as kind 1 but with false, so the listener can tell the two flows
                // apart.
                if (response != null && response.result) {
                    val className = fragment.javaClass.name
                    val bundle = Bundle()
                    bundle.putBoolean(className, false)
                    fragment.parentFragmentManager.setFragmentResult(className, bundle)
                    fragment.popToBackStack()
                }
            }
        }
    }

    private fun handleSelectedReceipts(selectedReceiptList: List<*>) {
        when (kind) {
            0 -> {
                // The Uri comes from first and the name from second. The shared attachment list is
                // changed in place and re-posted after each pair, so observers fire once per pair.
                for (pair in selectedReceiptList as List<Pair<*, *>>) {
                    val composeMailViewModel = fragment.viewModel
                    val receiptToUpload = ReceiptToUpload(pair.second as String, pair.first as Uri, false, false)
                    val value = composeMailViewModel.attachments
                    value.add(receiptToUpload)
                    composeMailViewModel.attachmentsLiveData.value = value
                }
            }
            else -> {
                val receipts = selectedReceiptList as List<ReceiptToUpload>
                val list = receipts.indices.map { index ->
                    MailUploadAttachmentItem(
                        receipts.getOrNull(index),
                        // The first attachment sits at the row's start; the others keep a gap.
                        { position: Any? -> if (position == 0) 0 else 8.dpToPx() },
                        // Deleting re-posts the attachments, so the row is rebuilt without it.
                        { receipt: Any? ->
                            fragment.viewModel.attachments.remove(receipt)
                            fragment.viewModel.attachmentsLiveData.value = fragment.viewModel.attachments
                        }
                    )
                }
                // The adapter is emptied first and refilled at the end, after the input field is
                // shown or hidden.
                fragment.recipientAdapter.clear()
                val b = fragment.binding
                if (b != null) {
                    val tilInput = b.tilInput
                    // The input is visible only when there is at least one receipt, and then it
                    // also takes focus.
                    tilInput.showIf(!receipts.isEmpty())
                    if (!receipts.isEmpty()) {
                        tilInput.requestFocus()
                    }
                }
                fragment.recipientAdapter.update(list)
            }
        }
    }

    private fun handleDraftDetails(response: GetDraftMessageDetailsResponse?) {
        // A null response or a missing binding leaves the form untouched.
        if (response != null) {
            val draftMessage = response.draftDetails
            val attachments = response.attachments
            val b = fragment.binding
            if (b != null) {
                fragment.onCategorySelected(MailCategoryType.fromId(draftMessage.messageCategoryId))
                val etSubject = b.etSubject
                etSubject.setInputText(draftMessage.messageSubject, false)
                val etMessage = b.etMessage
                etMessage.setInputText(draftMessage.messageContent, false)
                if (attachments != null) {
                    for (attachment in attachments) {
                        val composeMailViewModel = fragment.viewModel
                        // Draft attachments carry only their downloadPath, with an empty name and
                        // Uri.EMPTY standing where a picked file would be.
                        val receiptToUpload = ReceiptToUpload(
                            "",
                            Uri.EMPTY,
                            false,
                            false,
                            downloadPath = attachment.downloadPath
                        )
                        val value = composeMailViewModel.attachments
                        value.add(receiptToUpload)
                        composeMailViewModel.attachmentsLiveData.value = value
                    }
                }
            }
        }
    }
}
