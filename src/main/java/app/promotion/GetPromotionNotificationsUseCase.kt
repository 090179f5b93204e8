/*
 * Fetches the member's promotion notifications with a freshly fetched SSO token. A
 * PromotionNotificationsLambda is given to whenSuccess to publish the list, and the chained result
 * then goes through toNullResponse before it is returned.
 */
package app.promotion

import app.member.GetSsoTokenUseCase as GetSSOTokenUseCase
import app.banking2.MessageRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.base.toNullResponse
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import com.v9.app.data.services.model.response.announcement.GetPromotionNotificationsResponse

/**
 * messageRepository is internal so PromotionNotificationsLambda can reach its unreadData.
 */
class GetPromotionNotificationsUseCase(
    internal val messageRepository: MessageRepository,
    private val getSSOTokenUseCase: GetSSOTokenUseCase
) {
    /**
     * Get promotion notifications
     */
    suspend fun fetchNotifications(): ApiResult<GetPromotionNotificationsResponse?> {
        val request = MemberTokenRequest(getSSOTokenUseCase.getSsoToken())
        return messageRepository.getPromotionNotifications(request)
            .whenSuccess(PromotionNotificationsLambda(useCase = this))
            .toNullResponse()
    }

}
