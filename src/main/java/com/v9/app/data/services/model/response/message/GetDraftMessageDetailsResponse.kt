package com.v9.app.data.services.model.response.message

import com.v9.app.domain.entity.message.Attachment
import com.v9.app.domain.entity.message.DraftMessage

/** Reply body of Message/getdraftmessagedetails (read by app.compose.ComposeMailCallback). */
data class GetDraftMessageDetailsResponse(
    val draftDetails: DraftMessage,
    val attachments: List<Attachment>?,
)
