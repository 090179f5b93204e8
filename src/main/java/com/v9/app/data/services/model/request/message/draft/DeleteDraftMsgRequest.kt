/*
 * Pairs a list of DraftMessageId wrappers with an ssoToken as read-only fields.
 */
package com.v9.app.data.services.model.request.message.draft

data class DeleteDraftMsgRequest(
    val draftMessageIds: List<DraftMessageId>,
    val ssoToken: String
)
