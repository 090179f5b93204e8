package app.inbox.usecase

import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.domain.type.FilterMailMessageType
import com.v9.app.domain.type.PageType
import app.mail.list.MailListLoader as GetInboxOutboxUseCase

class HasUnreadMessagesUseCase(
    private val getNotificationsUseCase: GetAnnouncementsUseCase,
    private val getInboxOutboxUseCase: GetInboxOutboxUseCase
) : UseCase() {

    /**
     * Fetches announcements first, then the inbox, one after the other. A failed fetch counts as
     * no unread items, so this always returns Success; it is false when both fail.
     */
    suspend operator fun invoke(): ApiResult<Boolean> {
        var hasUnreadNotifications = false
        var hasUnreadMessages = false

        val notificationsResult =
            getNotificationsUseCase.fetchAnnouncements(
                PageType.None.type
            )
        notificationsResult.whenSuccess { paging ->
            hasUnreadNotifications = paging.orEmpty().any { !it.isRead }
        }

        val inboxResult = getInboxOutboxUseCase.loadMailLists(FilterMailMessageType.Inbox)
        inboxResult.whenSuccess { messageList ->
            hasUnreadMessages = messageList.orEmpty().any { it.isRead == false }
        }

        return ApiResult.Success(hasUnreadNotifications || hasUnreadMessages)
    }
}
