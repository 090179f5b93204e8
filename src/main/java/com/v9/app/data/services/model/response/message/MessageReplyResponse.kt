package com.v9.app.data.services.model.response.message

/** Reply body of Message/replymessage: whether the reply joined the thread. */
data class MessageReplyResponse(
    val result: Boolean,
)
