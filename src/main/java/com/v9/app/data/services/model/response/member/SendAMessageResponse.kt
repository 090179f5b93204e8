/*
 * Holds a single Boolean result flag for sending a message, nothing else.
 */
package com.v9.app.data.services.model.response.member

data class SendAMessageResponse(
        val result: Boolean
)
