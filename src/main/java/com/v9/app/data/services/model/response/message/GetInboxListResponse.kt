package com.v9.app.data.services.model.response.message

import com.v9.app.domain.entity.message.InboxOutboxDraft

/** Reply body of Message/getinboxmessage (read by app.mail.list.InboxListMapper). */
data class GetInboxListResponse(
    val inboxList: List<InboxOutboxDraft>?,
)
