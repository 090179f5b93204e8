/*
 * Success callback for the notifications request that posts the response's promoList to the
 * message repository's unreadData.
 */
package app.promotion

import com.v9.app.data.services.model.response.announcement.GetPromotionNotificationsResponse

internal class PromotionNotificationsLambda(private val useCase: GetPromotionNotificationsUseCase) :
    suspend (GetPromotionNotificationsResponse?) -> Unit {
    // Publishes the received promotion list to the message repository
    override suspend fun invoke(response: GetPromotionNotificationsResponse?) {
        // A null response posts null.
        useCase.messageRepository.unreadData.postValue(response?.promoList)
    }
}
