/*
 * Wraps a single non-null draftMessageId string; DeleteDraftMsgRequest carries a list of these.
 */
package com.v9.app.data.services.model.request.message.draft

data class DraftMessageId(
    val draftMessageId: String
)
