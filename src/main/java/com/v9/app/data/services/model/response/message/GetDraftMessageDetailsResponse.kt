package com.v9.app.data.services.model.response.message

import com.v9.app.domain.entity.message.Attachment
import com.v9.app.domain.entity.message.DraftMessage

/**
 * One draft with the files attached to it so far (null when it has none).
 */
data class GetDraftMessageDetailsResponse(
    val draftDetails: DraftMessage,
    val attachments: List<Attachment>?,
)
