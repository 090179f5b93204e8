/*
 * Saves the compose form in one of two ways. New messages go out as a draft request through
 * saveDraftMessage and publish on outboxLiveData. Any other message goes through
 * createMailUseCase.sendMail and publishes on inboxLiveData. Each branch sets its LiveData to
 * loading first and then replaces that with the call's result.
 */
package app.compose

import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.message.draft.CreateDraftMessageRequest
import app.common.livedata.setLoading

internal suspend fun ComposeViewModel.saveDraft(
    isNew: Boolean,
    initialSubject: String,
    initialCategoryId: Int,
    initialContent: String,
    initialReplyTo: String
) {
    // The same five inputs feed both branches; only isNew decides between the draft request and
    // sendMail.
    if (isNew) {
        outboxLiveData.setLoading()
        val liveData = outboxLiveData
        val useCase = saveDraftMessageUseCase
        // Attachments are built at the moment of saving, so they match the attachment list as it
        // stands then.
        val attachments = buildAttachmentMessages()
        val request = CreateDraftMessageRequest(
            initialSubject,
            initialCategoryId,
            initialContent,
            initialReplyTo,
            attachments,
            useCase.ssoTokenUseCase.getSsoToken()
        )
        val repository = useCase.messageRepository
        val api = repository.messageService
        @Suppress("UNCHECKED_CAST")
        liveData.value = RequestExecutor.executeForSuccess(repository, request) { api.saveDraftMessage(it as V9Request<CreateDraftMessageRequest>) }
    } else {
        inboxLiveData.setLoading()
        val liveData = inboxLiveData
        liveData.value = createMailUseCase.sendMail(
            initialSubject,
            initialCategoryId,
            initialContent,
            initialReplyTo,
            buildAttachmentMessages()
        )
    }
}
