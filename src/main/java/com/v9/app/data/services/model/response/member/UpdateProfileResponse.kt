/*
 * Holds a single Boolean result flag for a profile update, nothing else.
 */
package com.v9.app.data.services.model.response.member

data class UpdateProfileResponse(
    val result: Boolean
)
