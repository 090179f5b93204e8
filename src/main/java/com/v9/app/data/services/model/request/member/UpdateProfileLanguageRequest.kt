/*
 * Same fields as UpdateLanguageRequest; as a separate data class, its instances never equal those.
 */
package com.v9.app.data.services.model.request.member

data class UpdateProfileLanguageRequest(
    val preferredLanguage : String,
    val ssoToken : String
)
