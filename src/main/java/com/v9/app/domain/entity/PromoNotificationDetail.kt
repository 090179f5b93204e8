/*
 * Carries one promotion notification's ID, time text, description and read state.
 */
package com.v9.app.domain.entity

data class PromoNotificationDetail(
    val promoId: Int,
    val promoTime: String,
    val promoDescription: String,
    val isRead: Boolean
)
