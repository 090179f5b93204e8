/*
 * Wraps a single userId string as an immutable request value.
 */
package com.v9.app.data.services.model.request.chat

data class GetUnreadMsgSizeRequest(
    val userId: String
)
