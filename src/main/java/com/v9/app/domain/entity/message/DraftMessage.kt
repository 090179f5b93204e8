/*
 * Draft message record; its creation and update dates are kept as plain strings.
 */
package com.v9.app.domain.entity.message

data class DraftMessage(
    val draftMessageId: String,
    val messageCategoryId: Int,
    val messageSubject: String,
    val messageContent: String,
    val createdDate: String,
    val lastUpdateDate: String,
)
