package app.banking2

import androidx.lifecycle.MutableLiveData
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import com.v9.app.data.services.model.response.announcement.GetPromotionNotificationsResponse
import com.v9.app.domain.entity.PromoNotificationDetail
import com.v9.app.domain.entity.message.InboxOutboxDraft
import com.v9.app.domain.type.FilterMailMessageType
import service.MessageApi

/** The mailbox, as MailListLoader and GetPromotionNotificationsUseCase use it; implemented by MailViewModel. */
interface MessageRepository {
    val service: MessageApi

    /** Keeps the listed mails of one box (inbox, outbox or drafts); null when the reply had none. */
    fun putMessages(mailMessages: List<InboxOutboxDraft>?, filterMailMessageType: FilterMailMessageType)

    /** The member's promotion notifications as the last fetch gave them (GetPromotionNotificationsUseCase). */
    val unreadData: MutableLiveData<List<PromoNotificationDetail>?>

    /** One call of the service through the repository's RequestExecutor (MailListLoader). */
    suspend fun <T : Any> executeForSuccess(input: T, request: suspend (V9Request<T>) -> V9Response<*>): ApiResult<Any?>

    suspend fun getPromotionNotifications(request: MemberTokenRequest): ApiResult<GetPromotionNotificationsResponse>
}
