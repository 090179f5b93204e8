/*
 * Routes the mail details screen's callbacks by an integer type fixed at construction; invoke
 * casts its argument to what that type expects and updates the fragment's views, adapters or view
 * model. Type 4 sends a details result through handleApiResult to types 2 (loading) and 3
 * (success), and type 7 sends a reply result to types 5 and 6. A successful reply clears the draft
 * and launches FetchMessageDetailsAction to reload the thread. Type 0 and any type above 7 go to
 * onReceiptsSelected, which either appends picked files to the view model or rebuilds the
 * displayed attachments.
 */
package app.mail

import app.util.showAlert
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.deposit.ErrorHandler
import app.inbox.items.AttachmentItem
import app.ui.lambda.LambdaDispatcher
import app.ui.multitype.MultiTypeItem
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.message.GetMessageDetailResponse
import com.v9.app.data.services.model.response.message.MessageReplyResponse
import com.v9.app.domain.entity.ReceiptToUpload
import com.v9.app.ui.messages.MailDetailsFragment
import com.selvenia.v9.R
import app.util.showIf
import app.util.hide
import app.util.show
import kotlinx.coroutines.launch

// Callbacks of MailDetailsFragment, the one to run is chosen by type.
class MailDetailsAction(private val fragment: MailDetailsFragment, private val type: Int) : (Any?) -> Any {
    /**
     * Only the loading callbacks, types 2 and 5, return true, which the onLoading lambdas cast to
     * Boolean; every other type returns Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> onReceiptsSelected(p1 as List<Pair<Uri, String>>)
            1 -> {
                // Type 1 is the action given to each message row built in type 3, and its argument
                // becomes the dialog's url.
                val dialog = ImagePreviewDialog().apply { url = p1 as String }
                dialog.show(fragment.requireActivity().supportFragmentManager, null)
            }

            2 -> {
                val show = p1 as Boolean
                // finish refreshing no later than 300 ms after it started
                if (!show) fragment.binding?.srlMessages?.finishLoadMore()
                fragment.binding?.progressBar?.let {
                    // During a refresh the bar stays hidden, for example show = true with
                    // isRefreshing = true gives showIf(false).
                    it.showIf(show && !fragment.viewModel.isRefreshing)
                }
                return true
            }

            3 -> {
                val mailItem = p1 as GetMessageDetailResponse?

                val isClosed = mailItem?.isClosed == 1
                fragment.binding?.run {
                    etMsgInput.isEnabled = !isClosed
                    clMsgContainer.alpha = if (isClosed) 0.5f else 1f
                    clBlockMsgContainer.setOnClickListener(AttachmentClickListener(fragment, 1))
                    clBlockMsgContainer.showIf(isClosed)
                    // Raised above its siblings so the overlay sits over the dimmed, disabled
                    // input.
                    clBlockMsgContainer.bringToFront()
                }
                if (isClosed) MailDetailsFragment.showMessageClosedAlert(fragment)
                // The list is cleared even for a null response, which leaves it empty.
                fragment.messageAdapter.clear()
                if (mailItem != null) {
                    val messages = mailItem.messageList.map {
                        MultiTypeItem(it, MailDetailsAction(fragment, 1))
                    }
                    fragment.messageAdapter.update(messages)
                }

            }

            4 -> {
                val result = p1 as ApiResult<GetMessageDetailResponse>
                fragment.handleApiResult(result, onLoading = { MailDetailsAction(fragment, 2)(it) as Boolean }, onSuccess = { MailDetailsAction(fragment, 3)(it) })
            }

            5 -> {
                val show = p1 as Boolean
                if (!show) fragment.binding?.srlMessages?.finishLoadMore()
                // Unlike type 2, this bar for sending a reply ignores isRefreshing.
                fragment.binding?.progressBar?.let { it.showIf(show) }
                return true
            }

            6 -> {
                val result = p1 as MessageReplyResponse?
                if (result?.isSucessReply == true) {
                    val rootView = fragment.binding?.root?.rootView
                    showAlert(
                        rootView,
                        fragment.requireContext(),
                        fragment.resources.getString(R.string.successful_alert),
                        fragment.resources.getString(R.string.alert_success_sent_message)
                    )
                    fragment.binding?.run {
                        rvAttachment.hide()
                        etMsgInput.text?.clear()
                        etMsgInput.clearFocus()
                        ivSend.isEnabled = false
                        fragment.viewModel.run { attachmentsList.clear(); attachments.value = attachmentsList }
                        fragment.attachmentAdapter.clear()
                        fragment.hideKeyboard()
                    }
                    // The returned thread id is stored on the view model's mail before the reload,
                    // so the fetch asks for that thread; with isRefreshing false, the progress bar
                    // shows while it runs.
                    fragment.viewModel.getMail().apply { messageThreadId = result.messageThreadId }
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch { FetchMessageDetailsAction(viewModel, false).fetch() }


                } else {
                    MailDetailsFragment.setInputError(fragment.binding?.etMsgInput, true)
                    val rootView = fragment.binding?.root?.rootView
                    showAlert(rootView, fragment.requireContext(), fragment.resources.getString(R.string.alert_msg_send_failed))
                }
            }

            7 -> {
                // Failures go to ErrorHandler(fragment, 1) with all four arguments passed through.
                fragment.handleApiResult(p1 as ApiResult<Any?>, onLoading = { MailDetailsAction(fragment, 5)(it) as Boolean }, onFailure = { a, b, c, d -> ErrorHandler(fragment, 1)(a, b, c, d) }, onSuccess = { MailDetailsAction(fragment, 6)(it) })
            }

            else -> {
                // Any type above 7 takes the argument as finished ReceiptToUpload entries to
                // display.
                onReceiptsSelected(p1 as List<ReceiptToUpload>)
            }
        }
        return Unit
    }

    /**
     * Branches on type again: type 0 stores new attachments in the view model, other types only
     * rebuild the adapter.
     */
    private fun <T> onReceiptsSelected(receiptsUris: List<T>) {
        when (type) {
            0 -> {
                receiptsUris as List<Pair<Uri, String>>
                receiptsUris.forEach { (uri, fileName) ->
                    fragment.viewModel.run {
                        attachmentsList.add(ReceiptToUpload(fileName, uri, false, false))
                        // The same list instance is reassigned after each add so observers are
                        // notified once per file.
                        attachments.value = attachmentsList
                    }
                }
            }

            else -> {
                receiptsUris as List<ReceiptToUpload>
                val items = receiptsUris.indices.map { index ->
                    val receipt = receiptsUris[index]
                    // Each item holds the receipt's URI string and base64 content plus a
                    // dispatcher bound to that receipt.
                    AttachmentItem(receipt.uri.toString(), true, receipt.base64Content, LambdaDispatcher(fragment, 16, receipt))
                }
                fragment.attachmentAdapter.clear()
                // Send is enabled from the view model's stored attachments, not from the items
                // just built, so an empty argument still enables it while attachments remain.
                val isEmpty = fragment.viewModel.getAttachments().isEmpty()
                if (isEmpty) fragment.binding?.ivSend?.isEnabled = false
                else {
                    fragment.binding?.rvAttachment?.let { it.show() }
                    fragment.binding?.ivSend?.isEnabled = true

                }
                fragment.attachmentAdapter.update(items)

            }
        }

    }
}
