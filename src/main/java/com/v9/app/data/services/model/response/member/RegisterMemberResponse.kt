/*
 * Holds a single Boolean result flag for member registration, nothing else.
 */
package com.v9.app.data.services.model.response.member

data class RegisterMemberResponse(
    val result: Boolean
)
