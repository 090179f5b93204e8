package com.v9.app.data.services.model.response.message

/**
 * Reply to answering a thread; messageThreadId names the thread the reply went into. The field name is spelled as
 * the backend sends it.
 */
data class MessageReplyResponse(
    val isSucessReply: Boolean,
    val messageThreadId: String?,
)
