/*
 * Bundles key and token with the new email and ssoToken; every field must be non-null.
 */
package com.v9.app.data.services.model.request.member

data class UpdateMemberEmailRequest(
    val key : String,
    val newEmail : String,
    val ssoToken : String,
    val token : String
)
