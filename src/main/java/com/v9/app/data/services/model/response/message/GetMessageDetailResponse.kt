package com.v9.app.data.services.model.response.message

import com.v9.app.domain.entity.message.Message

/** Reply body of Message/getmessagedetails: the thread's messages; isClosed is 1 once the thread is closed. */
data class GetMessageDetailResponse(
    val isClosed: Int,
    val messageList: List<Message>,
)
