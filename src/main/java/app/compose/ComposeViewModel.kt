/*
 * Holds the compose screen's state as LiveData and starts message sending or draft saving in
 * coroutines. The attachment list, attachmentsLiveData and attachmentsState all point at one list,
 * so changes to an upload object are visible through every path. buildAttachmentMessages fills in
 * any missing Base64 content before wrapping each upload.
 */
package app.compose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.popup.ContactLinks
import app.popup.FormValidator
import app.inbox.usecase.MessageSsoTokenUseCaseAlt
import app.inbox.usecase.SendMailUseCase
import app.inbox.usecase.SsoTokenMessageUseCase
import com.v9.app.domain.entity.ReceiptToUpload
import com.v9.app.domain.entity.message.AttachmentMessage
import app.mail.list.MailListLoader
import app.lobby.GameLobbyMapper
import kotlinx.coroutines.launch
import androidx.lifecycle.Transformations as LiveDataExtensions
import app.common.base.JobCancellingViewModel

/**
 * ViewModel for the Compose Message screen.
 */
class ComposeViewModel(
                       getInboxOutboxUseCase: MailListLoader,
                       val createMailUseCase: SendMailUseCase,
                       val saveDraftMessageUseCase: MessageSsoTokenUseCaseAlt,
                       val getDraftMessageDetailsUseCase: SsoTokenMessageUseCase,
                       @JvmField val regexUtils: FormValidator,
) : JobCancellingViewModel() {

    @JvmField val inboxLiveData: MutableLiveData<Any> = MutableLiveData()
    @JvmField val outboxLiveData: MutableLiveData<Any> = MutableLiveData()
    @JvmField val loadingLiveData: MutableLiveData<Any> = MutableLiveData()

    // State for email attachments
    val attachments: ArrayList<ReceiptToUpload> = ArrayList()
    /**
     * The LiveData holds the same list object as attachments, so changing that list alters this
     * value without notifying observers.
     */
    val attachmentsLiveData: MutableLiveData<List<ReceiptToUpload>> = MutableLiveData(attachments)
    /**
     * This is the same LiveData instance, not a copy, so both names observe and update one object.
     */
    @JvmField val attachmentsState = attachmentsLiveData

    @JvmField val errorLiveData: MutableLiveData<Any> = MutableLiveData()
    @JvmField val successLiveData: MutableLiveData<Any> = MutableLiveData()

    /** Mapped from the inbox/outbox source of the use case. */
    @JvmField val inboxOutboxState = LiveDataExtensions.map((getInboxOutboxUseCase.messageRepository as app.banking2.MailViewModel).messagesByType, GameLobbyMapper(5))

    // Mutable state
    lateinit var draftSubject: String
    /**
     * Reading either draft field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var draftContent: String

    /**
     * Sends a new message or saves it as a draft.
     */
    fun sendMessage(
        type: Int,
                    username: String?,
                    isDraft: Boolean,
                    msgSubject: String,
                    msgContent: String,
    ) {
        // The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and
        // sendMessage returns before saveDraft finishes.
        viewModelScope.launch {
            // A null username becomes "". The arguments are passed in a different order from
            // sendMessage's own parameters.
            saveDraft(isDraft, msgSubject, type, msgContent, username.orEmpty())
        }
    }

    /**
     * Converts attachments to AttachmentMessage objects.
     * Attachments without content get their Base64 content from their download path first.
     */
    suspend fun buildAttachmentMessages(): List<AttachmentMessage> {
        // A null LiveData value yields an empty list, so no messages are built.
        val uploads: List<ReceiptToUpload> = attachmentsState.value ?: emptyList()
        return uploads.map { attachment ->
            if (attachment.base64Content.isEmpty()) {
                // An attachment with empty content and no downloadPath is sent with empty content.
                attachment.downloadPath?.let { path ->
                    val url = (ContactLinks.fetchPromotion(path) as Pair<*, *>).first as String
                    // The fetched value is written back onto the shared upload object, so later
                    // calls skip the fetch for it.
                    attachment.base64Content = url
                }
            }
            AttachmentMessage(attachment.fileName, attachment.base64Content)
        }
    }
}
