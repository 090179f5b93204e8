/*
 * Response holding promotions as a list of PromoNotificationDetail domain entities.
 */
package com.v9.app.data.services.model.response.announcement

import com.v9.app.domain.entity.PromoNotificationDetail

data class GetPromotionNotificationsResponse
(
        val promoList: List<PromoNotificationDetail>
)
