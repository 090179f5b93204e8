package com.v9.app.data.services.model.response.message

import com.v9.app.domain.entity.message.InboxOutboxDraft

/** Reply body of Message/getoutboxmessage (read by app.mail.list.OutboxListMapper). */
data class GetOutboxListResponse(
    val outboxList: List<InboxOutboxDraft>?,
)
