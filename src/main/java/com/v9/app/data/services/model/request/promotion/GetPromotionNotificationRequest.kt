/*
 * Wraps only an SSO token, so equality compares that single field.
 */
package com.v9.app.data.services.model.request.promotion

data class GetPromotionNotificationRequest(
    val ssoToken: String
)
