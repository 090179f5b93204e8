/*
 * Pairs a list of message identities with a token for deletion.
 */
package com.v9.app.data.services.model.request.message

data class DeleteMessageRequest(
    val messageIdentityIds: List<MessageIdentity>,
    val ssoToken: String
)
