/*
 * Holds the old and new passwords with the ssoToken; copy can replace one while keeping the rest.
 */
package com.v9.app.data.services.model.request.member

data class UpdateMemberPasswordRequest(
    val oldPassword : String,
    val newPassword : String,
    val ssoToken : String
)
