/*
 * One active session entry whose fields are var, so they can change after creation;
 * lastActiveDatetime defaults to null when omitted.
 */
package com.v9.app.data.services.model.response.activesession

data class ActiveSessionListResponse(
        var sessionId: Int,
        var deviceName: String,
        var isCurrentSession: Boolean,
        var lastActiveDatetime : String? = null,
        var result: Boolean
)
