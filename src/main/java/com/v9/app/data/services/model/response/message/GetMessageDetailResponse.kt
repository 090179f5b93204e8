package com.v9.app.data.services.model.response.message

import com.v9.app.domain.entity.message.Message

/**
 * One mail thread: its messages, oldest first, and isClosed = 1 once the thread takes no more replies.
 */
data class GetMessageDetailResponse(
    val isClosed: Int,
    val messageList: List<Message>,
)
