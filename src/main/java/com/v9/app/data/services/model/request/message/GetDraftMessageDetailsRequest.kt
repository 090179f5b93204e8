/*
 * Carries a required draft message id and a token for a details request.
 */
package com.v9.app.data.services.model.request.message

data class GetDraftMessageDetailsRequest(
    val draftMessageId: String,
    val ssoToken: String
)
