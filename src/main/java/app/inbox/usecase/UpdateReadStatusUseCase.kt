/*
 * Marks announcements and notifications as read: the request carries both id lists and the
 * member's SSO token, RequestExecutor.executeForSuccess runs it against the mailbox, and its
 * lambda makes the messageService call.
 */
package app.inbox.usecase

import app.banking2.MailViewModel
import app.common.base.RequestExecutor
import app.common.base.UseCase
import app.member.GetSsoTokenUseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.announcement.UpdateReadStatusRequest
import com.v9.app.data.services.model.response.announcement.UpdateReadStatusResponse

/**
 * Marks the member's announcements (type 1, NotificationViewModel.selectedItems) and other notifications
 * (pendingItems) as read.
 */
class UpdateReadStatusUseCase(
    val messageRepository: MailViewModel,
    private val getSSOTokenUseCase: GetSsoTokenUseCase
) : UseCase() {

    /**
     * Covers the two unchecked casts: the executor's argument to V9Request and its result to the
     * typed ApiResult.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateReadStatus(announcementIds: List<String>, notificationIds: List<String>): ApiResult<UpdateReadStatusResponse> {
        // The token is fetched on every call, so each request carries the member's current token.
        val request = UpdateReadStatusRequest(announcementIds, notificationIds, getSSOTokenUseCase.getSsoToken())
        return RequestExecutor.executeForSuccess(messageRepository, request) {
            // The executor hands back the request as its wrapped argument, cast here to the
            // V9Request the service expects.
            messageRepository.messageService.updateReadStatus(it as V9Request<UpdateReadStatusRequest>)
        } as ApiResult<UpdateReadStatusResponse>
    }
}
