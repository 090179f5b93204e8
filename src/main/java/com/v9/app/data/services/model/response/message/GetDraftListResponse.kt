package com.v9.app.data.services.model.response.message

import com.v9.app.domain.entity.message.InboxOutboxDraft

/** Reply body of Message/getdraftmessagelist (read by app.mail.list.DraftListMapper). */
data class GetDraftListResponse(
    val messageList: List<InboxOutboxDraft>?,
)
