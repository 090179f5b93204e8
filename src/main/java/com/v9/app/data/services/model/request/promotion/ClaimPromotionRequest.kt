/*
 * Holds a promotion ID, nullable extra info and an SSO token.
 */
package com.v9.app.data.services.model.request.promotion

data class ClaimPromotionRequest(
    val promotionID: String,
    val additionalInfo: String?,
    val ssoToken: String
)
