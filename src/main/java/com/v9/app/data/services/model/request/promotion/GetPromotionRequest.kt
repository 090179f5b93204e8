/*
 * Carries only an SSO token, so copy() and equality cover just that field.
 */
package com.v9.app.data.services.model.request.promotion

data class GetPromotionRequest(
    val ssoToken: String
)
