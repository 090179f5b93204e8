/*
 * Holds langCode and ssoToken strings, the same shape as CreateSBKMemberRequest but a distinct
 * type.
 */
package com.v9.app.data.services.model.request

data class GenericLanguageTokenRequest(
    val langCode: String,
    val ssoToken: String
)
