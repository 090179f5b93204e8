/*
 * Pairs a promotion ID with an SSO token in one value.
 */
package com.v9.app.data.services.model.request.promotion

data class GetPromotionDetailRequest(
    val promotionID: String,
    val ssoToken: String
)
