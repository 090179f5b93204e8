/*
 * Holds a single Boolean result flag for device registration, nothing else.
 */
package com.v9.app.data.services.model.response.member

data class RegisterMemberDeviceResponse (
    val result: Boolean
)
