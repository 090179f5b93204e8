/*
 * Has the same two fields as UpdateProfileLanguageRequest but is a separate type, so instances
 * never compare equal.
 */
package com.v9.app.data.services.model.request.member

data class UpdateLanguageRequest(
        val preferredLanguage : String,
        val ssoToken : String
)
